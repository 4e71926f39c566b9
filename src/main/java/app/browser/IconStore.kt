package app.browser

import android.app.Activity
import android.content.Context
import android.os.Environment
import android.webkit.CookieManager
import android.webkit.URLUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.InputStream
import java.net.URL
import java.net.URLConnection

/** The download helper: files go to the public Downloads folder, then a toast says so and the file is opened. */
class IconStore(@JvmField val activity: Activity) {
    val appContext: Context = activity.applicationContext
    /** Download/ under external storage, inside the FileProvider's external-path root (res/xml/file_paths.xml). */
    val directory: File = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)

    /** The file called [name] in the Downloads folder. */
    fun fileFor(name: String): File = File(directory, name)

    /** Copies [input] into [dir]/[name] off the main thread and closes it, then toasts and opens the file as [mimeType]. */
    suspend fun saveIcon(dir: File, input: InputStream, name: String, mimeType: String) {
        withContext(Dispatchers.IO) {
            dir.mkdirs()
            // use closes the stream and the file even when the copy throws. outputStream
            // overwrites an existing file of the same name.
            input.use { source -> File(dir, name).outputStream().use { source.copyTo(it) } }
        }
        // Toast and open run after withContext returns, on the caller's dispatcher, and only when
        // the copy succeeded.
        ToastRunnable(this, 0).run()
        DownloadOpenRunnable(this, name, mimeType, 0).run()
    }

    /** Downloads [url] with the WebView's cookies for it and [userAgent] into the Downloads folder; the file, or null without a URL. */
    suspend fun load(url: String?, userAgent: Any?): File? {
        if (url == null) return null
        // The name comes from the URL alone, e.g. .../files/report.pdf gives report.pdf.
        val name = URLUtil.guessFileName(url, null, null)
        @Suppress("UNCHECKED_CAST")
        val open = OpenUrlStreamTask(URL(url), CookieManager.getInstance().getCookie(url), userAgent?.toString(), null) as Any
            as suspend CoroutineScope.() -> InputStream
        saveIcon(directory, withContext(Dispatchers.IO, open), name, URLConnection.guessContentTypeFromName(name) ?: "*/*")
        return fileFor(name)
    }
}
