package interop

/** ChatWidget's name for the chat overlay's back callback. */
typealias BridgeCallback = app.callback.BrowserBackCallback
