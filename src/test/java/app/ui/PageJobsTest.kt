/*
 * Runs the screen's page jobs and bar composables on a fully set-up activity, then checks their
 * effects on the state's views, the window's status bar, permission requests and a Compose flag.
 * Composable jobs are set as content and the looper idled. Other jobs go through runJob inside
 * runBlocking, so the assertions run only after runJob returns.
 */
package app.ui

import android.content.res.Configuration
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.webkit.ValueCallback
import androidx.activity.compose.setContent
import app.browser.CardData
import com.web2native.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PageJobsTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = controller.get()
    private val state = activity.dataObject

    @Test
    fun pageJobsTurnOnPullToRefreshAndScrollTheFocusedInputAboveTheKeyboard() {
        activity.setContent { PageJobs(state) }
        shadowOf(Looper.getMainLooper()).idle()
        // Pull-to-refresh is on, and rootLayout must treat the WebView scrolled to 40 as able to
        // scroll up.
        assertTrue(state.rootLayout.isEnabled)
        state.webView.scrollTo(0, 40)
        assertTrue(state.rootLayout.canChildScrollUp())
        // A visible WebView plus a keyboard height of 300 makes the job probe the focused input by
        // evaluating JS.
        state.webView.visibility = View.VISIBLE
        state.keyboardState.keyboardHeight.value = 300
        shadowOf(Looper.getMainLooper()).idle()
        // The page answers the probe: the focused element's bottom at 600 px lies under the keyboard.
        @Suppress("UNCHECKED_CAST")
        (shadowOf(state.webView).lastEvaluatedJavascriptCallback as ValueCallback<String>).onReceiveValue("600")
        // scrollY moves from 40 to 340, up by 300, the keyboard height set here.
        assertEquals(340, state.webView.scrollY)
    }

    @Test
    fun disableRefreshJobTurnsPullToRefreshOff() {
        runBlocking { runJob(DisableRefreshJob(state, null)) }
        assertFalse(state.rootLayout.isEnabled)
    }

    @Test
    fun cardBarsPaintTheBarsAndRepaintThemOnAConfigurationChange() {
        // The job paints the status bar with the CardData colour.
        runBlocking { runJob(WebViewLifecycleSetup(state, CardData("#123456"), null)) }
        assertEquals(Color.parseColor("#123456"), activity.window.statusBarColor)
        // The bar is blackened and the orientation changed, so the colour must be painted again on
        // configuration change, not only once.
        activity.window.statusBarColor = Color.BLACK
        controller.configurationChange(Configuration(activity.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertEquals(Color.parseColor("#123456"), activity.window.statusBarColor)
    }

    @Test
    fun splashBarsTakeTheSplashColour() {
        activity.setContent { SplashBars(state) }
        shadowOf(Looper.getMainLooper()).idle()
        // Expected: that resource colour with its top byte forced to 0xFF, so it is fully opaque.
        assertEquals(activity.getColor(2131034903) or (0xFF shl 24), activity.window.statusBarColor)
    }

    @Test
    fun notificationJobAsksForThePermissionAndMakesItsHelper() {
        runBlocking { runJob(NotificationPermissionJob(state, null)) }
        val request = shadowOf(activity).lastRequestedPermission
        // POST_NOTIFICATIONS is compared as a literal string.
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        assertNotNull(state.notificationHelper)
    }

    @Test
    fun loaderFlagIsSetThenClearedAfterTenSeconds() {
        val flag = androidx.compose.runtime.mutableStateOf(false)
        // Run directly, the runnable sets the flag at once; idling 10 s of looper time lets its
        // delayed reset fire.
        DelayedResetRunnable(flag, 0).run()
        assertTrue(flag.value)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(10))
        assertFalse(flag.value)
    }
}
