/*
 * Supplies frame callbacks to suspending code in two modes chosen by the constructor. Kind 0 waits
 * on an Android Choreographer, and it batches through a UiDispatcher when one drives that same
 * choreographer. Kind 1 forwards to another FrameClock, but first waits while its FrameGate is
 * closed. In both modes withFrame returns whatever onFrame computes from the frame time.
 */
package app.ui3

import android.view.Choreographer
import app.core.CancelHandler
import app.runtime.FrameClock
import app.runtime.FrameClockKey
import app.runtime.FrameGate
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * choreographer and state are untyped because they hold a Choreographer and an optional
 * UiDispatcher for kind 0, or a FrameClock and a FrameGate for kind 1; every cast below relies on
 * kind matching these.
 */
class ChoreographerFrameClock private constructor(val kind: Int, val choreographer: Any, val state: Any?) : FrameClock {
    constructor(choreographer: Choreographer, state: UiDispatcher?) : this(0, choreographer, state)
    constructor(frameClock: FrameClock) : this(1, frameClock, FrameGate())

    private suspend fun <R> awaitFrame(onFrame: (Long) -> R): R {
        return suspendCancellableCoroutine { co ->
            val dispatcher = state as UiDispatcher? ?: co.context[ContinuationInterceptor] as? UiDispatcher
            val postFrameCallback = ResumingFrameCallback(co, this, onFrame)
            // Batching is used only when the dispatcher posts to this very choreographer;
            // otherwise the callback is posted on its own.
            if (dispatcher == null || dispatcher.choreographer != choreographer) {
                (choreographer as Choreographer).postFrameCallback(postFrameCallback)
                co.invokeOnCancellation(CancelHandler(this, 4, postFrameCallback))
            } else {
                synchronized(dispatcher.lock) {
                    dispatcher.toRunOnFrame.add(postFrameCallback)
                    // frameScheduled lets many waiters share one post: two withFrame calls made
                    // before the next frame both land in toRunOnFrame, but dispatchCallback is
                    // posted only once.
                    if (!dispatcher.frameScheduled) {
                        dispatcher.frameScheduled = true
                        dispatcher.choreographer.postFrameCallback(dispatcher.dispatchCallback)
                    }
                }
                co.invokeOnCancellation(CancelHandler(dispatcher, 3, postFrameCallback))
            }
        }
    }

    override val key: CoroutineContext.Key<*>
        get() = when (kind) {
            0 -> FrameClockKey
            else -> FrameClockKey
        }

    override suspend fun <R> withFrame(onFrame: (Long) -> R): R {
        return when (kind) {
            0 -> awaitFrame(onFrame)
            else -> {
                val gate = state as FrameGate
                // While the gate is closed, the continuation is parked in awaiters until resumed
                // from outside; an open gate goes straight to the wrapped clock.
                if (!gate.isOpen()) {
                    suspendCancellableCoroutine<Unit> { co ->
                        synchronized(gate.lock) {
                            (gate.awaiters as MutableList<Any?>).add(co)
                        }
                        co.invokeOnCancellation(CancelHandler(gate, 14, co))
                    }
                }
                (choreographer as FrameClock).withFrame(onFrame)
            }
        }
    }
}
