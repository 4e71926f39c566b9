/*
 * Tests the chat overlay, a view holding its own WebView that the chat handler attaches to and
 * removes from the activity's decor view. startWithChat runs the activity only through create(),
 * swaps in a config with chat enabled, builds the handler, then completes the lifecycle. The tests
 * open and close the overlay through the chat link, the bridge's BACK message and the back button.
 * They also check that the overlay's WebView can pick files and answer location prompts through
 * the activity.
 */
package app.browser.web

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import android.webkit.ValueCallback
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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatOverlayTest {
    /** Starts the app with chat enabled; gives the activity and the overlay's root view. */
    private fun startWithChat(): Pair<MainActivity, View> {
        // Only create() runs here, so the config can be replaced before start and resume.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        val activity = controller.get()
        val state = activity.dataObject
        // The shipped config leaves chat off; a config that enables it, and the creation onCreate runs for it.
        val config = Json { ignoreUnknownKeys = true }.decodeFromString(AppConfig.serializer(), """{"connectData": {"enabled": true}}""")
        WebScreenState::class.java.getDeclaredField("config").apply { isAccessible = true }.set(state, config)
        state.conversationUtil = OrufyConnectHandlerUtil(activity).also { it.prepare(activity) }
        controller.start().resume().visible()
        shadowOf(Looper.getMainLooper()).idle()
        // prepare is called again to reach the overlay view through its externalUrlRegex field.
        // The parent checks later compare against this view.
        return activity to state.conversationUtil!!.prepare(activity).externalUrlRegex as View
    }

    @Test
    fun theChatLinkOpensTheOverlayAndTheBridgesBackOrABackPressClosesIt() {
        val (activity, overlay) = startWithChat()
        val state = activity.dataObject
        val decor = activity.window.decorView as ViewGroup

        // The chat link is expected to return false from handleW2nUrl while attaching the overlay
        // directly to the decor view.
        assertFalse(handleW2nUrl(state, "w2n://orufy-connect"))
        assertSame(decor, overlay.parent)
        val bridge = shadowOf(overlay.findViewById<WebView>(R.id.webView)).getJavascriptInterface("ConnectInterface") as NativeBridge
        // The bridge is the object the overlay's WebView registered as ConnectInterface. After a
        // BACK action, the main looper must run what that action posts before the overlay is
        // detached.
        bridge.handleMessage("""{"action": "BACK"}""")
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(overlay.parent)

        state.conversationUtil!!.showConversation(activity)
        assertSame(decor, overlay.parent)
        // With the overlay open, back removes it and is consumed there, so the activity keeps
        // running.
        activity.onBackPressedDispatcher.onBackPressed()
        assertNull(overlay.parent)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun theChatBuiltAfterTheActivityHasStartedStillOpens() {
        // Here the handler is created after setup() has already resumed the activity, and
        // showConversation must still attach the overlay.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val chat = OrufyConnectHandlerUtil(activity)
        chat.showConversation(activity)
        assertSame(activity.window.decorView, (chat.prepare(activity).externalUrlRegex as View).parent)
    }

    @Test
    fun theWidgetsFileChooserOpensThePickerAndHandsThePickedFileToThePage() {
        val (activity, overlay) = startWithChat()
        val webView = overlay.findViewById<WebView>(R.id.webView)
        val picked = mutableListOf<Array<Uri>?>()
        assertTrue(shadowOf(webView).webChromeClient!!.onShowFileChooser(webView, ValueCallback { picked += it }, null))
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("*/*", started.intent.type)

        val uri = Uri.parse("content://files/photo.jpg")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The result for the started intent reaches the widget's callback exactly once, holding
        // the picked URI.
        assertEquals(listOf(uri), picked.single()!!.toList())
    }

    @Test
    fun theWidgetsLocationPromptAsksForPermissionAndAnswersThePageOnceGranted() {
        val (activity, overlay) = startWithChat()
        val chrome = shadowOf(overlay.findViewById<WebView>(R.id.webView)).webChromeClient!!
        val answers = mutableListOf<String>()
        val callback = GeolocationPermissions.Callback { origin, allow, retain -> answers += "$origin $allow $retain" }
        val origin = "https://widget.chat.example"
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // past the one-per-second throttle

        chrome.onGeolocationPermissionsShowPrompt(origin, callback)
        val asked = shadowOf(activity).lastRequestedPermission
        // The prompt asks the activity for both fine and coarse location, and the page gets no
        // answer before the result arrives.
        assertEquals(listOf(FINE, COARSE), asked.requestedPermissions.toList())
        assertEquals(emptyList<String>(), answers)

        shadowOf(activity.application).grantPermissions(FINE, COARSE)
        val granted = PackageManager.PERMISSION_GRANTED
        // Granting in the shadow application and then delivering the result answers the pending
        // callback with allow true and retain false.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(granted, granted))
        assertEquals(listOf("$origin true false"), answers)

        // With the permissions already granted, a second prompt is answered at once, with the same
        // values.
        chrome.onGeolocationPermissionsShowPrompt(origin, callback)
        assertEquals(listOf("$origin true false", "$origin true false"), answers)
    }

    private companion object {
        const val FINE = Manifest.permission.ACCESS_FINE_LOCATION
        const val COARSE = Manifest.permission.ACCESS_COARSE_LOCATION
    }
}
