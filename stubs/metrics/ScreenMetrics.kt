// Stand-in name for Compose UI's Density (invented name metrics.ScreenMetrics).
package metrics

typealias ScreenMetrics = androidx.compose.ui.unit.Density
