package app.browser

/**
 * The main screen's permission/auth gate (WebScreenState.permissionState), read by app.ui.HostCallback
 * kinds 4 and 5 and by setupHost. Nothing known grants it: it stays closed until [resume] is called.
 */
class PermissionGate {
    /**
     * private set: only resume changes it, and only to true, so the gate never closes again.
     */
    var resumed: Boolean = false
        private set

    fun isGranted(): Boolean = resumed

    fun resume() {
        resumed = true
    }
}
