package app.ui2

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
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

    private fun settle() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS) }

    private fun nodes(): List<SemanticsNode> {
        val root = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
        walk(root.semanticsOwner.unmergedRootSemanticsNode)
        return all
    }

    private fun text(value: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == value } == true }

    /** Clicks the clickable node holding the text (the text's own node or one of its parents). */
    private fun click(value: String) {
        var node = text(value)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    @Test
    fun nextMovesThroughThePagesAndLeavesForTheSite() {
        val onboarding = Onboarding(
            bgColor = "#FFFFFF",
            pages = listOf(Page(listOf(PageItem("title", "First"))), Page(listOf(PageItem("title", "Second")))),
            actionButtons = listOf(ActionButton("Next", "#000000")),
        )
        show("onboarding") { OnboardingScreen(state, nav, mutableStateOf(onboarding)) }
        assertNotNull(text("First"))
        click("Next")
        assertNotNull(text("Second"))
        click("Next")
        // Onboarding ends on the splash, which loads the site.
        assertEquals("splashScreen", nav.currentDestination?.route)
        assertNotNull(text("splash"))
        assertNull(text("Second"))
    }

    @Test
    fun notificationScreenShowsItsCardAndItsEntryOpensTheSite() {
        val url = "w2n://notification-screen?buttonText=Read&message=News&url=https%3A%2F%2Fsite.test%2Fnews"
        show("notificationScreen") { NotificationScreen(state, nav, url) }
        assertNotNull(text("News"))
        click("Read")
        assertEquals("https://site.test/news", shadowOf(state.webView).lastLoadedUrl)
        assertEquals("mainScreen", nav.currentDestination?.route)
    }
}
