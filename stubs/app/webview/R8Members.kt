// Stand-in for the obfuscated member that app/webview calls on MutableStateFlow; it names the real member it hands on to.
package app.webview

import kotlinx.coroutines.flow.MutableStateFlow

/** MutableStateFlow.value's setter (StateFlowImpl.updateState(expected = null, new)). */
@Suppress("UNUSED_PARAMETER")
fun <T> MutableStateFlow<T>.j(expected: Any?, value: T) {
    this.value = value
}
