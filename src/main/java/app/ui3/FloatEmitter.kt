/*
 * Kind 0 stores each emitted number as a float in the holder's scale.
 */
package app.ui3

import app.flow.AbortFlowSignal
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FloatEmitter(val kind: Int, val target: Any) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val v = (value as Number).toFloat()
                (target as ScaleHolder).scale.setFloatValue(v)
            }
            else -> {
                val floatRef = target as Ref.ObjectRef<Any?>
                floatRef.element = value

                // Any other kind keeps only the first value: it saves the value in the reference
                // and throws to stop collection.
                throw AbortFlowSignal(this)
            }
        }
    }
}
