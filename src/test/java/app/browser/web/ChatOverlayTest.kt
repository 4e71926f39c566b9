package app.browser.web

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.browser.AppConfig
import app.browser.WebScreenState
import app.pelmeto.handleW2nUrl
import app.webview.NativeBridge
import com.web2native.MainActivity
import com.web2native.OrufyConnectHandlerUtil
import com.web2native.R
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatOverlayTest {
    @Test
    fun theChatLinkOpensTheOverlayAndTheBridgesBackOrABackPressClosesIt() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        val state = activity.dataObject
        // The shipped config leaves chat off; a config that enables it, and the creation onCreate runs for it.
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), """{"connectData": {"enabled": true}}""")
        WebScreenState::class.java.getDeclaredField("config").apply { isAccessible = true }.set(state, config)
        state.conversationUtil = OrufyConnectHandlerUtil(activity).also { it.prepare(activity) }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        val overlay = state.conversationUtil!!.prepare(activity).externalUrlRegex as View
        val decor = activity.window.decorView as ViewGroup

        assertFalse(handleW2nUrl(state, "w2n://orufy-connect"))
        assertSame(decor, overlay.parent)
        val bridge = shadowOf(overlay.findViewById<WebView>(R.id.webView)).getJavascriptInterface("ConnectInterface") as NativeBridge
        bridge.handleMessage("""{"action": "BACK"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(overlay.parent)

        state.conversationUtil!!.showConversation(activity)
        assertSame(decor, overlay.parent)
        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(overlay.parent)
        assertFalse(activity.isFinishing)
    }
}
