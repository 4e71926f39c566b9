package com.web2native

import android.app.Activity

/**
 * The chat handler. The app creates none until the chat overlay (app/webview/BrowserView.kt)
 * builds; then showConversation opens it over the activity.
 */
class OrufyConnectHandlerUtil {
    fun showConversation(activity: Activity) {
    }
}
