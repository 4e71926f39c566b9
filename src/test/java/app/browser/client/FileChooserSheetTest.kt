/*
 * Starts MainActivity, reaches the main route, then plays a page's file input by calling the
 * chrome client's onShowFileChooser with hand-built parameters. The chooser sheet is found by its
 * title text in the semantics of every shown window. One test picks a file through the sheet's
 * last button and feeds a result back to the activity. The other dismisses the sheet with back.
 */
package app.browser.client

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.web2native.MainActivity
import com.web2native.R
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import app.ScreenNodes
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** A page's file input opens the chooser sheet of the started app; its choice (or its dismissal) answers the page. */
@RunWith(RobolectricTestRunner::class)
class FileChooserSheetTest {
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val state = activity.dataObject
    /**
     * Each callback call appends its value, so a missing answer or a second one shows up in the
     * list's size.
     */
    private val answers = mutableListOf<Array<Uri>?>()
    private val callback = ValueCallback<Array<Uri>> { answers.add(it) }

    /**
     * One second of looper time in 100 ms steps lets the sheet's animations and effects run to
     * their end.
     */
    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    private fun openSite() {
        state.webView.webViewClient.onPageFinished(state.webView, activity.getString(R.string.site_url))
        idle()
        assertEquals("mainScreen", state.navController!!.currentDestination!!.route)
    }

    /** The page's file input, accepting the given types. */
    private fun request(vararg types: String) {
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf(*types)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT)
        }
        // onShowFileChooser must return true, meaning the app kept the callback and will answer
        // it.
        assertTrue(state.webView.webChromeClient!!.onShowFileChooser(state.webView, callback, params))
        idle()
    }


    private fun sheetShows() = ScreenNodes.nodes().any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Choose an action" } == true }

    @Test
    fun theFilesButtonHandsThePickedFileToThePageAndASecondInputReopensTheSheet() {
        openSite()
        request("image/*")
        assertTrue(sheetShows())
        assertEquals(listOf(true, false, false), with(state.sheetViewModel) { listOf(primaryFlow.value, secondaryFlow.value, tertiaryFlow.value) })
        // The row holds the image button, then the files button (the last clickable in the sheet).
        val buttons = ScreenNodes.nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Role) != null }
        // Buttons are the clickable nodes that carry a Role, and the last of them in the sheet is
        // the files button.
        buttons.last().config[SemanticsActions.OnClick].action!!.invoke()
        idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, started.intent.action)
        assertEquals("image/*", started.intent.type)
        val file = Uri.parse("content://files/picked.jpg")
        // receiveResult returns the picked URI as the result of the started intent, and the page's
        // callback is expected to get it.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(file))
        idle()
        // Exactly one answer must arrive, holding only the picked file, and the sheet must be gone
        // afterwards.
        assertEquals(1, answers.size)
        assertArrayEquals(arrayOf(file), answers[0])
        assertTrue(!sheetShows())

        // An empty accept list makes a fresh request, and the sheet must show again despite the
        // state the first choice left behind.
        request()
        assertTrue(sheetShows())
    }

    @Test
    fun aDismissedSheetAnswersThePageWithNoFile() {
        openSite()
        request()
        assertTrue(sheetShows())
        // Back on the sheet's dialog closes it without any button. Since no button took the
        // request, the page must get null.
        ShadowDialog.getLatestDialog().onBackPressed()
        idle()
        assertEquals(1, answers.size)
        assertNull(answers[0])
        assertTrue(!sheetShows())
    }
}
