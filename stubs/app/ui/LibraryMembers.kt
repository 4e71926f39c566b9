// Stand-in names for members of real library types (Composer, SheetState, MutableStateFlow) that the upload chooser sheet's files in app/ui read under R8's letters.
package app.ui

import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
val Composer.P_3: Int get() = compoundKeyHash // Composer.compoundKeyHash
// SheetState.animateTo(target) (internal), by the public call that takes the sheet to that value
suspend fun SheetState.Companion.a(sheet: SheetState, target: SheetValue) = when (target) {
    SheetValue.Expanded -> sheet.expand()
    // Unlike animateTo, these throw for a skipped state.
    SheetValue.PartiallyExpanded -> sheet.partialExpand()
    SheetValue.Hidden -> sheet.hide()
}

// MutableStateFlow.compareAndSet(expect, update) as the audio branch calls it with no expected value:
// sets the value.
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.j(expect: Any?, update: T) {
    value = update
}
