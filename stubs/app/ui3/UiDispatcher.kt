// Stand-in for Compose's androidx.compose.ui.platform.AndroidUiDispatcher with its private frame-callback batch (lock, toRunOnFrame, scheduledFrameDispatch, dispatchCallback); dispatching hands on to a real AndroidUiDispatcher.
package app.ui3

import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class UiDispatcher(private val delegate: AndroidUiDispatcher) : CoroutineDispatcher() {
    val choreographer: Choreographer get() = delegate.choreographer
    val lock = Any()
    val toRunOnFrame = mutableListOf<Choreographer.FrameCallback>()
    var frameScheduled = false
    val dispatchCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val callbacks = synchronized(lock) {
            frameScheduled = false
            toRunOnFrame.toList().also { toRunOnFrame.clear() }
        }
        // Unlike AndroidUiDispatcher's, this runs no dispatched tasks, only frame callbacks.
        callbacks.forEach { it.doFrame(frameTimeNanos) }
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) = delegate.dispatch(context, block)
}
