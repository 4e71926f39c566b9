package com.web2native

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.browser.ActivityLambda
import app.browser.ContentLambda
import app.browser.WebScreenState
import app.layout.KeyboardLayoutObserver
import app.pelmeto.handleW2nUrl

/**
 * The launcher activity: builds the screen state (dataObject) in onCreate, so that its result
 * launchers register before the activity starts, with the site's address (the string site_url),
 * shows the main screen and hands back presses to it.
 */
class MainActivity : AppCompatActivity() {
    lateinit var dataObject: WebScreenState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataObject = WebScreenState(this, this)
        // Set before setContent, so the first composition already sees the site's address.
        dataObject.currentUrl = getString(R.string.site_url)
        // The chat overlay registers result launchers, so it is built here, before the start.
        if (dataObject.config?.connectData?.enabled == true) dataObject.conversationUtil = OrufyConnectHandlerUtil(this).also { it.prepare(this) }
        // The soft keyboard's height and visibility, published into the screen state on each layout.
        KeyboardLayoutObserver(window.decorView, dataObject)
        setContent { ContentLambda(0, this)() }
        // Registered with this activity as lifecycle owner, so it is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            /** On the page's route, back steps back through the page's history as the go_back link does; else the route's back. */
            override fun handleOnBackPressed() {
                // A null nav controller or destination also falls through to the route's back.
                if (dataObject.navController?.currentDestination?.route == "mainScreen" && dataObject.webView.canGoBack()) {
                    handleW2nUrl(dataObject, "w2n://go_back")
                } else ActivityLambda(dataObject, 2)()
            }
        })
    }

    companion object {
        @JvmField
        var currentMode: Int = 0
    }
}
