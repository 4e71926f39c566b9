// Stands in for OkHttp's internal okhttp3.internal.isSensitiveHeader (internal in OkHttp 5), which the Headers copy in app/pelmeto/WebViewUtils.kt imports.
package okhttp3.internal

/** True for the headers whose values OkHttp keeps out of messages: Authorization, Cookie, Proxy-Authorization, Set-Cookie. */
fun isSensitiveHeader(name: String): Boolean =
    name.equals("Authorization", ignoreCase = true) ||
        name.equals("Cookie", ignoreCase = true) ||
        name.equals("Proxy-Authorization", ignoreCase = true) ||
        name.equals("Set-Cookie", ignoreCase = true)
