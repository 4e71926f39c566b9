// Stand-in name for Compose's androidx.compose.ui.graphics.layer.GraphicsLayer.
package app.graphics

typealias LayerOwner = androidx.compose.ui.graphics.layer.GraphicsLayer
