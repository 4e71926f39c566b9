/*
 * Builds a fully started MainActivity under Robolectric, calls its WebView's clients directly, and
 * checks where each link ended up. A link can land in four places: the nav back stack, the shadow
 * WebView's last loaded URL and headers, a permission request, or a started ACTION_VIEW intent.
 * Per-test URL rules and CSS are set by writing WebScreenState's private config field through
 * reflection. Routing then reads the new config on its next call. Tests that need the main screen
 * first report the site as finished, then run the main looper so posted work lands before the
 * assertions.
 */
package app.browser.web

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.os.Looper
import android.webkit.WebResourceRequest
import app.browser.ActivityLambda
import app.browser.AppConfig
import app.browser.WebScreenState
import com.web2native.MainActivity
import com.web2native.R
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import viewmodel.PreloadRequest
import java.time.Duration

/** Links the page opens go through the WebView's own client: w2n:// links, then the config's URL rules and headers. */
@RunWith(RobolectricTestRunner::class)
class LinkRoutingTest {
    /**
     * JUnit makes a new instance for each test, so every test starts from its own resumed
     * activity; dataObject is the screen state whose webView all tests drive.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    private val webView = state.webView

    /**
     * Advances the paused main looper's clock by 500 ms, running posted tasks and any delayed ones
     * due within that span; tasks delayed longer stay queued.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Returns the client's answer: true means the client took the link itself rather than letting
     * the WebView load it.
     */
    private fun open(url: String) = webView.webViewClient.shouldOverrideUrlLoading(webView, Request(url))

    /**
     * Minimal main-frame GET with a user gesture and no headers; only getUrl carries test data.
     */
    private class Request(private val url: String) : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /**
     * Finishing the site URL from resources is what moves these tests from the splash to
     * mainScreen.
     */
    private fun siteLoaded() {
        webView.webViewClient.onPageFinished(webView, activity.getString(R.string.site_url))
        idle()
    }

    @Test
    fun notificationLinkOpensItsScreenAndBackPopsIt() {
        siteLoaded()
        val link = "w2n://notification-screen?title=Hello&message=Hi"
        assertTrue(open(link))
        idle()
        // The w2n link was handled by navigating: the new top entry is the notification route,
        // with the whole link as its url argument.
        val entry = state.navController!!.currentBackStackEntry!!
        assertEquals("notificationScreen/{url}", entry.destination.route)
        assertEquals(link, entry.arguments!!.getString("url"))
        // Running ActivityLambda(state, 2) pops the notification screen, returning to mainScreen.
        ActivityLambda(state, 2)()
        idle()
        assertEquals("mainScreen", state.navController!!.currentDestination!!.route)
    }

    @Test
    fun aPageEventsUrlOpensInTheWebViewAndTheEventClears() {
        siteLoaded()
        val url = "https://example.com/offer"
        // Posting a PreloadRequest makes the screen load its URL; the null check afterwards shows
        // the event is consumed once handled.
        state.pageStateModel.pageEvents.value = PreloadRequest(url)
        idle()
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        assertEquals(null, state.pageStateModel.pageEvents.value)
    }

    @Test
    fun permissionLinkAsksForTheCamera() {
        // No siteLoaded or idle here: the permission request is made during the client call
        // itself, under cameraRequestCode so the result can be matched.
        open("w2n://permission?type=camera")
        val asked = shadowOf(activity).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), asked.requestedPermissions)
        assertEquals(state.cameraRequestCode, asked.requestCode)
    }

    @Test
    fun internalLinkLoadsInTheWebViewWithTheCustomHeader() {
        val url = "https://example.com/page"
        // Under the default config an https link is kept in the app: the client returns true and
        // loads it itself, adding the config's headers.
        assertTrue(open(url))
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        // The shipped config's customHeaders: X-Platform = OS_TYPE.
        assertEquals("Android", shadowOf(webView).lastAdditionalHttpHeaders["X-Platform"])
    }

    @Test
    fun newWindowLinksGoThroughTheUrlRules() {
        // In this raw string both backslashes reach the JSON parser, which turns them into one, so
        // the external rule's key is partner\.test with an escaped dot.
        val rules = """[{"type": "INTERNAL", "value": "ALL_PAGES"}, {"type": "EXTERNAL", "key": "partner\\.test", "value": "MULTIPLE_PAGE"}]"""
        useConfig("""{"regexInternalExternal": {"rules": $rules}}""")
        // Simulates window.open: onCreateWindow receives a Message carrying a WebViewTransport and
        // must return true after filling in the transport's webView (not a dialog, user gesture
        // set).
        fun openInNewWindow(url: String) {
            val transport = webView.WebViewTransport()
            assertTrue(webView.webChromeClient!!.onCreateWindow(webView, false, true, Message.obtain(Handler(Looper.getMainLooper()), 0, transport)))
            idle()
            // The framework loads the new window's address in the WebView handed back.
            transport.webView.webViewClient.shouldOverrideUrlLoading(transport.webView, Request(url))
        }
        openInNewWindow("https://example.com/article")
        // The internal link landed in the main webView, not in the popup view.
        assertEquals("https://example.com/article", shadowOf(webView).lastLoadedUrl)
        openInNewWindow("https://partner.test/offer")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://partner.test/offer", started.dataString)
        // The external link went to an intent and left the main view's last URL unchanged.
        assertEquals("https://example.com/article", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun anExternalAllPagesRuleAloneSendsLinksOutside() {
        // With only an EXTERNAL ALL_PAGES rule and no internal one, even a link on the site's own
        // host leaves the app.
        useConfig("""{"regexInternalExternal": {"rules": [{"type": "EXTERNAL", "value": "ALL_PAGES"}]}}""")
        // Captured before the click to prove the WebView loaded nothing afterwards.
        val site = shadowOf(webView).lastLoadedUrl
        open("https://example.com/page")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.com/page", started.dataString)
        assertEquals(site, shadowOf(webView).lastLoadedUrl)
    }

    /**
     * Decodes a partial AppConfig, ignoring unknown keys and leaving absent ones at the class
     * defaults, then replaces the whole config by reflection. Any setting missing from the json
     * therefore reverts to its default, and the private field must stay named config.
     */
    private fun useConfig(json: String) {
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), json)
        WebScreenState::class.java.getDeclaredField("config").apply { isAccessible = true }.set(state, config)
    }

    @Test
    fun customCssIsInjectedOnPageFinishOnlyWhenSet() {
        val site = activity.getString(R.string.site_url)
        siteLoaded()
        // With the default config, finishing the page injects nothing, so the last loaded URL is
        // still the site.
        assertEquals(site, shadowOf(webView).lastLoadedUrl)
        useConfig("""{"cssValue": "body{color:red}"}""")
        siteLoaded()
        // Once cssValue is set, the next finish loads a javascript: URL, which is the injection
        // path.
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith("javascript:"))
    }
}
