// Stand-in name for Compose UI's LayoutDirection (androidx.compose.ui.unit).
package unit

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection
