// Stand-in for Compose UI's LocalLayoutDirection (androidx.compose.ui.platform) under the name the copied
// code uses. ComposeRestart.java is the restart block of the copied Canvas.
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

object PlatformLocals {
    val layoutDirection: ProvidableCompositionLocal<LayoutDirection> get() = LocalLayoutDirection
}
