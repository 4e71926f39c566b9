package app.browser

/** Guards the mini browser (a Chrome Custom Tab) against opening twice while one launch is pending. */
class CustomTabController {
    /** True while a Custom Tab launch is under way; DeferredTask kind 17 clears it. */
    var pending: Boolean = false
}
