// Stand-in names for Compose runtime's State<Int> (state.ScrollPosition) and MutableState (state.ScrollSheet), as the keyboard scroll and the main screen's host in app/ui name them.
package state

typealias ScrollPosition = androidx.compose.runtime.State<Int>
typealias ScrollSheet = androidx.compose.runtime.MutableState<Any?>
