/*
 * Builds the Compose content of a detail screen for either BannerData or CardData, as a
 * two-argument function that receives a Composer and a change mask. Each of the two constructors
 * fixes kind, and invoke branches on it. Both branches emit an outer node with the payload's
 * background color, a column holding an image slider, and a bottom-padded box with the payload's
 * action list, followed by a footer. Only the banner branch adds a download section from
 * state.config and ties the box padding to it. Every node is opened, set up and closed with the
 * same Composer call sequence, so each startReusableNode must be matched by an endNode in nesting
 * order.
 */
package app.ui

import android.graphics.Color
import android.net.Uri

import androidx.compose.ui.Modifier

import app.browser.BannerData
import app.browser.CardData
import app.browser.DownloadArgs
import app.browser.DownloadClick
import app.browser.IconItem
import app.browser.ImageItem
import app.browser.WebScreenState
import components.ImageSlider
import utils.DetailSections
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.materialize

class DetailContent : Function2<Any?, Any?, Any?> {
    /**
     * Selects the invoke branch: the banner constructor sets 0 and the card constructor sets 1,
     * and invoke treats any value other than 0 as the card case.
     */
    val kind: Int
    /**
     * Holds BannerData when kind is 0 and CardData when kind is 1; invoke casts it to the type its
     * branch expects.
     */
    val payload: Any
    val state: WebScreenState
    /**
     * Handler passed to DetailSections.ActionList with the payload's items in both branches.
     */
    val onAction: Function1<*, *>
    /**
     * Only forwarded to FooterContent together with state; invoke never reads its value.
     */
    val onRetry: MutableState<Boolean>

    /**
     * Card constructor; its argument order (onAction before state) differs from the banner
     * constructor below.
     */
    constructor(payload: CardData, onAction: CardItemClick, state: WebScreenState, onRetry: MutableState<Boolean>) {
        kind = 1
        this.payload = payload
        this.onAction = onAction
        this.state = state
        this.onRetry = onRetry
    }

    /**
     * Compose calls this with the current Composer and a change mask; both casts throw
     * ClassCastException on other types, and each branch returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Skips the whole body only when the masked flags equal 2 and the composer allows
                // skipping: changed 2 gives 2 and 0xB = 2, so it may skip, while changed 3 gives 3
                // and always recomposes.
                if (((changedArg as Number).toInt() and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    // The same fillMaxSize base feeds both the outer node (through applyInsets and
                    // the background) and the inner column (through fillModifier).
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val modifier = DetailSections.applyInsets(fillMaxSize)
                    val banner = payload as BannerData
                    // Color.parseColor throws IllegalArgumentException for an unrecognized string,
                    // so a malformed backgroundColor aborts this composition.
                    val modifier1 = androidx.compose.foundation.a_2.a(modifier, i0.I_2.b(Color.parseColor(banner.backgroundColor)), i0.I_2.a)
                    val rowMeasurePolicy = A.q_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    // The hash is read before the node starts so it can be compared with the
                    // remembered value once the node is open.
                    val keyHash = composer.P_3
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier1)
                    val id = A0.j_2.b
                    // Computed once and checked before each node this branch emits; if the applier
                    // is not an Applier, O.d_2.I() runs and a NullPointerException ends the
                    // composition.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // On first composition a new node is created with id; on recomposition the
                    // node already at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(id)
                    } else {
                        composer.useNode()
                    }
                    // Each node receives its measure policy, composition-local map, key hash and
                    // modifier in this order, after the node is opened and before any child is
                    // emitted.
                    val setPolicy = A0.j_2.e
                    O.d_2.U(setPolicy, composer, rowMeasurePolicy)
                    val setLocalMap = A0.j_2.d
                    O.d_2.U(setLocalMap, composer, localMap)
                    val setKeyHash = A0.j_2.f
                    // The key-hash call runs only when inserting or when the remembered value no
                    // longer equals keyHash, so an unchanged node skips it.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Z1.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = A0.j_2.c
                    O.d_2.U(setModifier, composer, materialized)
                    val fillModifier = A.t_2.B(fillMaxSize)
                    val columnPolicy = A.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash2 = composer.P_3
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(fillModifier)
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(id)
                    } else {
                        composer.useNode()
                    }
                    O.d_2.U(setPolicy, composer, columnPolicy)
                    O.d_2.U(setLocalMap, composer, localMap2)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        Z1.a_2.t(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    O.d_2.U(setModifier, composer, materialized2)
                    val list = banner.imageGroups
                    // With no imageGroups list, or no images in the chosen group, images falls
                    // back to A4.z_2.k; interval is null whenever the list is null.
                    val firstImages = if (list != null) (A4.r_2.W0(list) as ImageItem?)?.images else null
                    val images = if (firstImages != null) A4.r_2.U0(firstImages as Iterable<*>) else A4.z_2.k
                    val interval = if (list != null) (A4.r_2.W0(list) as ImageItem?)?.interval else null
                    // The slider is the only child of the column node.
                    ImageSlider.Slider(images, interval, composer, 8)
                    // Closes the column; the outer node opened first stays open until after the
                    // download group.
                    composer.endNode()
                    val state = this.state
                    val webViewDownloadArg = state.config
                    // The bottom padding is only dropped while the download section is marked visible
                    val bottomPadding = if (webViewDownloadArg == null || webViewDownloadArg.download == null || webViewDownloadArg.download!!.visible) {
                        // Traced: config or download null gives 50, download visible gives 0,
                        // download present but hidden gives 50. When visible, the download box
                        // below carries its own 50 dp, but only if enabled is true.
                        if (webViewDownloadArg?.download?.visible == null) 50.0f else 0.0f
                    } else 50.0f
                    val paddedModifier = companion.padding(bottom = bottomPadding.dp)
                    val alignment = Alignment.TopStart
                    val boxPolicy = A.m_2.e(alignment, false)
                    val keyHash3 = composer.P_3
                    val localMap3 = composer.currentCompositionLocalMap
                    val materialized3 = composer.materialize(paddedModifier)
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(id)
                    } else {
                        composer.useNode()
                    }
                    O.d_2.U(setPolicy, composer, boxPolicy)
                    O.d_2.U(setLocalMap, composer, localMap3)
                    if (composer.inserting || composer.rememberedValue() != keyHash3) {
                        Z1.a_2.t(keyHash3, composer, keyHash3, setKeyHash)
                    }
                    O.d_2.U(setModifier, composer, materialized3)
                    // The conditional ActionList sits in its own replace group whether or not
                    // items is null; each group in this file uses its own fixed key.
                    composer.startReplaceGroup(2050199652)
                    val image = banner.items
                    if (image != null) {
                        DetailSections.ActionList(image, onAction, composer, 8)
                    }
                    composer.endReplaceGroup()
                    // Closes the padded box; the outer node is still open.
                    composer.endNode()
                    // Opened unconditionally, so the endReplaceGroup below always has a matching
                    // start even when config or download is null.
                    composer.startReplaceGroup(1676511521)
                    val downloadArg = state.config
                    if (downloadArg != null) {
                        val downloadConfig = downloadArg.download
                        if (downloadConfig != null && downloadConfig.visible) {
                            // A null enabled flag counts as disabled, so the download box is
                            // emitted only for an explicit true.
                            if (downloadConfig.enabled == true) {
                                // Each field is URL-encoded; a null field is left out of the query.
                                val route = "w2n://download-screen?" + listOf("title" to downloadConfig.title,
                                    "titleBarBgColor" to downloadConfig.titleBarBgColor, "titleBarContentColor" to downloadConfig.titleBarContentColor)
                                    .filter { it.second != null }.joinToString("&") { it.first + "=" + Uri.encode(it.second) }
                                val downloadArgs = DownloadArgs(
                                    downloadConfig.buttonText,
                                    downloadConfig.buttonColor,
                                    downloadConfig.message,
                                    downloadConfig.iconSize,
                                    downloadConfig.iconUrl,
                                    downloadConfig.subtitle,
                                    route
                                )
                                // Fixed 50 dp bottom padding; this box is the only node inside the
                                // download group.
                                val paddedModifier2 = companion.padding(bottom = 50.dp)
                                val boxPolicy2 = A.m_2.e(alignment, false)
                                val keyHash4 = composer.P_3
                                val localMap4 = composer.currentCompositionLocalMap
                                val materialized4 = composer.materialize(paddedModifier2)
                                if (!hasApplier) {
                                    O.d_2.I()
                                    throw NullPointerException()
                                }
                                composer.startReusableNode()
                                if (composer.inserting) {
                                    composer.createNode(id)
                                } else {
                                    composer.useNode()
                                }
                                O.d_2.U(setPolicy, composer, boxPolicy2)
                                O.d_2.U(setLocalMap, composer, localMap4)
                                if (composer.inserting || composer.rememberedValue() != keyHash4) {
                                    Z1.a_2.t(keyHash4, composer, keyHash4, setKeyHash)
                                }
                                O.d_2.U(setModifier, composer, materialized4)
                                // The same downloadArgs instance is both the displayed entry and
                                // an argument of DownloadClick, alongside state.
                                DetailSections.ActionList(S4.H_2.l0(downloadArgs), DownloadClick(downloadArgs, state, 2), composer, 0)
                                composer.endNode()
                            }
                        }
                    }
                    // Closes the download group. The following endNode() then closes the row opened
                    // at the start.
                    composer.endReplaceGroup()
                    composer.endNode()
                    val onRetry = this.onRetry
                    // The footer is emitted after the outer node closes, as its sibling; this
                    // branch passes 2 to FooterContent where the card branch passes 3.
                    DetailSections.Footer(false, FooterContent(state, onRetry, 2), composer, 0)
                }
                return Unit
            }
            else -> {
                // Card branch: repeats the banner layout up to the slider, reading CardData and
                // IconItem instead of BannerData and ImageItem, then adds a box with fixed padding
                // and no download section.
                val composer = composerArg as Composer
                if (((changedArg as Number).toInt() and 0xB) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val companion = Modifier
                    val fillMaxSize: Modifier = Modifier.fillMaxSize()
                    val modifier = DetailSections.applyInsets(fillMaxSize)
                    val card = payload as CardData
                    // Same parseColor rule: an unrecognized card.backgroundColor throws
                    // IllegalArgumentException.
                    val modifier1 = androidx.compose.foundation.a_2.a(modifier, i0.I_2.b(Color.parseColor(card.backgroundColor)), i0.I_2.a)
                    val rowMeasurePolicy = A.q_2.a(Arrangement.Center, Alignment.CenterHorizontally, composer, 54)
                    val keyHash = composer.P_3
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier1)
                    val id = A0.j_2.b
                    // As in the banner branch, this one check guards every node emitted below.
                    val hasApplier = composer.applier is Applier<*>
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(id)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = A0.j_2.e
                    O.d_2.U(setPolicy, composer, rowMeasurePolicy)
                    val setLocalMap = A0.j_2.d
                    O.d_2.U(setLocalMap, composer, localMap)
                    val setKeyHash = A0.j_2.f
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        Z1.a_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = A0.j_2.c
                    O.d_2.U(setModifier, composer, materialized)
                    val fillModifier = A.t_2.B(fillMaxSize)
                    val columnPolicy = A.q_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash2 = composer.P_3
                    val localMap2 = composer.currentCompositionLocalMap
                    val materialized2 = composer.materialize(fillModifier)
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(id)
                    } else {
                        composer.useNode()
                    }
                    O.d_2.U(setPolicy, composer, columnPolicy)
                    O.d_2.U(setLocalMap, composer, localMap2)
                    if (composer.inserting || composer.rememberedValue() != keyHash2) {
                        Z1.a_2.t(keyHash2, composer, keyHash2, setKeyHash)
                    }
                    O.d_2.U(setModifier, composer, materialized2)
                    val list = card.imageGroups
                    // Same fallbacks as the banner branch: missing groups or images give A4.z_2.k,
                    // and a null list gives a null interval.
                    val firstImages = if (list != null) (A4.r_2.W0(list) as IconItem?)?.images else null
                    val images = if (firstImages != null) A4.r_2.U0(firstImages as Iterable<*>) else A4.z_2.k
                    val interval = if (list != null) (A4.r_2.W0(list) as IconItem?)?.interval else null
                    ImageSlider.Slider(images, interval, composer, 8)
                    // Closes the column holding the slider.
                    composer.endNode()
                    // Fixed 20 dp bottom padding; the card layout never reads state.config.
                    val paddedModifier = companion.padding(bottom = 20.dp)
                    val boxPolicy = A.m_2.e(Alignment.TopStart, false)
                    val keyHash3 = composer.P_3
                    val localMap3 = composer.currentCompositionLocalMap
                    val materialized3 = composer.materialize(paddedModifier)
                    if (!hasApplier) {
                        O.d_2.I()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(id)
                    } else {
                        composer.useNode()
                    }
                    O.d_2.U(setPolicy, composer, boxPolicy)
                    O.d_2.U(setLocalMap, composer, localMap3)
                    if (composer.inserting || composer.rememberedValue() != keyHash3) {
                        Z1.a_2.t(keyHash3, composer, keyHash3, setKeyHash)
                    }
                    O.d_2.U(setModifier, composer, materialized3)
                    // A different fixed key from the banner's group, wrapping the optional
                    // ActionList in the same way.
                    composer.startReplaceGroup(-1524658186)
                    val items = card.items
                    if (items != null) {
                        DetailSections.ActionList(items, onAction, composer, 8)
                    }
                    composer.endReplaceGroup()
                    // Two endNode calls close the box and then the outer node, since this branch
                    // has no download group between them.
                    composer.endNode()
                    composer.endNode()
                    val state = this.state
                    val onRetry = this.onRetry
                    // The footer follows the closed outer node, with 3 passed to FooterContent.
                    DetailSections.Footer(false, FooterContent(state, onRetry, 3), composer, 0)
                }
                return Unit
            }
        }
    }

    /**
     * Banner constructor; sets kind 0 so invoke takes the banner branch, with state passed before
     * onAction.
     */
    constructor(payload: BannerData, state: WebScreenState, onAction: BannerItemClick, onRetry: MutableState<Boolean>) {
        kind = 0
        this.payload = payload
        this.state = state
        this.onAction = onAction
        this.onRetry = onRetry
    }
}
