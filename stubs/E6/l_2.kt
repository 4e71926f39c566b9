// Stand-in for CoroutineContext.plus as R8 staticized it (E6.l_2.u0); hands on to the real operator.
package E6

import kotlin.coroutines.CoroutineContext

object l_2 {
    fun u0(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
