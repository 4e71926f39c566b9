package app.pelmeto

import android.webkit.WebView
import androidx.compose.foundation.gestures.Orientation
import app.browser.WebScreenState
import geometry.ScrollMetrics
import okhttp3.Headers
import okhttp3.internal.isSensitiveHeader
import scroll.ScrollState
import java.util.regex.Pattern

fun ScrollState.getScrollOffset(): Float {
    return if (layout().direction == Orientation.Horizontal) {
        ScrollMetrics.horizontalOffset(offset())
    } else {
        ScrollMetrics.verticalOffset(offset())
    }
}

// True when the offset sign agrees with the layout's reversed flag.
fun ScrollState.isAtEdge(): Boolean {
    val forward = layout().reversed
    // Offset 0 in a non-reversed layout gives true; offset 5 in a non-reversed layout gives false.
    return if (getScrollOffset() > 0f && forward) true
    else if (!(getScrollOffset() > 0f) && !forward) true
    else false
}

fun loadUrlWithHeaders(
    url: String,
    view: WebView,
    customHeaders: HashMap<String, String>,
    dataObject: WebScreenState,
) {
    try {
        if (url.startsWith("w2n://")) {
            handleW2nUrl(dataObject, url)
            return
        }

        val loadHistoryList = view.copyBackForwardList()
        // At index 0 there is no earlier page, so no Referer is added.
        if (loadHistoryList.currentIndex > 0) {
            val historyUrl = loadHistoryList.getItemAtIndex(
                loadHistoryList.currentIndex
            ).url
            val extraHttpRequestHeaders: MutableMap<String, String> = HashMap()
            extraHttpRequestHeaders["Referer"] = historyUrl
            if (customHeaders.isNotEmpty()) {
                // Custom headers are added after Referer, so a custom "Referer" entry replaces the
                // history URL.
                extraHttpRequestHeaders.putAll(customHeaders)
            }
            view.loadUrl(url, extraHttpRequestHeaders)
        } else {
            if (customHeaders.isNotEmpty()) {
                view.loadUrl(url, customHeaders)
            } else {
                view.loadUrl(url)
            }
        }
    } catch (ignored: Exception) {
        // If anything above throws, the URL is loaded again without any extra headers.
        view.loadUrl(url)
    }
}


fun buildHeaders(vararg inputs: String): Headers {
    // Names and values alternate, so ("Accept", "text/html") is one header and an odd count is
    // rejected.
    require(inputs.size % 2 == 0) { "Expected alternating header names and values" }

    @Suppress("UNCHECKED_CAST")
    val namesAndValues = inputs.clone() as Array<String>
    for (i in namesAndValues.indices) {
        requireNotNull(namesAndValues[i]) { "Headers cannot be null" }
        // Trimming happens before validation, so " Accept " is accepted and stored as "Accept".
        namesAndValues[i] = namesAndValues[i].trim()
    }

    for (i in namesAndValues.indices step 2) {
        val name = namesAndValues[i]
        val value = namesAndValues[i + 1]
        validateHeaderName(name)
        validateHeaderValue(value, name)
    }

    return Headers(namesAndValues)
}

fun validateHeaderName(name: String) {
    require(name.isNotEmpty()) { "name is empty" }
    for (i in name.indices) {
        val c = name[i]
        // Name characters must lie in 0x21–0x7E: spaces, control characters and non-ASCII
        // characters are rejected.
        require(!(c < '\u0021' || c >= '\u007f')) {
            "Unexpected char %#04x at %d in header name: %s".format(c.code, i, name)
        }
    }
}

fun validateHeaderValue(value: String, name: String) {
    for (i in value.indices) {
        val c = value[i]
        // Values allow 0x20–0x7E plus tab; for sensitive header names the error message leaves the
        // value out.
        require(!((c < '\u0020' || c >= '\u007f') && c != '\t')) {
            ("Unexpected char %#04x at %d in %s value".format(c.code, i, name) +
                    if (isSensitiveHeader(name)) "" else ": $value")
        }
    }
}

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

fun throwIllegalStateMessage(message: String) {
    throw IllegalStateException(message)
}

fun matchesUrlRule(url: String, regexList: HashMap<String, String>): Boolean {
    for ((key, value) in regexList) {
        // Every key is compiled again on each call, matching case-insensitively, Unicode included.
        val pattern = Pattern.compile(key, Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)

        when (value) {
            "MULTIPLE_PAGE" -> {
                if (pattern.matcher(url).find()) return true
            }
            "SINGLE_PAGE" -> {
                // A single-page rule must cover the whole URL, so "shop" alone would not match
                // that same URL.
                if (pattern.matcher(url).matches()) return true
            }
            "CUSTOM" -> {
                if (pattern.matcher(url).find()) return true
            }
        }
    }
    // Values other than the three rule names never match, and an empty map gives false.
    return false
}
