// Stand-in for Compose runtime's CompositionScopedCoroutineScopeCanceller (internal): keeps the
// composition's coroutine scope and cancels it when the composition forgets it.
package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

class ScopeHolder(val scope: CoroutineScope) : androidx.compose.runtime.RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() = scope.cancel()

    override fun onAbandoned() = scope.cancel()
}
