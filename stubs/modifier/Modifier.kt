// Stand-in names for Compose UI's Modifier, the empty Modifier companion, Alignment and Composer.materialize
// (androidx.compose.ui).
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

typealias Modifier = androidx.compose.ui.Modifier
typealias Alignment = androidx.compose.ui.Alignment

class EmptyModifier private constructor() {
    companion object {
        val INSTANCE: Modifier get() = Modifier
    }
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
