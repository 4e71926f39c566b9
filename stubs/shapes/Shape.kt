// Stand-in name for Compose UI's Shape (androidx.compose.ui.graphics).
package shapes

typealias Shape = androidx.compose.ui.graphics.Shape
