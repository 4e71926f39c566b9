package policy

import navigation.WebHost

/**
 * Whether a URL may be loaded in the app's own WebView, from the host's regexInternalExternal
 * rules: a URL an EXTERNAL or CUSTOM rule matches leaves the app, as does every URL when an
 * EXTERNAL rule covers ALL_PAGES and no INTERNAL rule matches it.
 */
object UrlPolicy {
    @JvmStatic
    fun isAllowed(host: WebHost, url: String): Boolean {
        // Anything not http or https, such as tel: or mailto:, never loads here.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false
        }
        var allExternal = false
        var internal = false
        for (rule in host.rules.orEmpty()) {
            if (rule == null) continue
            // Matching is a substring test: key "shop" matches any URL containing it; a rule with
            // no key matches nothing.
            val matches = rule.key != null && url.contains(rule.key)
            when (rule.type) {
                "EXTERNAL" -> if (rule.value == "ALL_PAGES") allExternal = true else if (matches) return false
                "CUSTOM" -> if (matches) return false
                "INTERNAL" -> if (rule.value != "ALL_PAGES" && matches) internal = true
            }
        }
        // An INTERNAL rule whose value is ALL_PAGES never counts as a match here.
        return !allExternal || internal
    }
}
