/*
 * Composes the onboarding and notification screens inside a small nav host built by show(), clicks
 * through them, and checks where navigation lands and what the WebView loads. The host also holds
 * plain text destinations for mainScreen and splashScreen, so arriving at either shows as its
 * label. show() stores its controller on the screen state as well, so code that navigates through
 * state moves the same host.
 */
package app.ui2

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.browser.ActionButton
import app.browser.Onboarding
import app.browser.Page
import app.browser.PageItem
import app.screens.NotificationScreen
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.ScreenNodes.click
import app.ScreenNodes.settle
import app.ScreenNodes.text
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    /**
     * Assigned inside the composition, so it can be read only after show().
     */
    private lateinit var nav: NavHostController

    /** The started app's screen state in a nav host holding the given route, "mainScreen" (the site) and the splash. */
    private fun show(start: String, route: @androidx.compose.runtime.Composable () -> Unit) {
        activity.setContent {
            nav = rememberNavController()
            state.navController = nav
            NavHost(nav, start) {
                composable(start) { route() }
                composable("mainScreen") { Text("site") }
                composable("splashScreen") { Text("splash") }
            }
        }
        settle()
    }

    @Test
    fun nextMovesThroughThePagesAndLeavesForTheSite() {
        // Two pages; Back carries the action back, and Next uses ActionButton's default action.
        val onboarding = Onboarding(
            bgColor = "#FFFFFF",
            pages = listOf(Page(listOf(PageItem("title", "First"))), Page(listOf(PageItem("title", "Second")))),
            actionButtons = listOf(ActionButton("Back", "#000000", action = "back"), ActionButton("Next", "#000000")),
        )
        show("onboarding") { OnboardingScreen(state, nav, mutableStateOf(onboarding)) }
        assertNotNull(text("First"))
        // Each action button takes its share of the row, so both show.
        for (label in listOf("Back", "Next")) assertTrue(label, text(label)!!.size.width > 0)
        // Next advances one page and Back returns one.
        click("Next")
        assertNotNull(text("Second"))
        click("Back")
        assertNotNull(text("First"))
        click("Next")
        // Next on the last page leaves onboarding.
        click("Next")
        // Onboarding ends on the splash, which loads the site.
        assertEquals("splashScreen", nav.currentDestination?.route)
        assertNotNull(text("splash"))
        // Second is gone, so onboarding is no longer composed.
        assertNull(text("Second"))
    }

    @Test
    fun notificationScreenShowsItsCardAndItsEntryOpensTheSite() {
        val url = "w2n://notification-screen?buttonText=Read&message=News&url=https%3A%2F%2Fsite.test%2Fnews"
        show("notificationScreen") { NotificationScreen(state, nav, url) }
        assertNotNull(text("News"))
        click("Read")
        // Read loads the decoded URL into the state's WebView and moves to mainScreen.
        assertEquals("https://site.test/news", shadowOf(state.webView).lastLoadedUrl)
        assertEquals("mainScreen", nav.currentDestination?.route)
    }
}
