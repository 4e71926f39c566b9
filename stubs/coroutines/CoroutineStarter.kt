// Stand-in for the stdlib's createCoroutineUnintercepted (kotlin.coroutines.intrinsics) as the copy calls it:
// the block is a compiled suspend lambda taking its receiver and a continuation.
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineStarter {
    @Suppress("UNCHECKED_CAST")
    fun <R, T> createUnintercepted(receiver: R, block: (Any?, Any?) -> Any?, completion: Continuation<T>): Continuation<Unit> =
        (block as suspend R.() -> T).createCoroutineUnintercepted(receiver, completion)
}
