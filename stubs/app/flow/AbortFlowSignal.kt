// Stand-in for kotlinx.coroutines' internal AbortFlowException (kotlinx.coroutines.flow.internal), thrown by a collector to stop collecting.
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.cancellation.CancellationException

class AbortFlowSignal(val owner: FlowCollector<*>) : CancellationException("Flow was aborted, no more elements needed")
