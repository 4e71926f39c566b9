package app.browser.common

import android.content.Context

/** The config JSON that the app ships (assets/config.json), or null when it has none. */
fun readStoredConfig(context: Context): String? =
    runCatching { context.assets.open("config.json").bufferedReader().use { it.readText() } }.getOrNull()
