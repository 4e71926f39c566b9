// Stand-in name for Compose runtime's SnapshotStateList (androidx.compose.runtime.snapshots).
package snapshots

typealias SnapshotList = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
