// Stand-in names for Compose UI's empty Modifier companion and Composer.materialize
// (androidx.compose.ui).
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier

class EmptyModifier private constructor() {
    companion object {
        val INSTANCE: Modifier get() = Modifier
    }
}

object ModifierMaterializer {
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
