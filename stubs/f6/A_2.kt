// Stand-in for kotlinx.coroutines' top-level functions as R8 merged them into f6.A_2 (CoroutineScope(), SupervisorJob(), cancel, cancelChildren, delay, launch); each hands on to the real function.
package f6

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object A_2 {
    /** CoroutineScope(context). */
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** SupervisorJob(). */
    fun c(): CompletableJob = SupervisorJob()

    /** CoroutineScope.cancel(cause). */
    fun e(scope: CoroutineScope, cause: CancellationException?) = scope.cancel(cause)

    /** CoroutineContext.cancelChildren(). */
    fun f(context: CoroutineContext) = context.cancelChildren()

    /** delay(timeMillis). */
    suspend fun h(timeMillis: Long) = delay(timeMillis)

    /** launch$default(scope, context, start, block, mask): null arguments take launch's defaults. */
    fun t(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int
    ): Job = scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block)
}
