package app.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import app.browser.WebScreenState

/** Content a feature adds below the page (WebScreenState.customContent), drawn with an explicit composer. */
interface CustomContent {
    fun render(changed: Int, composer: Composer)
}

/** Page-state views a feature lays over the page (WebScreenState.pageStates). */
interface PageStates {
    fun renderOverlay(changed: Int, composer: Composer)
}

/** The bundled-files view a feature shows at the page's foot (WebScreenState.bundledFiles). */
interface BundledFiles {
    fun renderContent(changed: Int, composer: Composer)
}

/** The AndroidView factory of the page: the state's root layout holding the WebView, taken out of any earlier parent. */
class WebViewFactory(private val state: WebScreenState, kind: Int) : (Context) -> View {
    override fun invoke(context: Context): View {
        val root = state.rootLayout
        (root.parent as? ViewGroup)?.removeView(root)
        return root
    }
}
