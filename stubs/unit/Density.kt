// Stand-in name for Compose UI's Density (androidx.compose.ui.unit).
package unit

typealias Density = androidx.compose.ui.unit.Density
