package app.ui

import android.os.Build
import app.browser.CardData
import app.browser.WebScreenState
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors

/**
 * Coroutine that applies the window style once and registers a handler that re-applies it on every
 * configuration change, bound to the host activity's lifecycle.
 */
class WebViewLifecycleSetup(
    @JvmField val webView: WebScreenState,
    @JvmField val pageInfo: CardData,
    completion: D4.d_2<Any?>?,
) : F4.j_2(2, completion), M4.n_2<f6.y_2, D4.d_2<z4.y_2>, Any?> {

    override fun create(value: Any?, completion: D4.d_2<*>): D4.d_2<z4.y_2> {
        @Suppress("UNCHECKED_CAST")
        return WebViewLifecycleSetup(webView, pageInfo, completion as D4.d_2<Any?>)
    }

    override fun invoke(scope: f6.y_2, completion: D4.d_2<z4.y_2>): Any? {
        // Runs the body directly on a fresh instance and returns Unit; the body never suspends.
        val setup = create(scope, completion) as WebViewLifecycleSetup
        val unit = Unit
        setup.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        z4.a_2.e(result)
        val webView = this.webView
        val preferences = webView.config
        // A missing preferences object or a null flag both count as not legacy.
        val legacyMode = if (preferences != null) preferences.disableEdgeToEdge == true else false
        val owner = webView.appCompatActivity
        val pageInfo = this.pageInfo
        // API 30+ uses the newer window style unless the preferences ask for the legacy one.
        if (!legacyMode && Build.VERSION.SDK_INT >= 30) {
            // Throws when the page has no title, before anything is applied.
            val title = pageInfo.title!!
            setSystemBarColors(pageInfo.title!!, title, owner)
            val configurationSource = webView.configurationSource
            if (configurationSource != null) {
                val configurationData = configurationSource.configurationData
                if (configurationData != null) {
                    // The (pageInfo, webView) constructor selects kind 0, so later configuration
                    // changes use the same newer call as this branch.
                    val handler = ConfigurationChangeHandler(pageInfo, webView)
                    val observer = androidx.lifecycle.b0_2(6, handler as (Any?) -> Any?)
                    // Observing with the host activity as owner stops updates once that lifecycle
                    // is destroyed; no handler is registered when either source is null.
                    configurationData.e(owner, observer)
                }
            }
        } else {
            val title = pageInfo.title!!
            val title2 = pageInfo.title!!
            setLegacySystemBarColors(webView.activity, title, title2, true)
            val configurationSource = webView.configurationSource
            if (configurationSource != null) {
                val configurationData = configurationSource.configurationData
                if (configurationData != null) {
                    // The (webView, pageInfo) constructor selects kind 1, matching the legacy call
                    // made here.
                    val handler = ConfigurationChangeHandler(webView, pageInfo)
                    val observer = androidx.lifecycle.b0_2(6, handler as (Any?) -> Any?)
                    configurationData.e(owner, observer)
                }
            }
        }
        return Unit
    }
}
