// Stand-ins for Compose's SeekableTransitionState (invented name scrolling.ScrollState), generateDecayAnimationSpec() (scrolling.WrappedBehavior) and an unidentified wrapper (scrolling.Wrapper), as WidgetActions' copies use them; WrappedBehavior hands on to the real function.
package scrolling

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.generateDecayAnimationSpec
import androidx.compose.runtime.State

interface ScrollState {
    /** The seeking transition (its total duration state as position), or null. */
    interface Scroller {
        val position: State<Any?>
    }

    val scroller: Scroller?
    var offset: Long
}

@Suppress("FunctionName")
fun WrappedBehavior(spec: FloatDecayAnimationSpec): DecayAnimationSpec<Float> = spec.generateDecayAnimationSpec()

object Wrapper {
    fun wrap(value: Any?): Any? = value
}
