/*
 * Checks how the screen reacts to two chrome client events: page progress drives the navigation
 * loader's indicator, and a refused window close pops navigation only once past the splash. Each
 * test builds its own activity. Indicators are counted from composition semantics, so one exists
 * only while a node carries ProgressBarRangeInfo.
 */
package app.ui

import android.os.Looper
import android.webkit.ConsoleMessage
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import app.ScreenNodes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NavigationLoaderTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    // The started app on its main screen (the shipped config enables the navigation loader).
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val webView = activity.dataObject.webView
        // Finishes whatever URL the app loaded at startup, read from the shadow, rather than
        // assuming the site URL.
        webView.webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        idle()
        assertEquals("mainScreen", activity.dataObject.navController!!.currentDestination!!.route)
        return activity
    }

    // The progress indicators the screen shows, from the composition's semantics.
    private fun loaders(): List<ProgressBarRangeInfo> =
        ScreenNodes.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) }

    @Test
    fun loaderShowsThePageProgressWhileLoadingAndGoesAt100() {
        val activity = start()
        val webView = activity.dataObject.webView
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 30)
        idle()
        // Progress 30 shows as one indicator at 0.3, the percentage divided by 100.
        assertEquals(listOf(0.3f), loaders().map { it.current })
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        idle()
        // At 100 the indicator is removed outright, not shown full.
        assertEquals(emptyList<ProgressBarRangeInfo>(), loaders())
    }

    @Test
    fun pageWindowCloseLeavesTheMainScreenButNotTheSplash() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val state = activity.dataObject
        // The console warning logged when a script's window.close is refused; the app watches
        // console messages for it.
        val refusal = ConsoleMessage("Scripts may close only the windows that were opened by them.", "", 1, ConsoleMessage.MessageLevel.WARNING)
        shadowOf(state.webView).webChromeClient!!.onConsoleMessage(refusal)
        idle()
        // On the splash the warning changes nothing.
        assertEquals("splashScreen", state.navController!!.currentDestination!!.route)
        state.webView.webViewClient.onPageFinished(state.webView, shadowOf(state.webView).lastLoadedUrl)
        idle()
        shadowOf(state.webView).webChromeClient!!.onConsoleMessage(refusal)
        idle()
        // On the main screen it pops the last destination, leaving the nav controller with none.
        assertNull(state.navController!!.currentDestination)
    }
}
