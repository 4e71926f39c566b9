package com.web2native

import androidx.appcompat.app.AppCompatActivity
import app.browser.WebScreenState

/** The launcher activity (AndroidManifest.xml); dataObject is its screen state, built on first use. */
class MainActivity : AppCompatActivity() {
    val dataObject: WebScreenState by lazy { WebScreenState(this, this) }
}
