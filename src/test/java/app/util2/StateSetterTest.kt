/*
 * Tests updateOnboardingPrefs, the gate deciding from the config's onboarding section and the
 * onboarding_prefs store whether the app opens on onboarding, and also notifyAddOnStatus. The
 * activity is only created at construction, so a test can set the config by reflection before it
 * starts anything. The test reads the same prefs file the gate writes, which lets it move the
 * recorded start day back in time.
 */
package app.util2

import android.content.Context
import android.os.Looper
import app.browser.AppConfig
import app.browser.WebScreenState
import com.web2native.MainActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StateSetterTest {
    private val controller = Robolectric.buildActivity(MainActivity::class.java).create()
    private val state: WebScreenState = controller.get().dataObject
    private val prefs = controller.get().getSharedPreferences("onboarding_prefs", Context.MODE_PRIVATE)

    /** The screen's config with this onboarding section, as the shipped config would give it. */
    private fun onboarding(section: String) {
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), """{"onboarding": $section}""")
        WebScreenState::class.java.getDeclaredField("config").apply { isAccessible = true }.set(state, config)
    }

    @Test
    fun firstLaunchAndTheWindowSkipOnboardingAfterTheWindowItShows() {
        onboarding("""{"enabled": true, "showOnFirstLaunch": true, "durationDays": 7, "bgColor": "#FFFFFF"}""")
        // First launch: recorded, with the window's first day; no onboarding.
        assertFalse(updateOnboardingPrefs(state))
        assertTrue(prefs.getBoolean("appLoadedFirstTime", false))
        // Stored in milliseconds, since the test shifts it with TimeUnit.DAYS.toMillis.
        val start = prefs.getLong("appStartingDay", 0L)
        assertTrue(start > 0L)
        // Two days into the seven-day window: none.
        prefs.edit().putLong("appStartingDay", start - TimeUnit.DAYS.toMillis(2)).apply()
        assertFalse(updateOnboardingPrefs(state))
        assertEquals("splashScreen", state.currentScreen)
        // After the window: onboarding, and the main screen starts there.
        prefs.edit().putLong("appStartingDay", start - TimeUnit.DAYS.toMillis(8)).apply()
        // Eight days back is past the seven-day durationDays, so the gate returns true and sets
        // currentScreen to onboarding.
        assertTrue(updateOnboardingPrefs(state))
        assertEquals("onboarding", state.currentScreen)
    }

    @Test
    fun startedAppOpensOnOnboardingWhenTheGateSaysSo() {
        // With showOnFirstLaunch false, durationDays 0 and one empty page, the started app's nav
        // host begins on onboarding at once.
        onboarding("""{"enabled": true, "showOnFirstLaunch": false, "durationDays": 0, "bgColor": "#FFFFFF", "pages": [{}]}""")
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("onboarding", state.navController!!.currentDestination!!.route)
    }

    @Test
    fun addOnStatusReachesThePage() {
        controller.start().resume().visible()
        // The name and a true status reach the page as a javascript: URL that logs the pair, with
        // the status written as Active.
        notifyAddOnStatus("stripe", true, state.bridge)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:console.log({\"addOnName\":\"stripe\",\"status\":\"Active\"});", shadowOf(state.webView).lastLoadedUrl)
    }
}
