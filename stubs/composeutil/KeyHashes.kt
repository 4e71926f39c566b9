// Stand-in for the composite key hash step of Compose UI's Layout (Updater.set with
// ComposeUiNode.SetCompositeKeyHash), once the caller has found the hash new: it remembers the key and
// applies the value to the current node.
package composeutil

import androidx.compose.runtime.Composer

object KeyHashes {
    fun <T, V> update(key: Int, composer: Composer, value: V, block: T.(V) -> Unit) {
        composer.updateRememberedValue(key)
        composer.apply(value, block)
    }
}
