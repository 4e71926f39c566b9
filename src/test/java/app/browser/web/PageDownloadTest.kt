/*
 * Runs a real HTTP server on loopback, and feeds URLs either to the WebView's download listener or
 * to the screen's holder LiveData. It then checks the saved file under Download, the headers the
 * fetch sent, the toast, and the intent that opens the file. The server's handler copies the
 * Cookie and User-Agent of each /report request into headers. The server is stopped after every
 * test, and waitFor polls until the work finishes.
 */
package app.browser.web

import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil
import com.sun.net.httpserver.HttpServer
import com.web2native.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PageDownloadTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    /**
     * The listener the screen set on its WebView, read back through the shadow.
     */
    private val listener = shadowOf(state.webView).downloadListener
    /**
     * Filled on the server's handler thread; a value is null when the request lacked that header,
     * since getFirst returns null then.
     */
    private val headers = mutableMapOf<String, String?>()
    // Loopback, chosen by the test's setting (the JVM's loopback address), on a free port.
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/report") { exchange ->
            headers["Cookie"] = exchange.requestHeaders.getFirst("Cookie")
            headers["User-Agent"] = exchange.requestHeaders.getFirst("User-Agent")
            val body = "report body".toByteArray()
            // Declares the exact 11-byte length of the body, matching the contentLength the test
            // gives the listener.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    @After
    fun stop() = server.stop(0)

    /** Runs the main looper until [done] holds, letting the background download work meanwhile. */
    private fun waitFor(done: () -> Boolean) {
        // Up to 50 rounds, each with 200 ms of looper time and a 50 ms real sleep: about 2.5 s of
        // wall time. On timeout it returns quietly, and the following assertions fail instead.
        repeat(50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(50)
        }
    }

    @Test
    fun aLinkDownloadIsFetchedWithTheSessionSavedAnnouncedAndOpened() {
        // The loopback host plus the port the server picked, so the download stays on this
        // machine.
        val url = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/report"
        // The server must see this cookie, which shows the download sends CookieManager's cookie
        // for the URL.
        CookieManager.getInstance().setCookie(url, "session=abc")
        // The file name comes from the Content-Disposition filename; 11 is the body's length.
        listener.onDownloadStart(url, "TestAgent/1.0", "attachment; filename=\"report.txt\"", "text/plain", 11L)
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept
        // rather than read again.
        waitFor { opened = opened ?: shadowOf(activity).nextStartedActivity; opened != null }
        assertEquals("session=abc", headers["Cookie"])
        assertEquals("TestAgent/1.0", headers["User-Agent"])
        val file = File(android.os.Environment.getExternalStorageDirectory(), "Download/report.txt")
        assertEquals("report body", file.readText())
        assertEquals("File downloaded successfully in Downloads folder", ShadowToast.getTextOfLatestToast())
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The file is opened through a content URI whose authority is the package name plus
        // .provider, typed with the download's MIME type.
        assertEquals("content", opened!!.data!!.scheme)
        assertEquals("${activity.packageName}.provider", opened!!.data!!.authority)
        assertEquals("text/plain", opened!!.type)
    }

    @Test
    fun aUrlHandedToTheShownScreenIsDownloaded() {
        // The main screen is reached first; setting a URL on holder.liveData there starts the same
        // download path.
        state.webView.webViewClient.onPageFinished(state.webView, "https://example.com/")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val url = "http://${InetAddress.getLoopbackAddress().hostAddress}:${server.address.port}/report"
        state.holder.liveData.value = url
        // The expected name is what URLUtil.guessFileName gives for this URL with no disposition
        // or MIME type.
        val file = File(android.os.Environment.getExternalStorageDirectory(), "Download/" + URLUtil.guessFileName(url, null, null))
        // Waits for the full 11 bytes, so a partly written file is never read.
        waitFor { file.exists() && file.length() == 11L }
        assertEquals("report body", file.readText())
    }

    @Test
    fun dataUrlsAreWrittenToDownloadsDecodedAndNamedFromTheirHeaders() {
        // NO_WRAP keeps the base64 payload on one line, as a data URL needs.
        val payload = Base64.encodeToString("hello data".toByteArray(), Base64.NO_WRAP)
        listener.onDownloadStart("data:text/plain;base64,$payload", "TestAgent/1.0", "attachment; filename=\"note.txt\"", "text/plain", 10L)
        val file = File(android.os.Environment.getExternalStorageDirectory(), "Download/note.txt")
        // A data URL needs no network; the toast marks the write as done.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(file.exists())
        assertEquals("hello data", file.readText())

        // With no Content-Disposition (a data: link never has one) the name comes from the type; a payload
        // without ;base64 is percent-encoded text.
        val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0, 1, 2, 3)
        val downloads = File(android.os.Environment.getExternalStorageDirectory(), "Download")
        for ((url, type, bytes) in listOf(
            Triple("data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP), "image/png", png),
            Triple("data:text/csv;charset=utf-8,a%2Cb%0A1%2C2", "text/csv", "a,b\n1,2".toByteArray()),
        )) {
            // Cleared so each wait sees this round's toast, not the previous one.
            ShadowToast.reset()
            listener.onDownloadStart(url, "TestAgent/1.0", null, type, url.length.toLong())
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            // Named from the MIME type alone: downloadfile.png, downloadfile.csv.
            assertArrayEquals(bytes, File(downloads, "downloadfile." + type.substringAfter('/')).readBytes())
        }
    }
}
