// Stand-in for Compose animation's Transition (androidx.compose.animation.core) as the copied AnimatedContent
// reads it: transitionState.currentState (the library keeps transitionState internal), targetState as a
// State, and segment. Also IntSize's vector converter; DeferredAnimations.java holds createDeferredAnimation.
package transition

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize
import androidx.compose.animation.core.Transition as CoreTransition

class Transition(val delegate: CoreTransition<Any?>) {
    val transitionState: CurrentState = CurrentState()

    val targetState: State<Any?> = object : State<Any?> {
        override val value: Any? get() = delegate.targetState
    }

    val segment: CoreTransition.Segment<Any?> get() = delegate.segment

    inner class CurrentState {
        val currentState: Any? get() = delegate.currentState
    }
}

object VectorConverters {
    val intSize: TwoWayConverter<IntSize, AnimationVector2D> get() = IntSize.VectorConverter
}
