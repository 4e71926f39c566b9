/*
 * Drives MainActivity through Robolectric in three cases. At startup the splash route shows until
 * the WebView reports the site finished, then the main route takes over. A configuration change on
 * the main route writes the status bar colour again. Back presses walk the WebView history, then
 * the navigation back stack, and finish the activity only when both are empty. Each test calls the
 * WebView client's onPageFinished by hand.
 */
package app.browser

import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import com.web2native.MainActivity
import com.web2native.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Half a second of main-looper time lets navigation and the composition react to state changes
     * before the assertions read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    @Test
    fun startShowsTheSplashUntilTheSiteHasLoadedThenTheSite() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val state = activity.dataObject
        assertSame(activity, state.activity)
        assertEquals("splashScreen", state.navController!!.currentDestination!!.route)
        val site = activity.getString(R.string.site_url)
        // The shadow records the last loadUrl, so this shows the site URL from resources was
        // requested while the splash still shows.
        assertEquals(site, shadowOf(state.webView).lastLoadedUrl)
        state.webView.webViewClient.onPageFinished(state.webView, site)
        idle()
        assertEquals("mainScreen", state.navController!!.currentDestination!!.route)
        // The main route's bottom navigation bar (id 1026) stands hidden below the page.
        val bar = activity.findViewById<View>(1026)
        assertTrue(bar is BottomNavigationView && bar.visibility == View.GONE)
    }

    @Test
    fun theMainRouteRepaintsTheBarsOnAConfigurationChange() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val state = controller.get().dataObject
        state.webView.webViewClient.onPageFinished(state.webView, "https://example.com/")
        idle()
        // The colour is set to red first, so the assertion can pass only if the configuration
        // change writes the bar colour again.
        controller.get().window.statusBarColor = Color.RED
        controller.configurationChange(Configuration(controller.get().resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        idle()
        assertEquals(Color.parseColor("#111111"), controller.get().window.statusBarColor)
    }

    @Test
    fun backStepsBackThroughThePageThenPopsTheRouteThenFinishesWithNoneLeft() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val webView = activity.dataObject.webView
        val site = activity.getString(R.string.site_url)
        webView.webViewClient.onPageFinished(webView, site)
        idle()
        // The site, then two followed links, in the WebView's history (Robolectric's WebView records none itself).
        for (page in listOf(site, "https://example.com/a", "https://example.com/b")) shadowOf(webView).pushEntryToHistory(page)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("https://example.com/a", webView.url)
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(site, webView.url)
        // After two history steps the WebView has nothing left to go back to, yet the route is
        // still the main screen.
        assertEquals("mainScreen", activity.dataObject.navController!!.currentDestination!!.route)
        activity.onBackPressedDispatcher.onBackPressed()
        assertFalse(activity.isFinishing)
        // The third press pops the last route instead of finishing, which leaves the controller
        // with no destination.
        assertEquals(null, activity.dataObject.navController!!.currentDestination)
        activity.onBackPressedDispatcher.onBackPressed()
        // Only once no WebView history and no route remain does a back press finish the activity.
        assertTrue(activity.isFinishing)
    }
}
