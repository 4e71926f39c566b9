// Stand-in for Compose runtime's internal Latch (androidx.compose.runtime), the gate PausableMonotonicFrameClock waits on.
package app.runtime

import kotlin.coroutines.Continuation

class FrameGate {
    val lock = Any()
    var awaiters = mutableListOf<Continuation<Unit>>()
    /**
     * Nothing here closes the gate, so it stays open, unlike Compose's Latch.
     */
    private var open = true

    fun isOpen(): Boolean = synchronized(lock) { open }
}
