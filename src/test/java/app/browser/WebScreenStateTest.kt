/*
 * Builds a WebScreenState directly on a plain AppCompatActivity and checks what construction does.
 * The shipped config is read, the WebView's settings and user agent are set, and the layout
 * holding the WebView is placed under the root. The window's bar colours are applied, and the load
 * state turns true once the client reports a finished page.
 */
package app.browser

import android.graphics.Color
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebScreenStateTest {
    @Test
    fun screenStateBuildsTheWebViewFromTheShippedConfigAndEndsTheSplashOnLoad() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val state = WebScreenState(activity, activity)

        assertEquals(3, state.config?.splashTiming)
        assertTrue(state.webView.settings.javaScriptEnabled)
        // A secure page loads no plain-HTTP sub-resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, state.webView.settings.mixedContentMode)
        assertTrue(state.webView.settings.userAgentString.endsWith(" w2n/Android"))
        // The inflated layout holding the WebView is the root's child.
        assertSame(state.webView, state.rootLayout.findViewById<WebView>(2131296779))
        // Without disableEdgeToEdge the fixed bar colours apply on API 30 and up.
        assertEquals(Color.parseColor("#111111"), activity.window.statusBarColor)
        assertEquals(Color.parseColor("#FFFFFF"), activity.window.navigationBarColor)

        // isLoaded starts false and turns true on the first onPageFinished, whatever URL it
        // reports.
        assertFalse(state.pageLoadState.isLoaded.value)
        state.webView.webViewClient.onPageFinished(state.webView, "https://example.test/")
        assertTrue(state.pageLoadState.isLoaded.value)
    }
}
