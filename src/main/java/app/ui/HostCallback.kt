/*
 * Serves several host callbacks from one class, with kind choosing the behavior on each invoke.
 * Depending on kind, it builds and caches a layout container or a bottom navigation view on the
 * host, returns the host's settings view, reapplies bar colors after a configuration change, opens
 * a URL, or resumes the permission state. Kinds 0 and 3 create their view only once, so the same
 * view object is returned every time after that.
 */
package app.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import insets.InsetsCallback
import listeners.BannerLayoutListener
import app.browser.WebScreenState
import shared.Offsets
import styles.Styleables
import theming.ThemeEnforcer
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors

class HostCallback(
    @JvmField val host: WebScreenState,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * Any kind other than 0 to 4 falls through to the permission-resume branch; arg is cast
     * differently per kind, so it must match the kind the callback was built with.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> { val ctx = arg as Context
        // Only the first call creates the container; it gets a generated id and spans the parent's
        // width, with a wrapping height.
        if (host.layoutContainer == null) {
            host.layoutContainer = RelativeLayout(ctx).apply {
                id = View.generateViewId()
                layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT
                )

            }
        }
        host.layoutContainer!! }
        1 -> { val config = arg as Configuration
        // Makes the same color choice that setupHost makes at startup: a dynamic theme or a
        // version before API 30 uses the legacy helper.
        val isDynamic = (host.config?.enableDynamicTheme == true)
        val whiteColor = "#FFFFFF"
        val blackColor = "#111111"
        if (!isDynamic && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            setSystemBarColors(blackColor, whiteColor, host.appCompatActivity)
        } else {
            setLegacySystemBarColors(host.activity, whiteColor, blackColor, true)
        }
        Unit
    }
        2 -> { val ctx = arg as Context
        // The page's root layout, out of any earlier parent.
        host.chatSettings!! }
        3 -> { val ctx = arg as Context
        // Built once using themed attributes from the bottom navigation styleable. It is then
        // hidden, flat and white, with a layout listener tied to the host.
        if (host.bannerView == null) {
            host.bannerView = BottomNavigationView(ctx).apply {
                val attributes = ThemeEnforcer.obtainTintedAttributes(
                    context,
                    null,
                    Styleables.BOTTOM_NAVIGATION,
                    2130903164,
                    2131886926
                )
                val typedArray = attributes.wrapped as TypedArray
                setItemHorizontalTranslationEnabled(typedArray.getBoolean(Styleables.ITEM_HORIZONTAL_TRANSLATION_ENABLED, true))
                if (typedArray.hasValue(0)) {
                    minimumHeight = typedArray.getDimensionPixelSize(0, 0)
                }
                typedArray.getBoolean(1, true)
                // The attributes are recycled only after the last read from typedArray.
                attributes.recycle()
                ThemeEnforcer.doOnApplyInsets(this, InsetsCallback(1))
                id = 1026
                setBackgroundColor(Color.parseColor("#ffffff"))
                visibility = View.GONE // initially hidden
                elevation = 0f
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addOnLayoutChangeListener(
                    BannerLayoutListener(host, ctx)
                )
            }
        }
        host.bannerView!! }
        4 -> { val url = arg as String?
        if (host.permissionState.isGranted()) {
            if (url != null) {
                val webView = host.webView
                // The reload is skipped when the WebView already shows this URL or does not exist;
                // a null url keeps the current page.
                if (url != webView?.url && webView != null) {
                    webView.loadUrl(url)
                }
            }

            // Expanded hosts show the web screen in place; others navigate to the mainScreen
            // route.
            if (Offsets.isExpanded(host)) {
                host.showWebScreen()
            } else {
                host.navController?.navigate("mainScreen")
            }
        }
        Unit
    }
        else -> { val navParam = arg as String?
        val permissionState = host.permissionState
        if (permissionState.isGranted() && !permissionState.resumed) {
            permissionState.resume()
        }
        Unit
    }
    }
}
