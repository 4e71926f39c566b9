/*
 * Coroutine body that styles the system bars for a page once and keeps them styled across
 * configuration changes. It picks the newer or the legacy colour call and applies it at once from
 * the page title. It then hands configurationData, together with the AppCompat activity, an
 * observer wrapping a ConfigurationChangeHandler whose constructor order matches that choice, so
 * later changes repeat the same call. The body has no suspension point and completes with Unit.
 */
package app.ui

import android.os.Build
import app.browser.CardData
import app.browser.WebScreenState
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WebViewLifecycleSetup(
    @JvmField val webView: WebScreenState,
    @JvmField val pageInfo: CardData,
    completion: Continuation<Any?>?,
) : F4.j_2(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * The value argument is ignored; the captured screen state and page data are copied into a
     * fresh instance bound to the new completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return WebViewLifecycleSetup(webView, pageInfo, completion as Continuation<Any?>)
    }

    /**
     * Runs the fresh instance's body directly and returns Unit, never a suspended marker.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val setup = create(scope, completion) as WebViewLifecycleSetup
        val unit = Unit
        setup.invokeSuspend(unit)
        return unit
    }

    override fun invokeSuspend(result: Any?): Any? {
        z4.a_2.e(result)
        val webView = this.webView
        val preferences = webView.config
        // A null config, or a null or false disableEdgeToEdge, counts as not legacy, so on API 30
        // and above the newer call is the default.
        val legacyMode = if (preferences != null) preferences.disableEdgeToEdge == true else false
        val owner = webView.appCompatActivity
        val pageInfo = this.pageInfo
        // API 30+ uses the newer window style unless the preferences ask for the legacy one.
        if (!legacyMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val title = pageInfo.title!!
            setSystemBarColors(pageInfo.title!!, title, owner)
            // When configurationSource or its configurationData is null, the bars are styled once
            // and no handler is registered.
            val configurationSource = webView.configurationSource
            if (configurationSource != null) {
                val configurationData = configurationSource.configurationData
                if (configurationData != null) {
                    // Page data first gives kind 0, so later changes repeat the newer call made
                    // just above.
                    val handler = ConfigurationChangeHandler(pageInfo, webView)
                    val observer = androidx.lifecycle.b0_2(6, handler as (Any?) -> Any?)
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
                    // Screen state first gives kind 1, which matches the legacy call made just
                    // above.
                    val handler = ConfigurationChangeHandler(webView, pageInfo)
                    val observer = androidx.lifecycle.b0_2(6, handler as (Any?) -> Any?)
                    configurationData.e(owner, observer)
                }
            }
        }
        return Unit
    }
}
