package app.browser

import android.webkit.URLUtil
import app.pelmeto.handleW2nUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Actions of the screen's downloads, one class for several kinds. Kind 0, built as (state, 0, scope), observes
 * the URLs handed to the screen (WebScreenState.holder) and downloads each into Downloads, in the scope. Kind 2,
 * built as (DownloadArgs, state, 2): the detail screens' download button; its route (w2n://download-screen?...)
 * opens the downloads screen.
 */
class DownloadClick(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Unit {
    constructor(state: WebScreenState, kind: Int, scope: CoroutineScope) : this(state, scope, kind)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val url = value as String? ?: return
                val state = first as WebScreenState
                val store = IconStore(state.activity)
                val name = URLUtil.guessFileName(url, null, null)
                // The WebView is read here, on the main thread; the download runs on IO.
                val userAgent = state.webView.settings.userAgentString
                val referer = state.webView.url ?: url
                (second as CoroutineScope).launch(Dispatchers.IO) {
                    IconDownloader(url, name, store, "*/*", userAgent, referer).download()
                }
            }
            2 -> handleW2nUrl(second as WebScreenState, (first as DownloadArgs).route)
        }
    }
}
