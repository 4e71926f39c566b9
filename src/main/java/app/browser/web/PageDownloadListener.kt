package app.browser.web

import android.net.Uri
import android.util.Base64
import android.webkit.DownloadListener
import android.webkit.URLUtil
import androidx.lifecycle.lifecycleScope
import app.browser.IconDownloader
import app.browser.IconStore
import app.browser.ToastRunnable
import app.browser.WebScreenState
import app.browser.writeMediaFile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The page's downloads: data: URLs are written at once, http(s) ones fetched with the page's user agent and referer; both land in Downloads, in the scope given (the activity's by default). */
class PageDownloadListener(
    private val state: WebScreenState,
    private val scope: CoroutineScope = state.appCompatActivity.lifecycleScope,
) : DownloadListener {
    /**
     * The store's directory is where every download lands.
     */
    val store = IconStore(state.activity)

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        if (url == null) return
        // A data: URL's name comes from the Content-Disposition or the MIME type, never from its payload.
        val isDataUrl = url.startsWith("data:")
        val name = URLUtil.guessFileName(if (isDataUrl) "data:" else url, contentDisposition, mimetype)
        if (isDataUrl) {
            // data:[<type>][;base64],<data>: a ;base64 payload is base64, any other the percent-encoded text.
            val payload = url.substringAfter(',')
            // Bad base64 throws IllegalArgumentException here, before the launch. A plain payload
            // is percent-decoded and UTF-8 encoded: "data:text/plain,a%20b" gives the bytes of "a
            // b".
            val bytes = if (url.substringBefore(',').endsWith(";base64")) Base64.decode(payload, Base64.DEFAULT) else Uri.decode(payload).toByteArray()
            // File work and the toast run on IO and stop when the scope is cancelled.
            scope.launch(Dispatchers.IO) {
                // The Downloads folder may not exist yet; mkdirs returns false when it already
                // does, and that result is ignored.
                store.directory.mkdirs()
                writeMediaFile(store, name, bytes, arrayOf(name))
                ToastRunnable(store, 0).run()
            }
        } else if (URLUtil.isNetworkUrl(url)) {
            // Only http and https URLs reach here; other schemes download nothing. The referer is
            // the page showing the link, or the download URL when there is none.
            val referer = state.webView.url ?: url
            scope.launch(Dispatchers.IO) {
                IconDownloader(url, name, store, mimetype ?: "*/*", userAgent ?: "", referer).download()
            }
        }
    }
}
