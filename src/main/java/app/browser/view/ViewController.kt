package app.browser.view

/** The views around the WebView. */
class ViewController
