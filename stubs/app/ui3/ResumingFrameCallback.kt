// Stand-in for the FrameCallback lambda in Compose's AndroidUiFrameClock.withFrameNanos: it resumes the waiter with onFrame's result.
package app.ui3

import android.view.Choreographer
import kotlinx.coroutines.CancellableContinuation

class ResumingFrameCallback<R>(
    private val co: CancellableContinuation<R>,
    private val clock: Any,
    private val onFrame: (Long) -> R,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        co.resumeWith(runCatching { onFrame(frameTimeNanos) })
    }
}
