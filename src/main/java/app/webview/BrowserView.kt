/*
 * Sets up a WebView screen in one of two ways, chosen by constructor. The activity constructor
 * inflates the browser layout, wires its WebView to ChatWidget, inset handling and back handling,
 * and may load a URL from the launching intent and attach the view. The WebScreenState constructor
 * turns stored URL rules and header settings into maps for shouldOpenUrl. The fields hold
 * different types per constructor and each method casts them back, so applyInsets and attach need
 * an activity-built instance and shouldOpenUrl a WebScreenState-built one. Padding jobs share the
 * scope in headers, which attach replaces.
 */
package app.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.webkit.WebView
import android.widget.LinearLayout
import app.browser.WebScreenState
import app.callback.BrowserBackCallback
import app.insets.RootInsetsListener
import app.pelmeto.loadUrlWithHeaders
import app.pelmeto.matchesUrlRule
import app.browser.common.readStoredConfig
import app.webview2.ChatWidget
import com.web2native.R
import org.json.JSONObject
import u1.E_2
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrowserView {
    /**
     * In the activity constructor this holds the inflated layout root, which applyInsets pads and
     * attach adds to the window; in the WebScreenState constructor it holds the EXTERNAL rule map
     * read by shouldOpenUrl.
     */
    val externalUrlRegex: Any?
    val internalUrlRegex: Any?
    val customTabUrlRegex: Any?
    val valid: Boolean
    /**
     * A main-thread coroutine scope in the activity constructor, swapped for a fresh one by
     * attach, and the custom-header map in the WebScreenState constructor; it is the only var
     * field so that attach can replace the scope.
     */
    var headers: Any?
    val dataObject: Any?
    val allPagesMode: Any?


    constructor(connectConfig: ConnectConfig,context: Context,activity:AppCompatActivity){
        // Kept as the activity so attach and applyInsets can cast it back to AppCompatActivity.
        dataObject = activity
        // With valid false, applyInsets pads for the system bars at top and bottom rather than
        // only for the keyboard.
        valid = false
        // Inflated with no parent, so the view stays out of the window until attach adds it to the
        // decor view.
        externalUrlRegex = LayoutInflater.from(activity).inflate(
            R.layout.activity_browser, null
        )
        // Full-size layout params, given bottom gravity just below, which attach passes along with
        // the view.
        internalUrlRegex = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT)
        // SupervisorJob keeps one failed padding job from cancelling the scope; Main.immediate
        // runs view updates at once when already on the main thread.
        headers = CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate
        )
        // Registered as the back callback below and again in attach, and also handed to
        // ChatWidget.
        allPagesMode = BrowserBackCallback(this)
        (internalUrlRegex as LinearLayout.LayoutParams).gravity = Gravity.BOTTOM
        // Holds the layout's WebView; EvaluateJsRunnable casts this field to WebView to run
        // scripts.
        customTabUrlRegex = (externalUrlRegex as View).findViewById<WebView>(R.id.webView)


        E_2.u(
            externalUrlRegex as View,
            RootInsetsListener(this)
        )

        // The last argument lets ChatWidget report an Int? that re-runs applyInsets for this
        // activity, so each report recomputes the padding.
        ChatWidget(customTabUrlRegex as WebView,
            context,
            activity,
            connectConfig,
            externalUrlRegex as View,
            allPagesMode as BrowserBackCallback,
            { applyInsets(dataObject as AppCompatActivity, it) })

        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when that activity is destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, (allPagesMode as BrowserBackCallback))

        val intent = activity.getIntent()
        // Only a launch intent carrying openURL loads a page and attaches the view here; otherwise
        // the view stays detached.
        if (intent.hasExtra("openURL")){
            (customTabUrlRegex as WebView).loadUrl("${activity.getIntent().getStringExtra("openURL")}")
            attach(activity)
        }
        // The script evaluated is the URL extra, not POST_MESSAGE itself; if URL is absent the
        // string template yields the text null.
        if (intent.hasExtra("POST_MESSAGE")){
            (customTabUrlRegex as WebView).evaluateJavascript("${intent.getStringExtra("URL")}",null)
        }


    }


    constructor(webScreenState: WebScreenState){
        dataObject = webScreenState

        var internalPages = HashMap<String, String>()
        var externalPages = HashMap<String, String>()
        var customTabPages = HashMap<String, String>()
        var internalPagesLoaded = false
        // Null means no ALL_PAGES rule was seen; true or false records whether the last such rule
        // was EXTERNAL or INTERNAL.
        var allPages: Boolean? = null

        try {

            val settings = webScreenState.config?.regexInternalExternal?.rules
            if (settings != null) {
                // Rules are read in order, so a later ALL_PAGES rule overrides an earlier one and
                // a repeated key keeps its last value; for example EXTERNAL ALL_PAGES then
                // INTERNAL ALL_PAGES leaves allPages false. Null rules and rules with a null key
                // or value are skipped.
                settings.forEach {
                    if (it != null) {
                        if (it.type == "EXTERNAL") {
                            if (it.value == "ALL_PAGES") {
                                allPages = true
                            } else {
                                if (it.key != null && it.value != null) {
                                    externalPages[it.key!!] = it.value!!
                                }
                            }
                        } else if (it.type == "INTERNAL") {
                            if (it.value == "ALL_PAGES") {
                                allPages = false
                            } else {
                                if (it.key != null && it.value != null) {
                                    internalPages[it.key!!] = it.value!!
                                }
                            }
                        } else if (it.type == "CUSTOM") {
                            // CUSTOM has no ALL_PAGES case: that value is stored like any other
                            // pattern in the custom-tab map.
                            if (it.key != null && it.value != null) {
                                customTabPages[it.key!!] = it.value!!
                            }
                        }
                    }
                }
            }
            // Reached only if the loop ends without an exception; on failure valid stays false,
            // yet any maps filled so far are still stored below.
            internalPagesLoaded = true

        } catch (e: Exception) {
            e.printStackTrace()
        }

        externalUrlRegex = externalPages
        internalUrlRegex = internalPages
        customTabUrlRegex = customTabPages
        valid = internalPagesLoaded
        allPagesMode = allPages

        /** Custom Header**/
        val context = webScreenState.context
        val customHeaders = HashMap<String, String?>()
        val initialPayload = readStoredConfig(context)
        if (initialPayload != null) {
                // Parsed outside the try block, so a malformed stored payload throws from this
                // constructor.
                val data: JSONObject = JSONObject(initialPayload)

            if (data.has("customHeaders")) {
                val headers = data.getJSONObject("customHeaders")
                headers.keys().forEach {
                    val value = headers.getString(it)
                    // Values are placeholders or literals: an entry X-OS mapped to OS_TYPE yields
                    // the header X-OS: Android, DEVICE_ID becomes the device's ANDROID_ID,
                    // PLAYER_ID yields nothing, and any other value is sent as is.
                    val result: String? = when (value) {
                        "PLAYER_ID" -> null
                        "DEVICE_ID" -> android.provider.Settings.Secure.getString(
                            context.contentResolver,
                            android.provider.Settings.Secure.ANDROID_ID
                        )
                        "OS_TYPE" -> "Android"
                        else -> headers.getString(it)
                    }
                    // Null results, from PLAYER_ID or a missing ANDROID_ID, are left out, so the
                    // map passed to loadUrlWithHeaders holds no null values.
                    if (result!=null){
                        customHeaders[it] = result
                    }
                }
            }
        }
        headers = customHeaders
    }

    /**
     * Decides where a navigation to action goes: another app, a custom tab, or this WebView
     * through loadUrlWithHeaders with the custom headers.
     */
    fun shouldOpenUrl(view: WebView, action: String){
        val validForIntent = valid
        val externalPages = externalUrlRegex as HashMap<String, String>
        val internalPages = internalUrlRegex as HashMap<String, String>
        val externalTabPages = customTabUrlRegex as HashMap<String, String>
        val allPagesMode = allPagesMode as Boolean?
        val customHeaders = headers as HashMap<String, String>
        val webScreenState = dataObject as WebScreenState



        // Rules are consulted only when parsing succeeded and some external, custom-tab or
        // EXTERNAL ALL_PAGES rule exists; with internal rules alone every URL loads in the
        // WebView.
        if (validForIntent && (externalPages.isNotEmpty() || externalTabPages.isNotEmpty() || allPagesMode == true)) {
            // An external match wins over every other rule.
            val isExternal = matchesUrlRule(action, externalPages)
            val context = webScreenState.context
            if (isExternal) {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action))
                // NEW_TASK lets startActivity work even when the context is not an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                webScreenState.stateHolder.flow.j(null, true)
                context.startActivity(intent)
                return
            } else {
                val handleDemoRedirection =
                    "https://www.builder.example/api/v1/demo/handleDemoRedirection?requestId=DEMO_REQUEST_ID"

                // Internal matches and the two fixed URLs take this empty branch and fall through
                // to the WebView load at the end.
                if ((internalPages.isNotEmpty() && matchesUrlRule(
                        action,
                        internalPages
                    )) ||
                    action == handleDemoRedirection ||
                    action == "https://customer-site.example/"
                ) {

                }
                else {
                    val activity = webScreenState.activity

                    val isInCustomTabs = matchesUrlRule(action, externalTabPages)

                    // A custom-tab match opens the URL in a custom tab and returns.
                    if (isInCustomTabs) {
                        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
                        val url: Uri = Uri.parse(action)
                        // launchUrl throws ActivityNotFoundException when the pinned package
                        // cannot handle it, so the catch hands the URL to any viewer.
                        try {
                            customTabsIntent.intent.setPackage("com.android.chrome") // Opens in Chrome directly
                            customTabsIntent.launchUrl(activity, url)
                        } catch (e: Exception) {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, url)) // Fallback to browser
                        }
                        return
                    }

                    // Unmatched URLs follow ALL_PAGES: null opens a custom tab, true opens another
                    // app, false falls through to the WebView. For example, with no ALL_PAGES rule
                    // a URL matching no pattern opens in a custom tab.
                    if (allPagesMode == null) {
                        val customTabsIntent: CustomTabsIntent = CustomTabsIntent.Builder().build()
                        val url: Uri = Uri.parse(action)
                        try {
                            customTabsIntent.intent.setPackage("com.android.chrome") // Opens in Chrome directly
                            customTabsIntent.launchUrl(activity, url)
                        } catch (e: Exception) {
                            activity.startActivity(Intent(Intent.ACTION_VIEW, url)) // Fallback to browser
                        }
                        return
                    } else if (allPagesMode) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(action))
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        context.startActivity(intent)
                        return
                    }
                }
            }
        }
        // Reached for internal matches, ALL_PAGES false, failed parsing or no routing rules.
        loadUrlWithHeaders(action,view,customHeaders,webScreenState)
    }


    /**
     * Recomputes the layout root's padding on the main thread. A positive y waits 200 ms first;
     * cancelChildren drops any earlier job still waiting, so a burst of calls applies only the
     * last one.
     */
    fun applyInsets(activity: Activity,y: Int?){
        (headers as CoroutineScope).coroutineContext.cancelChildren()
        (headers as CoroutineScope).launch {
            var keyboardVisible = false
            if ((y ?: 0) > 0) {
                delay(200L)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = activity.windowManager.currentWindowMetrics
                val insets = metrics.windowInsets
                val systemBars = insets.getInsets(WindowInsets.Type.systemBars())
                val imeInsets = insets.getInsets(WindowInsets.Type.ime())
                keyboardVisible = imeInsets.bottom > 0
                // With valid true only the keyboard pads the bottom; otherwise the top gets the
                // status bars and the bottom the larger of bars and keyboard, so bars of 48 and a
                // keyboard of 800 give 800.
                if (valid) {
                    (externalUrlRegex as View).setPadding(
                        0, 0, 0,
                        if (keyboardVisible) imeInsets.bottom else 0
                    )
                } else {
                    val bottomPadding = maxOf(systemBars.bottom, imeInsets.bottom)
                    (externalUrlRegex as View).setPadding(0, systemBars.top, 0, bottomPadding)
                }
            } else {
                // ---- Legacy fallback (below API 30) ----
                val resources = activity.resources

                // Navigation bar height
                val navBarId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                // getIdentifier returns 0 when the dimension is unknown, which leaves that height
                // at 0.
                val navBarHeight = if (navBarId > 0) resources.getDimensionPixelSize(navBarId) else 0

                // Status bar height
                val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = if (statusBarId > 0) resources.getDimensionPixelSize(statusBarId) else 0

                // Detect if gesture navigation is active
                val gestureNav =
                    Settings.Secure.getInt(
                        activity.contentResolver,
                        "navigation_mode",
                        0
                    ) == 2

                val topPadding = statusBarHeight
                // A y value from the caller takes the place of the navigation bar height.
                val bottomPadding = y ?: navBarHeight

                if (valid) {
                    (externalUrlRegex as View).setPadding(0, 0, 0, y ?: 0)
                } else {
                    // Gesture navigation with no y gives no padding at all; any y, even 0, takes
                    // the normal branch.
                    if (gestureNav && y == null) {
                        (externalUrlRegex as View).setPadding(0, 0, 0, 0)
                    } else {
                        // Normal: apply status + navbar insets
                        (externalUrlRegex as View).setPadding(0, topPadding, 0, bottomPadding)
                    }
                }
            }
        }
    }

    /**
     * Adds the layout root to the window's decor view. The old scope is cancelled outright and
     * replaced, since a cancelled scope cannot launch again; the view must have no parent yet, as
     * addView throws otherwise.
     */
    fun attach(activity: Activity) {
        (headers as CoroutineScope).cancel(null)
        headers = CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate
        )
        val rootView = activity.window.decorView as ViewGroup
        rootView.addView(
            (externalUrlRegex as View),
            internalUrlRegex as LinearLayout.LayoutParams
        )
        // For an activity-built instance valid is false, so padding is applied once here with no y
        // value.
        if (!valid){
          applyInsets((dataObject as AppCompatActivity),null)
        }
        (dataObject as AppCompatActivity).onBackPressedDispatcher.addCallback(dataObject as AppCompatActivity,allPagesMode as BrowserBackCallback)
    }
}
