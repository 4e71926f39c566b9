/*
 * Collects the shared flow, storing each emitted number as the sink's scale.
 */
package app.ui3

import kotlinx.coroutines.flow.SharedFlow

class CollectJob(val flow: SharedFlow<Any?>, val sink: ScaleHolder) {
    suspend fun run() {
        flow.collect(FloatEmitter(0, sink))
    }
}
