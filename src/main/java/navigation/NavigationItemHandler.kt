package navigation

import android.content.res.ColorStateList
import android.view.MenuItem
import android.webkit.WebView
import app.browser.UrlRule
import com.google.android.material.navigation.NavigationView
import policy.UrlPolicy

/**
 * The navigation drawer's item listener: the drawer's item colours, the URL of each item (item id
 * n opens urls[n - 1]) and the screen whose WebView loads them.
 */
class NavigationItemHandler(
    val navigationView: NavigationView,
    val urls: List<String>,
    val webHost: WebHost,
    val itemTextColor: ColorStateList,
    val itemIconTint: ColorStateList?
) : NavigationView.OnNavigationItemSelectedListener {

    /** Re-applies the item colours and loads the item's URL when the policy and the gate allow. */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Colours are re-applied on every selection, before the URL check, so items with no URL
        // keep them too.
        navigationView.setItemTextColor(itemTextColor)
        navigationView.setItemIconTintList(itemIconTint)
        // Item ids start at 1: id 1 opens urls[0]; id 0 or ids past the list are ignored.
        val url = urls.getOrNull(item.itemId - 1) ?: return false
        if (UrlPolicy.isAllowed(webHost, url) && webHost.loadGate.isOpen()) {
            webHost.webView?.loadUrl(url)
        }
        // Returning false leaves the item unchecked in the drawer.
        return false
    }
}

/** The screen a drawer item loads into: its WebView, the URL rules and the gate on loads. */
class WebHost(
    var webView: WebView?,
    val rules: List<UrlRule?>? = null,
    val loadGate: LoadGate = LoadGate()
)

/** Closed while the page may not be replaced (for example while a load is being handled). */
class LoadGate {
    /**
     * Volatile so a close on one thread is seen by a check on another.
     */
    @Volatile
    private var open: Boolean = true

    fun isOpen(): Boolean = open

    fun open() {
        open = true
    }

    fun close() {
        open = false
    }
}
