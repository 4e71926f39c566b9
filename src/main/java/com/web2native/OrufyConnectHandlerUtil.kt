package com.web2native

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.webview.BrowserView
import app.webview.ConnectConfig

/**
 * The chat handler: holds the chat config and opens the chat overlay (app/webview/BrowserView.kt)
 * over an activity. The overlay registers activity-result launchers when it is built, which
 * AndroidX allows only before the activity is started: call [prepare] from onCreate when the chat
 * may be opened later (from a link or a button).
 */
class OrufyConnectHandlerUtil(val connectConfig: ConnectConfig) {
    /** The config from the app's setting, the string resource connect_client_id. */
    constructor(context: Context) : this(ConnectConfig(context.getString(R.string.connect_client_id)))

    /**
     * One overlay is kept: preparing for a different activity replaces it and its host.
     */
    private var browserView: BrowserView? = null
    private var host: Activity? = null

    /** Builds the overlay for [activity], once per activity. */
    fun prepare(activity: AppCompatActivity): BrowserView {
        val existing = browserView
        // Reused only for the same activity instance (identity, not equality).
        if (existing != null && host === activity) return existing
        val created = BrowserView(connectConfig, activity, activity)
        browserView = created
        host = activity
        return created
    }

    /** Shows the overlay over [activity] unless it is showing already. */
    fun showConversation(activity: Activity) {
        // The activity must be an AppCompatActivity; any other activity throws ClassCastException.
        val view = prepare(activity as AppCompatActivity)
        // A parent means the view is already attached, so repeated calls do not add it twice.
        if ((view.externalUrlRegex as View).parent == null) {
            view.attach(activity)
        }
    }
}
