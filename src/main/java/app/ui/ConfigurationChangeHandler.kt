/*
 * Re-applies the system bar colours from the page title on every configuration change. The
 * constructor that built the object picks which colour call is used. The Configuration argument is
 * never read; only the stored screen state and page data feed the call.
 */
package app.ui

import android.content.res.Configuration
import app.browser.CardData
import app.browser.WebScreenState
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors

/** Re-applies the page's window style on configuration changes; [kind] 0 uses the newer call, other values the legacy one. */
class ConfigurationChangeHandler : Function1<Configuration, Unit> {
    @JvmField val kind: Int
    @JvmField val webView: WebScreenState
    @JvmField val pageInfo: CardData

    /**
     * Screen state first sets kind 1, so each change makes the legacy call on the plain activity.
     */
    constructor(webView: WebScreenState, pageInfo: CardData) {
        kind = 1
        this.webView = webView
        this.pageInfo = pageInfo
    }

    override fun invoke(configuration: Configuration): Unit {
        when (kind) {
            0 -> {
                val pageInfo = this.pageInfo
                // A null title throws NullPointerException here, on every configuration change.
                val title = pageInfo.title!!
                val title2 = pageInfo.title!!
                setSystemBarColors(title2, title, webView.appCompatActivity)
                return Unit
            }
            else -> {
                val activity = webView.activity
                val pageInfo = this.pageInfo
                val title = pageInfo.title!!
                val title2 = pageInfo.title!!
                setLegacySystemBarColors(activity, title, title2, true)
                return Unit
            }
        }
    }

    /**
     * Page data first sets kind 0, so each change makes the newer call on the AppCompat activity.
     */
    constructor(pageInfo: CardData, webView: WebScreenState) {
        kind = 0
        this.pageInfo = pageInfo
        this.webView = webView
    }
}
