/*
 * Handles a string result from the WebView. Positive numbers have the scroll offset added, and
 * once the result passes 500 the WebView is scrolled by the position value.
 */
package app.ui

import android.view.View
import android.webkit.ValueCallback

import app.browser.WebScreenState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class ScrollValueCallback(
    @JvmField val host: WebScreenState,
    @JvmField val position: State<Int>,
    @JvmField val target: MutableState<Any?>,
) : ValueCallback<Any?> {
    override fun onReceiveValue(arg: Any?) { val value = arg as String
        // Text that cannot be parsed becomes -1. For example, "120" with an offset of 400 gives
        // 520, which passes the 500 threshold, while 0 and negative values are kept as they are.
        val numericValue = value.toFloatOrNull() ?: -1f
        val absoluteY = if (numericValue > 0f) {
            numericValue + host.scrollState.offset.floatValue()
        } else {
            numericValue
        }
        val threshold = 500f

        // Scrolling also requires the position to differ from the target and the WebView to be
        // visible.
        if (absoluteY > threshold && StateReads.currentValue(position) != (target.getValue() as Number).toInt()) {
            if (host.webView!!.visibility == View.VISIBLE) {
                host.webView!!.scrollBy(0, (position.getValue() as Number).toInt())
            }
        }
    }
}
