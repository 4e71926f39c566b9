package app.ui

import app.browser.WebScreenState
import shared.Offsets

/**
 * Whether the main screen is laid out expanded (HostCallback kind 4 then shows the page's screen itself
 * instead of navigating to it). Nothing known makes it so.
 */
internal fun Offsets.isExpanded(host: WebScreenState): Boolean = false
