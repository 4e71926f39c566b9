// Stand-in for R8's merged invokeOnCancellation lambdas of Compose's AndroidUiFrameClock (3: dispatcher.removeFrameCallback, 4: choreographer.removeFrameCallback) and PausableMonotonicFrameClock's Latch (14: remove the awaiter).
package app.core

import android.view.Choreographer
import app.runtime.FrameGate
import app.ui3.ChoreographerFrameClock
import app.ui3.UiDispatcher

class CancelHandler(private val owner: Any, private val kind: Int, private val target: Any) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            3 -> { val d = owner as UiDispatcher; synchronized(d.lock) { d.toRunOnFrame.remove(target) } }
            4 -> ((owner as ChoreographerFrameClock).choreographer as Choreographer).removeFrameCallback(target as Choreographer.FrameCallback)
            14 -> { val g = owner as FrameGate; synchronized(g.lock) { g.awaiters.remove(target) } }
            else -> throw IllegalArgumentException("CancelHandler kind $kind")
        }
    }
}
