package app.browser.layout

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

/** Keeps the content clear of the status and navigation bars. */
fun Modifier.windowPadding(): Modifier = systemBarsPadding()
