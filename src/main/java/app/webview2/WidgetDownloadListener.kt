package app.webview2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener

/** Attachments the chat widget offers for download (kind 0) are handed to an app that views them. */
class WidgetDownloadListener(val kind: Int, val owner: Any) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long
    ) {
        // A download with no URL is ignored.
        if (url == null) return
        // The owner must be a ChatWidget; any other owner throws ClassCastException.
        val widget = owner as ChatWidget
        try {
            // With no app to view the file, the download is dropped silently.
            widget.activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (ignored: ActivityNotFoundException) {
        }
    }
}
