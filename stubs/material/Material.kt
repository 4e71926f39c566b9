// Stand-ins for Compose material3's LocalColorScheme (internal in the library:
// this local has its default, lightColorScheme(), which is what the app reads with no MaterialTheme
// around it), rememberSheetState, ModalBottomSheet and Surface, as the copied screens call them with an
// explicit Composer and $default masks.
package material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Surface
import androidx.compose.material3.lightColorScheme
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.SheetValue

object MaterialLocals {
    @JvmField
    val colorScheme = staticCompositionLocalOf { lightColorScheme() }
}

object SheetStates {
    // The sheet starts in the given value and may be hidden.
    fun rememberSheetState(initialValue: SheetValue, composer: Composer): SheetState {
        var state: SheetState? = null
        val block: @Composable () -> Unit = {
            state = rememberStandardBottomSheetState(initialValue = initialValue, skipHiddenState = false)
        }
        @Suppress("UNCHECKED_CAST")
        (block as (Composer, Int) -> Unit)(composer, 0)
        return state!!
    }
}

object ModalSheet {
    // ModalBottomSheet(onDismissRequest, sheetState, content); the other parameters keep their defaults.
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun show(
        onDismissRequest: () -> Unit, modifier: Any?, sheetState: SheetState, maxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        // A ComposableLambda is a Function2 first, so Kotlin's function-arity cast refuses it: call it through its own invoke.
        val body: @Composable ColumnScope.() -> Unit =
            if (content is ComposableLambda) { { content.invoke(this, currentComposer, 0) } }
            else content as @Composable ColumnScope.() -> Unit
        // The caller's changed and defaults masks are not passed on: the block always runs with 0.
        val block: @Composable () -> Unit = {
            ModalBottomSheet(
                onDismissRequest = onDismissRequest,
                sheetState = sheetState,
                content = body,
            )
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}

object Surfaces {
    // Surface(color, content); the other parameters keep their defaults.
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun surface(
        modifier: Any?, shape: Any?, color: Color, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // As with ModalSheet.show, the changed and defaults masks are dropped and 0 is passed.
        val block: @Composable () -> Unit = {
            Surface(color = color, content = content as @Composable () -> Unit)
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
