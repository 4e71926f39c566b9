package app.browser

import app.browser.web.PageDownloadListener
import app.pelmeto.handleW2nUrl
import kotlinx.coroutines.CoroutineScope

/**
 * Actions of the screen's downloads, one class for several kinds. Kind 0, built as (state, 0, scope), observes
 * the URLs handed to the screen (WebScreenState.holder) and downloads each into Downloads, in the scope. Kind 2,
 * built as (DownloadArgs, state, 2): the detail screens' download button; its route (w2n://download-screen?...)
 * opens the downloads screen.
 */
class DownloadClick(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    /**
     * Reorders to (state, scope, kind), so for kind 0 first is the state and second the scope.
     */
    constructor(state: WebScreenState, kind: Int, scope: CoroutineScope) : this(state, scope, kind)

    override fun invoke(value: Any?) {
        // Kinds other than 0 and 2 do nothing.
        when (kind) {
            0 -> {
                // A null value is skipped: no download starts.
                val url = value as String? ?: return
                val state = first as WebScreenState
                // Fetched as the page's own downloads are, with the WebView's user agent, in the scope.
                PageDownloadListener(state, second as CoroutineScope)
                    .onDownloadStart(url, state.webView.settings.userAgentString, null, null, 0)
            }
            2 -> handleW2nUrl(second as WebScreenState, (first as DownloadArgs).route)
        }
    }
}
