package app.ui

import androidx.compose.runtime.Composer

/** Content a feature adds below the page (WebScreenState.customContent), drawn with an explicit composer. */
interface CustomContent {
    /**
     * changed comes before composer here, the reverse of the composables in these files.
     */
    fun render(changed: Int, composer: Composer)
}

/** Page-state views a feature lays over the page (WebScreenState.pageStates). */
interface PageStates {
    fun renderOverlay(changed: Int, composer: Composer)
}

/** The bundled-files view a feature shows at the page's foot (WebScreenState.bundledFiles). */
interface BundledFiles {
    /**
     * Same argument order as the other two: changed, then composer.
     */
    fun renderContent(changed: Int, composer: Composer)
}

/** The AndroidView factory of the page is HostCallback's kind 2. */
typealias WebViewFactory = HostCallback
