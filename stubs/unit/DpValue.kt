// Stand-in name for Compose's Dp (unit.DpValue), as app/ui/ScrollPositionContinuation.kt builds it.
package unit

typealias DpValue = androidx.compose.ui.unit.Dp
