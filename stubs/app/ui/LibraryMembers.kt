// Stand-in names for members of real library types (Composer, ModifierNodeElement, SheetState, ActivityResultLauncher) that the upload chooser sheet's files in app/ui read under R8's letters.
package app.ui

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ModifierNodeElement

fun Composer.y(): Boolean = skipping // Composer.skipping
fun Composer.N() = skipToGroupEnd() // Composer.skipToGroupEnd()
@OptIn(InternalComposeApi::class)
val Composer.P_3: Int get() = compoundKeyHash // Composer.compoundKeyHash
fun Composer.n(): CompositionLocalMap = currentCompositionLocalMap // Composer.currentCompositionLocalMap
val Composer.a: Applier<*> get() = applier // Composer.applier
fun Composer.W() = startReusableNode() // Composer.startReusableNode()
val Composer.O_3: Boolean get() = inserting // Composer.inserting
fun <T> Composer.m(factory: () -> T) = createNode(factory) // Composer.createNode(factory)
fun Composer.f0() = useNode() // Composer.useNode()
fun Composer.I(): Any? = rememberedValue() // Composer.rememberedValue()
fun Composer.S(key: Int) = startReplaceGroup(key) // Composer.startReplaceGroup(key)
fun Composer.q(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup() // ComposerImpl.end(isNode): endNode() or endReplaceGroup()
fun ModifierNodeElement<*>.b(other: Modifier): Modifier = then(other) // Modifier.then(other)
suspend fun SheetState.b() = hide() // SheetState.hide()
// SheetState.animateTo(target) (internal), by the public call that takes the sheet to that value
suspend fun SheetState.Companion.a(sheet: SheetState, target: SheetValue) = when (target) {
    SheetValue.Expanded -> sheet.expand()
    SheetValue.PartiallyExpanded -> sheet.partialExpand()
    SheetValue.Hidden -> sheet.hide()
}
fun <I> ActivityResultLauncher<I>.Z(input: I) = launch(input) // ActivityResultLauncher.launch(input)

// MutableStateFlow.compareAndSet(expect, update) as the audio branch calls it with no expected value:
// sets the value.
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.j(expect: Any?, update: T) {
    value = update
}
