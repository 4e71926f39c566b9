package app.browser.window

/** The popup windows the page opens. */
class WindowController
