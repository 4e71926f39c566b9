package app.browser.overlay

/** The overlay shown over the screen. */
class OverlayController
