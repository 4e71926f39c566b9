/*
 * Drives the WebView's client, its chrome client and the JS bridge directly, answers the dialogs
 * they raise, and checks what reached the page or the callback objects. Platform dialogs are found
 * through Robolectric's ShadowAlertDialog and ShadowDialog, which give the latest dialog shown, so
 * each step idles the looper before looking one up. The confirm prompt is instead found and
 * clicked through Compose semantics. Handlers and callbacks are test doubles that record into
 * lists, so the exact order and count of answers are asserted.
 */
package app.browser.web

import android.Manifest
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.util.TypedValue
import androidx.core.graphics.ColorUtils
import java.util.Calendar
import android.webkit.GeolocationPermissions
import android.webkit.HttpAuthHandler
import android.webkit.JsResult
import app.ScreenNodes.click
import app.ScreenNodes.settle
import app.ScreenNodes.text
import android.widget.EditText
import android.widget.LinearLayout
import com.web2native.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The page's dialogs: HTTP sign-in, the date picker of the JS bridge, and the location prompt. */
@RunWith(RobolectricTestRunner::class)
class PageDialogsTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    private val webView = state.webView

    /**
     * Runs every task due now on the main looper without advancing its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Records each answer as one string, so a single list shows which method ran and the
     * credentials passed.
     */
    private class RecordingAuthHandler : HttpAuthHandler() {
        val answers = mutableListOf<String>()
        override fun proceed(username: String, password: String) { answers += "proceed $username $password" }
        override fun cancel() { answers += "cancel" }
    }

    /**
     * Host and realm are fixed; the dialog is read only after idling, since getLatestAlertDialog
     * returns whatever was shown last.
     */
    private fun askForSignIn(handler: HttpAuthHandler): AlertDialog {
        webView.webViewClient.onReceivedHttpAuthRequest(webView, handler, "example.com", "Staff")
        idle()
        return ShadowAlertDialog.getLatestAlertDialog()
    }

    @Test
    fun signInProceedsWithTheTypedNameAndPasswordAndCancelCancels() {
        val handler = RecordingAuthHandler()
        val dialog = askForSignIn(handler)
        assertTrue(dialog.isShowing)
        // The dialog's custom view is a LinearLayout with the name field first and the password
        // field second; reordering that layout breaks these casts.
        val fields = shadowOf(dialog).view as LinearLayout
        (fields.getChildAt(0) as EditText).setText("ann")
        (fields.getChildAt(1) as EditText).setText("secret")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("proceed ann secret"), handler.answers)

        // A fresh handler shows the cancel button records only cancel, with no proceed.
        val other = RecordingAuthHandler()
        askForSignIn(other).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(listOf("cancel"), other.answers)
    }

    @Test
    fun bridgeDatePickersAnswerThePagesCallback() {
        // The bridge takes a JSON message: mode date opens a DatePickerDialog, and callback names
        // the window function that receives the result.
        state.bridge.postMessage("{\"type\":\"DATE_TIME_PICKER\",\"mode\":\"date\",\"callback\":\"cb\"}")
        idle()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        assertTrue(picker.isShowing)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val js = shadowOf(webView).lastEvaluatedJavascript
        // The result returns as evaluated JS that calls window.cb only when it exists, passing a
        // JSON object tagged with the request type.
        assertTrue(js, js.startsWith("window.cb && window.cb({") && js.contains("\"type\":\"DATE_TIME_PICKER\""))
        // The reported month counts from 1, as the timestamp's does.
        val date = Calendar.getInstance().run { "${get(Calendar.YEAR)}-${get(Calendar.MONTH) + 1}-${get(Calendar.DAY_OF_MONTH)}" }
        assertTrue(js, js.contains("\"date\":\"$date\""))

        // Date then time: the time dialog (style PickerDialogTheme) shows its buttons readable on its background.
        state.bridge.postMessage("{\"type\":\"DATE_TIME_PICKER\",\"mode\":\"datetime\",\"callback\":\"cb\"}")
        idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val time = ShadowDialog.getLatestDialog() as TimePickerDialog
        // Resolves the time dialog theme's colorBackground to an ARGB int; both button text
        // colours must reach a contrast of at least 3.0 against it.
        val background = TypedValue().also { time.context.theme.resolveAttribute(android.R.attr.colorBackground, it, true) }.data
        for (button in listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE)) {
            val text = time.getButton(button).currentTextColor
            assertTrue(Integer.toHexString(text), ColorUtils.calculateContrast(text, background) >= 3.0)
        }
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The final datetime callback still carries the date picked in the first dialog.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("\"date\":\"$date\""))
    }

    @Test
    fun pageConfirmShowsItsMessageOkConfirmsAndCancelCancels() {
        // The confirm is found with text() and click() on the composition, so the main screen is
        // reached first.
        webView.webViewClient.onPageFinished(webView, "https://example.com/")
        settle()
        val confirmed = mutableListOf<Boolean>()
        // Each call builds a JsResult whose receiver records the answer, then passes it to
        // onJsConfirm, which returns true to say the app shows its own prompt.
        fun confirm() = JsResult { confirmed += it.result }.also {
            assertTrue(webView.webChromeClient!!.onJsConfirm(webView, "https://example.com/", "Leave this page?", it))
            settle()
        }
        confirm()
        assertNotNull(text("Leave this page?"))
        click(activity.getString(android.R.string.ok))
        // OK answered through the receiver with true.
        assertEquals(listOf(true), confirmed)
        val second = confirm()
        click(activity.getString(android.R.string.cancel))
        // Robolectric's JsResult records a cancel instead of answering the receiver.
        assertTrue(shadowOf(second).wasCancelled())
        // Cancel also closes the prompt.
        assertNull(text("Leave this page?"))
    }

    @Test
    fun locationPromptAsksForThePermissionThenGrantsOnceHeld() {
        val answers = mutableListOf<Boolean>()
        // Records only the allow flag of each answer.
        val callback = GeolocationPermissions.Callback { _, allow, _ -> answers += allow }
        webView.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://example.com", callback)
        // Without the permission held, the prompt requests it under locationRequestCode and
        // answers the callback false at once, the first entry of answers.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION))
        assertEquals(state.locationRequestCode, asked.requestCode)

        // Once the permission is granted, the same prompt answers true straight away, without a
        // new request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        webView.webChromeClient!!.onGeolocationPermissionsShowPrompt("https://example.com", callback)
        assertEquals(listOf(false, true), answers)
    }
}
