// Stand-ins for the internals of Compose animation's Transition.AnimatedContent (androidx.compose.animation),
// which the library keeps internal or private: the transition scope (AnimatedContentTransitionScopeImpl), the
// content of each visible state, the measure policy (AnimatedContentMeasurePolicy) and the size animation
// (SizeModifierElement). They are built on the library's public API: each state's content is shown through
// Transition.AnimatedVisibility with the transform's enter and exit, and gets that AnimatedVisibilityScope,
// since the library's AnimatedContentScope cannot be made outside it; the size animates towards the
// measured size of the content.
package animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import transition.Transition
import androidx.compose.animation.core.Transition as CoreTransition
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform

class AnimatedContentScope(val transition: Transition, var contentAlignment: Alignment)

fun AnimatedItemContent(
    transition: Transition,
    stateForContent: Any?,
    transitionSpec: (Any?) -> Any?,
    rootScope: AnimatedContentScope,
    currentlyVisible: SnapshotStateList<Any?>,
    content: ComposableLambda
): @Composable () -> Unit = {
    val specOnEnter = remember { transitionSpec(rootScope) as ContentTransform }
    val isTarget = transition.segment.targetState == stateForContent
    val exit = remember(isTarget) {
        if (isTarget) ExitTransition.None else (transitionSpec(rootScope) as ContentTransform).initialContentExit
    }
    transition.delegate.AnimatedVisibility(
        visible = { it == stateForContent },
        enter = specOnEnter.targetContentEnter,
        exit = exit
    ) {
        DisposableEffect(this) {
            onDispose { currentlyVisible.remove(stateForContent) }
        }
        content(this, stateForContent, currentComposer, 0)
    }
}

// Measures every child, takes the largest width and height, and places each child by the content alignment.
class AnimatedMeasurePolicy(private val rootScope: AnimatedContentScope) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width, height) {
            for (placeable in placeables) {
                val offset = rootScope.contentAlignment.align(
                    IntSize(placeable.width, placeable.height), IntSize(width, height), LayoutDirection.Ltr
                )
                placeable.place(offset.x, offset.y)
            }
        }
    }
}

fun SizeModifier(
    rootScope: AnimatedContentScope,
    sizeAnimation: CoreTransition<Any?>.DeferredAnimation<IntSize, AnimationVector2D>,
    sizeTransform: State<SizeTransform?>
): Modifier {
    val sizes = HashMap<Any?, IntSize>()
    return Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        val measured = IntSize(placeable.width, placeable.height)
        sizes[rootScope.transition.targetState.value] = measured
        val size = sizeAnimation.animate(
            transitionSpec = {
                val initial = sizes[initialState] ?: measured
                val target = sizes[targetState] ?: measured
                sizeTransform.value?.createAnimationSpec(initial, target) ?: spring()
            },
            targetValueByState = { sizes[it] ?: measured }
        ).value
        val offset = rootScope.contentAlignment.align(measured, size, LayoutDirection.Ltr)
        layout(size.width, size.height) { placeable.place(offset.x, offset.y) }
    }
}
