package screen

import app.browser.WebScreenState

/** Made by setupHost (app.ui.HostSetupContinuation) for its side effects; nothing is known of what it sets up. */
class ScreenInitializer(host: WebScreenState)
