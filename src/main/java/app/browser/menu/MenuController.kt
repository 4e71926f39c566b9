package app.browser.menu

import app.browser.WebScreenState

/** The screen's menu. */
class MenuController(val state: WebScreenState)
