// Stand-in names for Compose UI's Modifier.Companion, Alignment.Companion's constants and materializeModifier under R8's names (b0.*).
package b0

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import modifier.ModifierMaterializer

object i {
    @JvmField val k: Modifier = Modifier
}

object a_2 {
    val k: Alignment get() = Alignment.TopStart
    val o: Alignment get() = Alignment.Center
    val t: Alignment.Vertical get() = Alignment.Top
    val v: Alignment.Horizontal get() = Alignment.Start
}

object m_2 {
    fun d(composer: Composer, modifier: Modifier): Modifier = ModifierMaterializer.materialize(composer, modifier)
}
