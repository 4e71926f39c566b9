package app.browser

/** Calls [IconStore.load] for [key], passing null as the second argument. */
internal suspend fun loadConfig(source: IconStore, key: String) {
    // A null second argument is passed on to load unchanged; the key is not checked here.
    source.load(key, null)
}
