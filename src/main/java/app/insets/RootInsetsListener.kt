package app.insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.webview.BrowserView
import app.webview.applyInsetsPadding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Pads the chat overlay for the system bars and the keyboard whenever its window insets change,
 * in the overlay's coroutine scope (BrowserView.headers).
 */
class RootInsetsListener(val owner: BrowserView) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Read in this dispatch, before the launch, so the coroutine pads for these insets rather
        // than later ones.
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        val imeVisible = insets.isVisible(WindowInsetsCompat.Type.ime())
        // applyInsetsPadding's fourth parameter holds the keyboard insets, its fifth the system bars
        // (its parameter names have them the other way round).
        (owner.headers as CoroutineScope).launch {
            applyInsetsPadding(imeVisible, owner, view, ime, systemBars)
        }
        // Returned unconsumed, so child views still receive the insets.
        return insets
    }
}
