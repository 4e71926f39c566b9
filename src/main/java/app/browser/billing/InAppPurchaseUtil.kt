package app.browser.billing

/** The in-app purchase helper. No billing service is reachable from this build: nothing is bought. */
class InAppPurchaseUtil
