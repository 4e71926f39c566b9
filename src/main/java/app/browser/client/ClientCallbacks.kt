package app.browser.client

/** The hub that the page client and the chrome client share. */
class ClientCallbacks
