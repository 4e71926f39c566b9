/*
 * Downloads an icon on the IO dispatcher, sending the user agent, referer and any WebView cookies
 * for the URL. It then passes the response stream and a cleaned file name to the store. Any
 * exception, including a malformed URL, is printed and swallowed, so the call returns normally.
 */
package app.browser

import android.webkit.CookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.InputStream
import java.net.URL

class IconDownloader(
    private val url: String,
    private val name: String,
    private val store: IconStore,
    private val path: String,
    private val userAgent: String,
    private val referer: String
) {

    suspend fun download() {
        return try {
            val iconUrl = URL(url)
            val stream: InputStream = withContext(Dispatchers.IO) {
                // Open the icon URL with the request headers on the IO dispatcher
                val connection = iconUrl.openConnection()
                connection.setRequestProperty("User-Agent", userAgent)
                connection.setRequestProperty("Referer", referer)
                CookieManager.getInstance().getCookie(url)?.let { connection.setRequestProperty("Cookie", it) }
                connection.getInputStream()
            }
            // With a trailing semicolon, only the text before the first one is kept, so "a.png;"
            // becomes "a.png" and "a;b;" becomes "a".
            val iconFileName = if(name.endsWith(";")) name.split(";")[0] else name
            store.saveIcon(store.directory, stream, iconFileName, path)
        }catch(e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
