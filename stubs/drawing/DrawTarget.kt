// Stand-in name for Compose's androidx.compose.ui.graphics.Canvas.
package drawing

typealias DrawTarget = androidx.compose.ui.graphics.Canvas
