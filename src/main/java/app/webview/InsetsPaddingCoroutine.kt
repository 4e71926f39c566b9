/*
 * Pads a view from system-bar and keyboard insets, picking the rule by the owner's valid flag.
 * Without force the padding applies at once; with force it first suspends 200 ms, so a caller can
 * cancel it before anything changes.
 */
package app.webview

import android.view.View
import kotlinx.coroutines.delay
import androidx.core.graphics.Insets

internal suspend fun applyInsetsPadding(
    force: Boolean,
    owner: BrowserView,
    view: View,
    systemBars: Insets,
    imeInsets: Insets
) {
    if (!force) {
        if (owner.valid) {
            view.setPadding(0, 0, 0, 0)
        } else {
            view.setPadding(0, imeInsets.top, 0, imeInsets.bottom)
        }
        return
    }

    // Suspends only here, so cancelling the job during the wait leaves the padding untouched.
    delay(200L)

    if (owner.valid) {
        view.setPadding(0, 0, 0, systemBars.bottom)
    } else {
        val bottomPadding = maxOf(systemBars.bottom, imeInsets.bottom)
        view.setPadding(0, imeInsets.top, 0, bottomPadding)
    }
}
