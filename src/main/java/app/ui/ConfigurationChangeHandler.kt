package app.ui

import android.content.res.Configuration
import app.browser.CardData
import app.browser.WebScreenState
import app.components.WebViewUi

/** Re-applies the page's window style on configuration changes; [kind] 0 uses the newer call, other values the legacy one. */
class ConfigurationChangeHandler : M4.k_2<Configuration, z4.y_2> {
    /**
     * Set only by the constructors: 1 for (webView, pageInfo), 0 for (pageInfo, webView).
     */
    @JvmField val kind: Int
    @JvmField val webView: WebScreenState
    @JvmField val pageInfo: CardData

    constructor(webView: WebScreenState, pageInfo: CardData) {
        kind = 1
        this.webView = webView
        this.pageInfo = pageInfo
    }

    override fun invoke(configuration: Configuration): z4.y_2 {
        when (kind) {
            0 -> {
                val pageInfo = this.pageInfo
                // Throws if the page has no title; the same title is passed for both text
                // arguments.
                val title = pageInfo.title!!
                val title2 = pageInfo.title!!
                WebViewUi.applyWindowStyle(title2, title, webView.hostActivity)
                return z4.y_2.a
            }
            else -> {
                val activity = webView.activity
                val pageInfo = this.pageInfo
                val title = pageInfo.title!!
                val title2 = pageInfo.title!!
                WebViewUi.applyLegacyWindowStyle(activity, title, title2, true)
                return z4.y_2.a
            }
        }
    }

    constructor(pageInfo: CardData, webView: WebScreenState) {
        kind = 0
        this.pageInfo = pageInfo
        this.webView = webView
    }
}
