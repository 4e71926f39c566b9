// Stand-in for Compose UI's LocalDensity (invented name platform.Locals.metricsLocal), as WidgetActions' copy of ScrollableNode.updateDefaultFlingBehavior reads it.
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density

object Locals {
    val metricsLocal: ProvidableCompositionLocal<Density> get() = LocalDensity
}
