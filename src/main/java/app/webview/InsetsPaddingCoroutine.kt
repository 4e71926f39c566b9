package app.webview

import android.view.View
import f6.A_2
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
            view.setPadding(0, imeInsets.b, 0, imeInsets.d)
        }
        return
    }

    A_2.h(200L)

    if (owner.valid) {
        view.setPadding(0, 0, 0, systemBars.d)
    } else {
        val bottomPadding = maxOf(systemBars.d, imeInsets.d)
        view.setPadding(0, imeInsets.b, 0, bottomPadding)
    }
}
