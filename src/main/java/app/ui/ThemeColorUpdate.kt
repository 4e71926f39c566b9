/*
 * Applies one theme color to the system bars as a coroutine body. invoke makes a fresh instance
 * through create and runs invokeSuspend once with Unit, returning Unit regardless of its result.
 * invokeSuspend formats the color, posts DeferredTask to the UI thread when an overlay controller
 * exists, then takes the modern or legacy bar-color path and registers a ThemeColorObserver on
 * configurationData with the same color string.
 */
package app.ui

import android.os.Build

import app.browser.WebScreenState
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors
import app.ui3.DeferredTask
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ThemeColorUpdate(val state: WebScreenState, completion: Continuation<Any?>?) : F4.j_2(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return ThemeColorUpdate(state, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val lambda = create(scope as CoroutineScope, completion as Continuation<*>) as ThemeColorUpdate
        val result = Unit
        lambda.invokeSuspend(result)
        return result
    }

    override fun invokeSuspend(result: Any?): Any? {
        z4.a_2.e(result)
        val state = this.state
        // Drop the alpha channel and format the color as #RRGGBB
        val rgb = state.activity.getColor(2131034903) and 0xffffff
        val color = String.format("#%06X", *arrayOf<Any>(rgb))
        val overlayActive = state.overlayController != null
        val activity = state.activity
        if (overlayActive) {
            activity.runOnUiThread(DeferredTask(22, state))
        }
        val config = state.config
        // A null disableEdgeToEdge counts as false; only an explicit true forces the legacy path
        // below.
        val isDownloadRedirect = config != null && config.disableEdgeToEdge == true
        val owner = state.appCompatActivity
        // Below Android R (API 30) the legacy path runs even when edge-to-edge is not disabled.
        if (!isDownloadRedirect && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setSystemBarColors(color, color, owner)
            val viewModel = state.configurationSource
            if (viewModel != null) {
                val liveData = viewModel.configurationData
                if (liveData != null) {
                    // The observer gets 0 here and 1 on the legacy path; both paths register it
                    // only when configurationSource and its configurationData are non-null.
                    liveData.e(owner, androidx.lifecycle.b0_2(7, ThemeColorObserver(state, color, 0)))
                }
            }
        } else {
            setLegacySystemBarColors(activity, color, color, true)
            val viewModel = state.configurationSource
            if (viewModel != null) {
                val liveData = viewModel.configurationData
                if (liveData != null) {
                    liveData.e(owner, androidx.lifecycle.b0_2(7, ThemeColorObserver(state, color, 1)))
                }
            }
        }
        return Unit
    }
}
