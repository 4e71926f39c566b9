// Stand-in name for Compose runtime's MutableState, as the main screen's host and the scroll helpers name it.
package state

typealias ScrollSheet = androidx.compose.runtime.MutableState<Any?>
