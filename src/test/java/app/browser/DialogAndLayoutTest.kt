/*
 * Inflates the screen's layout resource in a plain AppCompatActivity and checks that it still
 * holds a WebView under the id the code uses. It also checks that DismissDialogListener closes a
 * shown AlertDialog for both kinds, 0 and 1.
 */
package app.browser

import android.content.DialogInterface
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogAndLayoutTest {
    @Test
    fun shippedLayoutAndThemeServeTheScreenAndItsDialogs() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The screen's layout and WebView keep the ids the code names by number.
        val view = LayoutInflater.from(activity).inflate(2131492977, null)
        assertTrue(view.findViewById<android.view.View>(2131296779) is WebView)

        // Either kind dismisses the dialog it answers.
        for (kind in 0..1) {
            val dialog = AlertDialog.Builder(activity).setMessage("Sign in").show()
            assertTrue(dialog.isShowing)
            // The negative button is passed for both kinds. Idling the main looper lets any work
            // the listener posts run before isShowing is read.
            DismissDialogListener(kind).onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
            ShadowLooper.idleMainLooper()
            assertFalse(dialog.isShowing)
        }
    }
}
