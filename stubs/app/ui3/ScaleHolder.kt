// Stand-in for Compose's internal MotionDurationScaleImpl (androidx.compose.ui.platform): a MotionDurationScale whose factor is a MutableFloatState.
package app.ui3

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.MotionDurationScale

class ScaleHolder : MotionDurationScale {
    val scale: MutableFloatState = mutableFloatStateOf(1f)

    override val scaleFactor: Float get() = scale.floatValue
}

fun MutableFloatState.setFloatValue(value: Float) { floatValue = value } // MutableFloatState.floatValue's setter
