// Stand-in names for members of real library types (Composer, PaddingValues, Modifier, Unit) that app/ui/WebViewLoadingContent.kt reads under R8's letters.
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

fun Composer.g(value: Any?): Boolean = changed(value) // Composer.changed(value)
fun Composer.c0(value: Any?) = updateRememberedValue(value) // Composer.updateRememberedValue(value)
fun PaddingValues.a(): Float = calculateBottomPadding().value // PaddingValues.calculateBottomPadding(), in dp
fun Modifier.b(other: Modifier): Modifier = then(other) // Modifier.then(other)
