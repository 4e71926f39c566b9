package app.screens

import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.browser.common.DefaultSplash
import app.browser.web.LoadStateEffect
import app.browser.web.StartupEffect
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import screen.WebScreenContent

@RunWith(RobolectricTestRunner::class)
class SplashRouteTest {
    @Test
    fun splashLoadsTheSiteAndGivesWayToTheMainRouteOnceThePageHasLoaded() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val state = activity.dataObject
        state.currentUrl = "https://site.test/"
        // The two routes as the app's nav host joins them (the splash route as ContentLambda kind 2).
        activity.setContent {
            val navController = rememberNavController()
            state.navController = navController
            NavHost(navController, "splashScreen") {
                composable("splashScreen") {
                    val isLoaded = state.pageLoadState.isLoaded.collectAsState()
                    LaunchedEffect(isLoaded.value, LoadStateEffect(state, isLoaded, null))
                    LaunchedEffect(true, StartupEffect(state, null))
                    if (!isLoaded.value) DefaultSplash(state)
                }
                composable("mainScreen") { WebScreenContent.renderMain(state) }
            }
        }
        ShadowLooper.idleMainLooper()
        assertEquals("https://site.test/", shadowOf(state.webView).lastLoadedUrl)
        assertEquals("splashScreen", state.navController?.currentDestination?.route)

        state.webView.webViewClient.onPageFinished(state.webView, "https://site.test/")
        ShadowLooper.idleMainLooper()
        assertEquals("mainScreen", state.navController?.currentDestination?.route)
        assertTrue(state.rootLayout.isAttachedToWindow)
    }
}
