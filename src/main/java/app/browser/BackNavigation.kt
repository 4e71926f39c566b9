package app.browser

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

/**
 * Readies the page for a step back on the page's `w2n://go_back` link: the current load stops and
 * the soft keyboard the page may have opened closes. The step back itself is the caller's
 * (`view.goBack()`), so the link goes back once.
 */
class BackNavigation(private val context: Context, private val view: WebView) {
    fun execute() {
        view.stopLoading()
        // as? leaves keyboard null when the service is missing or of another type; the hide is
        // then skipped.
        val keyboard = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        keyboard?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
