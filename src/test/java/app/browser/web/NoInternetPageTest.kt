/*
 * Checks the offline page. A main-frame load error replaces the site with the page built from the
 * config's noInternetData, and its Retry button reloads the WebView until the next finished page
 * hides it. The activity is only created at construction, so the config can be replaced before
 * start, resume and visible compose the screen. settle() lets Compose and the looper catch up, and
 * text() finds a shown node by its text, giving null when none matches.
 */
package app.browser.web

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import app.browser.AppConfig
import app.browser.WebScreenState
import com.web2native.MainActivity
import com.web2native.R
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import app.ScreenNodes.click
import app.ScreenNodes.settle
import app.ScreenNodes.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoInternetPageTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    private val activity = controller.get()
    private val state: WebScreenState = activity.dataObject

    /**
     * Only isForMainFrame varies between the two requests; the URL is fixed and no assertion reads
     * it.
     */
    private class Request(private val mainFrame: Boolean) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://site.test/")
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * A host lookup failure with its net error description, as the WebView reports when a name
     * can't be resolved.
     */
    private class Error : WebResourceError() {
        override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
        override fun getDescription(): CharSequence = "net::ERR_NAME_NOT_RESOLVED"
    }

    @Test
    fun mainFrameErrorShowsTheNoInternetPageUntilRetryReloads() {
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(
            AppConfig.serializer(),
            """{"cssValue": "", "noInternetData": {"backgroundColor": "#FFFFFF", "items": [{"text": "You are offline"}]}}""",
        )
        WebScreenState::class.java.getDeclaredField("config").apply { isAccessible = true }.set(state, config)
        // The lifecycle continues only after the config is in place, so the screen is composed
        // from it.
        controller.start().resume().visible()
        settle()
        val webView = state.webView
        val client = webView.webViewClient
        val site = activity.getString(R.string.site_url)
        client.onPageFinished(webView, site)
        settle()
        // Baseline: the site is on mainScreen and no offline text is shown.
        assertEquals("mainScreen", state.navController!!.currentDestination!!.route)
        assertNull(text("You are offline"))
        // A subresource's error leaves the site; the main frame's shows the config's page.
        client.onReceivedError(webView, Request(false), Error())
        settle()
        // No Retry after the subresource error, so the offline page never appeared.
        assertNull(text("Retry"))
        client.onReceivedError(webView, Request(true), Error())
        settle()
        assertNotNull(text("You are offline"))
        click("Retry")
        // Retry calls reload exactly once, but the offline page stays until a page finishes
        // loading.
        assertEquals(1, shadowOf(webView).reloadInvocations)
        client.onPageFinished(webView, site)
        settle()
        assertNull(text("You are offline"))
        assertNull(text("Retry"))
    }
}
