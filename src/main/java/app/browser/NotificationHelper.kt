package app.browser

/** The screen's notification helper; the notification-permission job makes one per screen. */
class NotificationHelper
