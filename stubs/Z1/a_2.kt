// Stand-in for R8's outline of the composite key hash step of Compose UI's Layout (Z1.a_2.t); hands on to composeutil.KeyHashes.
package Z1

import androidx.compose.runtime.Composer
import composeutil.KeyHashes

object a_2 {
    fun t(key: Int, composer: Composer, hash: Int, block: (Any?, Any?) -> Unit) {
        KeyHashes.update<Any?, Any?>(key, composer, hash, block)
    }
}
