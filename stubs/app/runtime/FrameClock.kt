// Stand-in name for Compose's androidx.compose.runtime.MonotonicFrameClock (withFrame = withFrameNanos) and its Key.
package app.runtime

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext

interface FrameClock : MonotonicFrameClock {
    suspend fun <R> withFrame(onFrame: (Long) -> R): R

    override suspend fun <R> withFrameNanos(onFrame: (frameTimeNanos: Long) -> R): R = withFrame(onFrame)
}

val FrameClockKey: CoroutineContext.Key<*> = MonotonicFrameClock.Key
