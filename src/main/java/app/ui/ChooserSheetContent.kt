/*
 * Builds the chooser sheet's layout by driving the Compose composer by hand. It opens a full-width
 * column, emits the title, then nests a 70 dp row that holds one box per button. Each box goes
 * through the same steps: start a reusable node, create or reuse it, then apply the measure
 * policy, composition locals, key hash and modifier with four setters that all nodes share. The
 * image, video and audio boxes each sit in their own replace group and appear only while their
 * visibility state holds true, while the files box always appears. Every node that is opened is
 * closed with endNode, inner boxes first, then the row, then the column.
 */
package app.ui

import L.B_2
import L.P0_2
import viewmodel.SheetViewModel
import kotlinx.coroutines.CoroutineScope
import app.browser.WebScreenState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materialize

/**
 * Content of the chooser bottom sheet: a title, then a row with the image, video and audio
 * buttons (each only while its state is true) and one button that is always shown.
 */
class ChooserSheetContent(
    val imageVisible: State<Any?>,
    val controller: SheetViewModel,
    val fragment: WebScreenState,
    val scope: CoroutineScope,
    val sheetFlag: MutableState<Boolean>,
    val viewModel: SheetState,
    val videoVisible: State<Any?>,
    val audioVisible: State<Any?>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skips the whole body when the masked bits equal 16 and the composer allows skipping, so
        // the earlier output stays. For example, changed = 16 gives 16 and 0x51 = 16 and is
        // skipped, while changed = 17 gives 17 because bit 0 is set, so the body runs again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A bare Modifier starts each button's size modifier, so button sizes do not inherit
            // the full-width or padding settings.
            val content = Modifier
            val fillModifier: Modifier = Modifier.fillMaxWidth()
            // The column fills the width, is 200 dp tall and has 16 dp padding on every side.
            // fillModifier is reused on its own for the title and the row.
            val padding: Modifier = fillModifier.height(200.dp).padding(16.dp)
            val columnPolicy: MeasurePolicy = A.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKeyHash: Int = composer.P_3
            val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val columnUi: Modifier = composer.materialize(padding)
            // One node factory and the four setters below are fetched once and shared by the
            // column, the row and all four boxes.
            val emit: Function0<Any?> = A0.j_2.b
            // Layout nodes can only be emitted through the UI applier.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                O.d_2.I()
                throw NullPointerException()
            }
            // Starts the column node. On first insertion a new node is made from emit; otherwise
            // the node already in the composition is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(emit)
            } else {
                composer.useNode()
            }
            val setPolicy: Function2<Any?, Any?, Unit> = A0.j_2.e
            O.d_2.U(setPolicy, composer, columnPolicy)
            val setLocals: Function2<Any?, Any?, Unit> = A0.j_2.d
            O.d_2.U(setLocals, composer, columnLocals)
            val setKeyHash: Function2<Any?, Any?, Unit> = A0.j_2.f
            // The key hash is applied only on first insertion or when the remembered value differs
            // from the current one, which avoids a write on unchanged recompositions.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                Z1.a_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier: Function2<Any?, Any?, Unit> = A0.j_2.c
            O.d_2.U(setModifier, composer, columnUi)
            val titleColor: Long = i0.s_2.b
            val titleSize: Long = e3.a_2.A(20)
            // The title line is full width, 41 dp tall and offset 10 dp from its start edge.
            P0_2.b("Choose an action", fillModifier.padding(start = 10.dp).height(41.dp), titleColor, titleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3510, 0, 131056)
            // The row is 70 dp tall. The 200 dp column with 16 dp padding at top and bottom leaves
            // 168 dp, so the title and row take 111 dp and leave 57 dp empty below.
            val nestedRow: Modifier = fillModifier.height(70.dp)
            val rowPolicy: MeasurePolicy = A.P_2.a(Arrangement.Start, Alignment.Top, composer, 0)
            val rowKeyHash: Int = composer.P_3
            val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val rowUi: Modifier = composer.materialize(nestedRow)
            if (!hasApplier) {
                O.d_2.I()
                throw NullPointerException()
            }
            // Opens the row node inside the still-open column. Its children are the button boxes
            // until the second-to-last endNode closes it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(emit)
            } else {
                composer.useNode()
            }
            O.d_2.U(setPolicy, composer, rowPolicy)
            O.d_2.U(setLocals, composer, rowLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                Z1.a_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            O.d_2.U(setModifier, composer, rowUi)
            // Each optional button sits in a replace group with its own fixed key, so adding or
            // removing it when its flag changes does not shift the slots of the buttons after it.
            composer.startReplaceGroup(-1951899424)
            // The state must hold a Boolean; any other value, null included, makes this cast throw
            // during composition.
            val showImage: Boolean = imageVisible.value as Boolean
            val centerAlignment: Alignment = Alignment.Center
            if (showImage) {
                // Each button box fills the row's height and gets a measure policy built from
                // Alignment.Center.
                val cameraRow: Modifier = (A.t_2.A() as ModifierNodeElement<*>).then(Modifier.fillMaxHeight())
                val cameraAlignment: MeasurePolicy = A.m_2.e(centerAlignment, false)
                val cameraKeyHash: Int = composer.P_3
                val cameraLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val cameraUi: Modifier = composer.materialize(cameraRow)
                if (!hasApplier) {
                    O.d_2.I()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emit)
                } else {
                    composer.useNode()
                }
                O.d_2.U(setPolicy, composer, cameraAlignment)
                O.d_2.U(setLocals, composer, cameraLocals)
                if (composer.inserting || composer.rememberedValue() != cameraKeyHash) {
                    Z1.a_2.t(cameraKeyHash, composer, cameraKeyHash, setKeyHash)
                }
                O.d_2.U(setModifier, composer, cameraUi)
                val cameraControls: Modifier = content.size(50.dp)
                // Kind 0 makes PickMediaAction run its image branch. This 50 dp button is smaller
                // than the 63 dp video and audio buttons.
                B_2.c(PickMediaAction(controller, fragment, scope, sheetFlag, viewModel, 0), cameraControls, false, null, null, ComposeLambdas.cameraButtonLambda, composer, 196656, 28)
                // This endNode closes the image box inside the if, so the node is opened and
                // closed only when it is shown.
                composer.endNode()
            }
            // The group is ended even when the image box is skipped, which keeps start and end
            // calls paired.
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1951836984)
            if (videoVisible.value as Boolean) {
                val videoRow: Modifier = (A.t_2.A() as ModifierNodeElement<*>).then(Modifier.fillMaxHeight())
                val videoAlignment: MeasurePolicy = A.m_2.e(centerAlignment, false)
                val videoKeyHash: Int = composer.P_3
                val videoLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val videoUi: Modifier = composer.materialize(videoRow)
                if (!hasApplier) {
                    O.d_2.I()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emit)
                } else {
                    composer.useNode()
                }
                O.d_2.U(setPolicy, composer, videoAlignment)
                O.d_2.U(setLocals, composer, videoLocals)
                if (composer.inserting || composer.rememberedValue() != videoKeyHash) {
                    Z1.a_2.t(videoKeyHash, composer, videoKeyHash, setKeyHash)
                }
                O.d_2.U(setModifier, composer, videoUi)
                val videoControls: Modifier = content.size(63.dp)
                // Kind 1 selects the video branch of PickMediaAction.
                B_2.c(PickMediaAction(controller, fragment, scope, sheetFlag, viewModel, 1), videoControls, false, null, null, ComposeLambdas.videoButtonLambda, composer, 196656, 28)
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1951774362)
            if (audioVisible.value as Boolean) {
                val audioRow: Modifier = (A.t_2.A() as ModifierNodeElement<*>).then(Modifier.fillMaxHeight())
                val audioAlignment: MeasurePolicy = A.m_2.e(centerAlignment, false)
                val audioKeyHash: Int = composer.P_3
                val audioLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val audioUi: Modifier = composer.materialize(audioRow)
                if (!hasApplier) {
                    O.d_2.I()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(emit)
                } else {
                    composer.useNode()
                }
                O.d_2.U(setPolicy, composer, audioAlignment)
                O.d_2.U(setLocals, composer, audioLocals)
                if (composer.inserting || composer.rememberedValue() != audioKeyHash) {
                    Z1.a_2.t(audioKeyHash, composer, audioKeyHash, setKeyHash)
                }
                O.d_2.U(setModifier, composer, audioUi)
                val audioControls: Modifier = content.size(63.dp)
                // Any kind other than 0 or 1 selects the audio branch; 2 is passed here.
                B_2.c(PickMediaAction(controller, fragment, scope, sheetFlag, viewModel, 2), audioControls, false, null, null, ComposeLambdas.videoCamButtonLambda, composer, 196656, 28)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The files box has no visibility check and no replace group, so it is always the last
            // child of the row.
            val filesRow: Modifier = (A.t_2.A() as ModifierNodeElement<*>).then(Modifier.fillMaxHeight())
            val filesAlignment: MeasurePolicy = A.m_2.e(centerAlignment, false)
            val filesKeyHash: Int = composer.P_3
            val filesLocals: CompositionLocalMap = composer.currentCompositionLocalMap
            val filesUi: Modifier = composer.materialize(filesRow)
            if (!hasApplier) {
                O.d_2.I()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(emit)
            } else {
                composer.useNode()
            }
            O.d_2.U(setPolicy, composer, filesAlignment)
            O.d_2.U(setLocals, composer, filesLocals)
            if (composer.inserting || composer.rememberedValue() != filesKeyHash) {
                Z1.a_2.t(filesKeyHash, composer, filesKeyHash, setKeyHash)
            }
            O.d_2.U(setModifier, composer, filesUi)
            val filesControls: Modifier = content.size(60.dp)
            // The files action gets the video and image visibility states, but not the audio one.
            B_2.c(ChooseFileAction(fragment, scope, controller, sheetFlag, videoVisible, imageVisible, viewModel), filesControls, false, null, null, ComposeLambdas.filesButtonLambda, composer, 196656, 28)
            composer.endNode()
            // Closes the row; the next call closes the column, matching the two nodes opened
            // before the title and the buttons.
            composer.endNode()
            composer.endNode()
        }
    }
}
