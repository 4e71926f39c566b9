package app.pelmeto

import android.util.Base64
import android.webkit.WebView
import app.browser.BackNavigation
import app.browser.WebScreenState
import okhttp3.MediaType
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

fun String.parse(): MediaType {
    val match = MediaType.TYPE_SUBTYPE.matcher(this)
    // Matching starts at index 0 only, so "text/HTML; charset=utf-8" gives type "text" and subtype
    // "html"; anything before the type fails here.
    require(match.lookingAt()) { "No subtype found for: \"$this\"" }
    val type = match.group(1)!!.lowercase(Locale.US)
    val subtype = match.group(2)!!.lowercase(Locale.US)
    val parameterNamesAndValues = ArrayList<String?>()
    val parameter = MediaType.PARAMETER.matcher(this)
    var s = match.end()
    // Each pass matches one parameter from position s onward, so any trailing text that is not a
    // well-formed parameter throws.
    while (s < length) {
        parameter.region(s, length)
        require(parameter.lookingAt()) {
            "Parameter is not formatted correctly: \"${substring(s)}\" for: \"$this\""
        }
        val name = parameter.group(1)
        if (name != null) {
            val token = parameter.group(2)
            val value: String?
            if (token == null) {
                value = parameter.group(3)
            } else if (token.firstOrNull() == '\'' && token.lastOrNull() == '\'' && token.length > 2) {
                // Strip surrounding single quotes.
                value = token.substring(1, token.length - 1)
            } else {
                value = token
            }
            parameterNamesAndValues.add(name)
            parameterNamesAndValues.add(value)
        }
        s = parameter.end()
    }
    // The result is built from the whole original string, not from the lowercased pieces gathered
    // above.
    return MediaType(this)
}

// Returns false when a w2n:// link was handled here, true otherwise.
fun handleW2nUrl(dataObject: WebScreenState, url: String?): Boolean {
    if (url?.startsWith("w2n") == true) {
        // A conversation link is handled only while connectData is enabled; otherwise it falls
        // through to the checks below.
        if (url.startsWith("w2n://orufy-connect") && dataObject.config?.connectData?.enabled == true) {
            dataObject.conversationUtil?.showConversation(dataObject.activity)
            return false
        }
        if (url.startsWith("https") || url.startsWith("http")) {
            return true
        } else if (url.contains("w2n://notification-screen")) {
            // Encoding turns "://" into "%3A%2F%2F", so the whole link fits in one route segment
            // after "notificationScreen/".
            val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
            // Without a nav controller the target is kept in currentScreen and screenPath rather
            // than navigated to.
            if (dataObject.navController == null) {
                dataObject.currentScreen = "notificationScreen"
                val routePath = "/${encodedUrl}"
                dataObject.screenPath = routePath
            }

            dataObject.navController?.navigate("notificationScreen/${encodedUrl}")
            return false
        } else if (url.contains("w2n://download-screen")) {
            // With the download manager disabled the link is still consumed: false is returned and
            // nothing opens.
            if (dataObject.config?.downloadFileManager?.enabled == true) {
                val encodedUrl = URLEncoder.encode(url, StandardCharsets.UTF_8.toString())
                if (dataObject.navController == null) {
                    dataObject.currentScreen = "downloadScreen"
                    val routePath = "/$encodedUrl"
                    dataObject.screenPath = routePath
                }
                dataObject.navController?.navigate("downloadScreen/${encodedUrl}")
            }
            return false
        } else if (url.contains("w2n://go_back")) {
            val view: WebView? = dataObject.webView
            // Back navigation is skipped while the WebView shows this one fixed redirection URL.
            if (view?.url != "https://www.demo-host.example/api/v1/demo/handleDemoRedirection?requestId=REQUEST_ID") {
                if (view!!.canGoBack()) {
                    BackNavigation(dataObject.context, view).execute()
                    // After BackNavigation runs, history is checked again before goBack is called.
                    if (view.canGoBack()) {
                        view.goBack()
                    }
                }
            }
            return false
        } else if (url.contains("w2n://permission")) {
            dataObject.permissionManager.request(url, false)
            return false
        }
    }
    return true
}

fun injectCustomCss(webView: WebView, dataObject: WebScreenState) {
    try {
        if (dataObject.config?.cssValue != "") {
            // Base64 keeps quotes and newlines in the CSS from ending the JavaScript string
            // literal; window.atob decodes it in the page.
            val encoded: String = Base64.encodeToString(
                dataObject.config?.cssValue?.toByteArray(), Base64.NO_WRAP
            )
            webView.loadUrl(
                "javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);" + "var style = document.createElement('style');" + "style.type = 'text/css';" + "style.innerHTML = window.atob('" + encoded + "');" + "parent.appendChild(style)" + "})()"
            )
        }
    } catch (ex: Exception) {
        // Any failure is only printed, so the page stays without the custom style.
        ex.printStackTrace()
    }
}
