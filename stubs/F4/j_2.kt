// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under R8's name (F4.j_2): the base of the lowered coroutine
// bodies in app/ui (ThemeColorUpdate, WebViewLifecycleSetup), which build a fresh instance per run (create) and run its
// body at once (invokeSuspend). The stdlib keeps SuspendLambda internal; these bodies never suspend, so the stand-in is
// a Continuation that runs the body when resumed.
package F4

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

abstract class j_2(@Suppress("UNUSED_PARAMETER") arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, completion: Continuation<*>): Continuation<Unit>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // Even COROUTINE_SUSPENDED goes on as a result; the stdlib stops on it.
        completion?.resumeWith(runCatching { invokeSuspend(result.getOrThrow()) })
    }
}
