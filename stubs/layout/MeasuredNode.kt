// Stand-in for Compose foundation's ScrollableNode with its DefaultFlingBehavior (invented names layout.MeasuredNode, slot.content = defaultFlingBehavior.flingDecay, private in the library), as WidgetActions' copy uses it.
package layout

import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

interface MeasuredNode : CompositionLocalConsumerModifierNode {
    class Slot(var content: DecayAnimationSpec<Float>)

    val slot: Slot
}
