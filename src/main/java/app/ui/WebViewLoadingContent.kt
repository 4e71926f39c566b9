/*
 * Content lambda for the web page screen. Given the scaffold padding, it emits an outer box
 * holding a column, and inside that column a web view box with the progress header, a progress-bar
 * loader, an optional native view and the custom content section. After the column come page
 * overlays, bundled files, a dim scrim and a circular or animation loader. Each state value read
 * during composition drives what is emitted. The computed bottom padding is also written into the
 * shared heightRef. Nodes are emitted by hand, so every start must meet its matching end in order.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import android.content.Context
import android.graphics.Color
import android.view.View
import app.browser.WebScreenState
import app.components.WebViewChrome
import app.components.WebViewUi
import app.progress.ProgressHeader
import app.browser.web.ViewFactory
import kotlin.jvm.internal.Ref
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materialize

/**
 * heightRef is overwritten on every composition that is not skipped; useFixedHeight and
 * fixedHeight take priority over all state-based choices.
 */
class WebViewLoadingContent(
    @JvmField val heightRef: Ref.FloatRef,
    @JvmField val useFixedHeight: Boolean,
    @JvmField val fixedHeight: Float,
    compactState: MutableState<Boolean>,
    @JvmField val fullScreenState: MutableState<Boolean>,
    @JvmField val webView: WebScreenState,
    progressState: MutableState<Int?>,
    overlayState: MutableState<Boolean>?,
    showProgressState: MutableState<Boolean>,
    @JvmField val loaderTypeState: MutableState<String?>,
    loaderSizeState: MutableState<Int>,
    nativeViewState: MutableState<View?>,
    showNativeViewState: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The mutable states passed in are kept only as read-only State, so this lambda reads them and
     * never writes them.
     */
    @JvmField val compactState: State<Boolean> = compactState
    @JvmField val progressState: State<Int?> = progressState
    @JvmField val overlayState: State<Boolean>? = overlayState
    @JvmField val showProgressState: State<Boolean> = showProgressState
    @JvmField val loaderSizeState: State<Int> = loaderSizeState
    @JvmField val nativeViewState: State<View?> = nativeViewState
    @JvmField val showNativeViewState: State<Boolean> = showNativeViewState

    /**
     * changed carries per-parameter change bits. When bits 0xe are clear, composer.changed(scope)
     * supplies 4 for changed or 2 for same. For example, changed = 16 with an unchanged scope
     * gives 16 or 2 = 18, which matches and can skip. changed = 0 gives 2, so the body always
     * runs.
     */
    override fun invoke(scope: PaddingValues, composer: Composer, changed: Int): Unit {
        // Skip when the scope is unchanged and the composer can skip.
        if (((if ((changed and 0xe) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed) and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Bottom padding of the page: fixed, compact, the scope's value, or none in full screen.
            heightRef.element = if (useFixedHeight) {
                fixedHeight
            } else if (compactState.value) {
                // Compact mode uses 55 and ignores the scaffold padding. If the screen is neither
                // compact nor full screen, a scope bottom padding of 80dp stores 80f.
                55f
            } else if (!fullScreenState.value) {
                scope.calculateBottomPadding().value
            } else {
                0f
            }
            val modifierCompanion = Modifier
            val boxFill = Modifier.fillMaxSize()
            val pageBottom = heightRef.element
            fullScreenState.value
            // Each startReplaceGroup(key)/endReplaceGroup() pair opens and closes a keyed group;
            // keys must stay unique and every start needs a matching end, or the slot table misaligns.
            composer.startReplaceGroup(-1128770412)
            // The stored float is applied as dp, so a heightRef of 55f pads the outer box by
            // 55.dp.
            val pageModifier = boxFill.padding(bottom = pageBottom.dp)
            composer.endReplaceGroup()
            val topStart = Alignment.TopStart
            val pagePolicy = A.m_2.e(topStart, false)
            val pageKey = composer.P_3
            val pageLocals = composer.currentCompositionLocalMap
            val pageNodeModifier = composer.materialize(pageModifier)
            val nodeFactory = A0.j_2.b
            // Computed once and reused before each node emitted below.
            val hasApplier = composer.applier is Applier<*>
            if (!hasApplier) {
                O.d_2.I()
            }
            composer.startReusableNode()
            // inserting is true on first composition: a new node is built then, and the existing one is
            // reused after.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Every node gets the same four updates in this order: measure policy, composition
            // locals, key hash (only when inserting or when the remembered value differs from the
            // key), then the materialized modifier. These setters are reused for each later node.
            val setMeasurePolicy = A0.j_2.e
            O.d_2.U(setMeasurePolicy, composer, pagePolicy)
            val setLocals = A0.j_2.d
            O.d_2.U(setLocals, composer, pageLocals)
            val setKeyHash = A0.j_2.f
            if (composer.inserting || composer.rememberedValue() != pageKey) {
                Z1.a_2.t(pageKey, composer, pageKey, setKeyHash)
            }
            val setModifier = A0.j_2.c
            O.d_2.U(setModifier, composer, pageNodeModifier)
            // The column sits inside the outer box, fills its height and stacks children from the
            // top, start-aligned.
            val columnFill = Modifier.fillMaxHeight()
            val columnPolicy = A.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
            val columnKey = composer.P_3
            val columnLocals = composer.currentCompositionLocalMap
            val columnModifier = composer.materialize(columnFill)
            if (!hasApplier) {
                O.d_2.I()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            O.d_2.U(setMeasurePolicy, composer, columnPolicy)
            O.d_2.U(setLocals, composer, columnLocals)
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                Z1.a_2.t(columnKey, composer, columnKey, setKeyHash)
            }
            O.d_2.U(setModifier, composer, columnModifier)
            composer.startReplaceGroup(-786796924)
            // The header is emitted only while showProgressState is true. Its keyed group keeps
            // slot positions stable whether or not the header is present.
            val showProgress = showProgressState.value
            if (showProgress) {
                ProgressHeader.render(webView, composer, 8)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-786793237)
            val loaderType = loaderTypeState.value
            // Only "ProgressBar" is drawn here inside the column. "CircularLoader" and
            // "LottieAnimation" are emitted at the end, in the outer box after the column. Null or
            // any other string draws no loader here.
            if (loaderType != null && loaderTypeState.value == "ProgressBar") {
                WebViewUi.progressBarLoader(loaderSizeState.value, webView, composer, 64)
            }
            composer.endReplaceGroup()
            val webViewModifier = A.t_2.B(modifierCompanion).then(columnFill)
            val webViewPolicy = A.m_2.e(topStart, false)
            val webViewKey = composer.P_3
            val webViewLocals = composer.currentCompositionLocalMap
            val webViewNodeModifier = composer.materialize(webViewModifier)
            if (!hasApplier) {
                O.d_2.I()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            O.d_2.U(setMeasurePolicy, composer, webViewPolicy)
            O.d_2.U(setLocals, composer, webViewLocals)
            if (composer.inserting || composer.rememberedValue() != webViewKey) {
                Z1.a_2.t(webViewKey, composer, webViewKey, setKeyHash)
            }
            O.d_2.U(setModifier, composer, webViewNodeModifier)
            // The web view box is left open. The native view and the content box below are emitted
            // inside it until the triple endNode further down.
            val webViewFactory = WebViewFactory(webView, 2)
            val transparent = i0.s_2.f
            val rectangle = i0.I_2.a
            androidx.compose.ui.viewinterop.a_2.b(webViewFactory, androidx.compose.foundation.a_2.a(boxFill, transparent, rectangle), null, composer, 48, 4)
            composer.startReplaceGroup(-1382063383)
            if (showNativeViewState.value) {
                val viewState = nativeViewState
                // The native view appears only when its flag is set and a view exists. Its factory
                // is remembered and rebuilt only when composer reports viewState changed or the
                // remembered value equals O.m_2.a, so recomposition reuses the same factory.
                if (viewState.value != null) {
                    composer.startReplaceGroup(-1382059619)
                    val stateChanged = composer.changed(viewState)
                    var nativeFactory = composer.rememberedValue()
                    if (stateChanged || nativeFactory == O.m_2.a) {
                        nativeFactory = ViewFactory(5, viewState)
                        composer.updateRememberedValue(nativeFactory)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val nativeViewFactory = nativeFactory as Function1<Context, View>
                    composer.endReplaceGroup()
                    androidx.compose.ui.viewinterop.a_2.b(nativeViewFactory, boxFill, null, composer, 48, 4)
                }
            }
            composer.endReplaceGroup()
            // progressState must hold a value here, or the !! throws. A positive value is passed
            // through T0.e_2 and its k becomes the bottom padding. Zero or a negative value gives
            // no padding.
            val contentBottom = if (progressState.value!! > 0) {
                val inset = progressState.value
                val insetDp = if (inset != null) T0.e_2(inset.toFloat()) else null
                insetDp!!.k
            } else {
                0f
            }
            val contentModifier = modifierCompanion.padding(bottom = contentBottom.dp)
            val contentPolicy = A.m_2.e(topStart, false)
            val contentKey = composer.P_3
            val contentLocals = composer.currentCompositionLocalMap
            val contentNodeModifier = composer.materialize(contentModifier)
            if (!hasApplier) {
                O.d_2.I()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            O.d_2.U(setMeasurePolicy, composer, contentPolicy)
            O.d_2.U(setLocals, composer, contentLocals)
            if (composer.inserting || composer.rememberedValue() != contentKey) {
                Z1.a_2.t(contentKey, composer, contentKey, setKeyHash)
            }
            O.d_2.U(setModifier, composer, contentNodeModifier)
            composer.startReplaceGroup(540390118)
            // Custom content sits between the start and end sections only while showProgressState
            // is true. A null customContent leaves just the two sections.
            if (showProgressState.value) {
                WebViewChrome.startSection(webView, composer, 8)
                val customContent = webView.customContent
                composer.startReplaceGroup(540396482)
                if (customContent != null) {
                    customContent.render(8, composer)
                }
                composer.endReplaceGroup()
                WebViewChrome.endSection(webView, composer, 8)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(540400786)
            // The indicator needs the navigationLoader enabled flag and showProgressState
            // together. A missing config or loader counts as disabled.
            val progressOptions = webView.config?.navigationLoader
            val progressEnabled = progressOptions?.enabled == true
            if (progressEnabled && showProgressState.value) {
                WebViewUi.progressIndicator(webView, composer, 8)
            }
            composer.endReplaceGroup()
            // These three endNode() calls close the content box, the web view box and the column, in
            // that order.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.startReplaceGroup(-906851011)
            // Placed in the outer box after the column has closed, so page overlays are siblings
            // of the column, not children of the web view box.
            val pageStates = webView.pageStates
            if (pageStates != null) {
                pageStates.renderOverlay(8, composer)
            }
            composer.endReplaceGroup()
            // Same rule as contentBottom: a positive progress value pads the files box from the
            // bottom, otherwise it gets zero, and a null value throws.
            val filesBottom = if (progressState.value!! > 0) {
                val inset = progressState.value
                val insetDp = if (inset != null) T0.e_2(inset.toFloat()) else null
                insetDp!!.k
            } else {
                0f
            }
            val filesModifier = modifierCompanion.padding(bottom = filesBottom.dp)
            val filesPolicy = A.m_2.e(topStart, false)
            val filesKey = composer.P_3
            val filesLocals = composer.currentCompositionLocalMap
            val filesNodeModifier = composer.materialize(filesModifier)
            if (!hasApplier) {
                O.d_2.I()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            O.d_2.U(setMeasurePolicy, composer, filesPolicy)
            O.d_2.U(setLocals, composer, filesLocals)
            if (composer.inserting || composer.rememberedValue() != filesKey) {
                Z1.a_2.t(filesKey, composer, filesKey, setKeyHash)
            }
            O.d_2.U(setModifier, composer, filesNodeModifier)
            val bundledFiles = webView.bundledFiles
            composer.startReplaceGroup(-786725120)
            // The files box node is emitted even when bundledFiles is null, so node positions stay
            // the same either way.
            if (bundledFiles != null) {
                bundledFiles.renderContent(8, composer)
            }
            composer.endReplaceGroup()
            composer.endNode()
            composer.startReplaceGroup(-906840074)
            val overlay = overlayState
            // The scrim is an empty full-size box filled with the colour parsed from the hex
            // string. It is emitted only when overlayState exists and is true.
            if (overlay != null && overlay.value) {
                val scrimModifier = androidx.compose.foundation.a_2.a(boxFill, i0.I_2.b(Color.parseColor("#22000000")), rectangle)
                val scrimPolicy = A.m_2.e(topStart, false)
                val scrimKey = composer.P_3
                val scrimLocals = composer.currentCompositionLocalMap
                val scrimNodeModifier = composer.materialize(scrimModifier)
                if (!hasApplier) {
                    O.d_2.I()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                O.d_2.U(setMeasurePolicy, composer, scrimPolicy)
                O.d_2.U(setLocals, composer, scrimLocals)
                if (composer.inserting || composer.rememberedValue() != scrimKey) {
                    Z1.a_2.t(scrimKey, composer, scrimKey, setKeyHash)
                }
                O.d_2.U(setModifier, composer, scrimNodeModifier)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Each branch opens a group with its own key, and the shared endReplaceGroup below
            // closes it. That is why the no-loader branch must still start a group to keep the
            // pair balanced.
            if (loaderTypeState.value != null && loaderTypeState.value == "CircularLoader") {
                composer.startReplaceGroup(-906829793)
                WebViewUi.circularLoader(loaderSizeState.value, webView, composer, 64)
            } else if (loaderTypeState.value != null && loaderTypeState.value == "LottieAnimation") {
                composer.startReplaceGroup(-906825954)
                WebViewUi.lottieLoader(loaderSizeState.value, webView, composer, 64)
            } else {
                composer.startReplaceGroup(1953211667)
            }
            composer.endReplaceGroup()
            // Closes the outer box, the first node opened in this lambda.
            composer.endNode()
        }
        return Unit
    }
}
