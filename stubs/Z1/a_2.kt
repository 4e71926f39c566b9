// Stand-in for R8's outlines in Z1.a_2: the composite key hash step of Compose UI's Layout (t, handing on to composeutil.KeyHashes) and Intrinsics.checkNotNullParameter (x).
package Z1

import androidx.compose.runtime.Composer
import composeutil.KeyHashes

object a_2 {
    /** R8's outline of Intrinsics.checkNotNullParameter(value, name). */
    fun x(name: String, value: Any?) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name)
    }

    fun t(key: Int, composer: Composer, hash: Int, block: (Any?, Any?) -> Unit) {
        KeyHashes.update<Any?, Any?>(key, composer, hash, block)
    }
}
