/*
 * Holds the client id that BrowserView's activity constructor forwards to ChatWidget; toString
 * prints a fixed label.
 */
package app.webview

data class ConnectConfig(
    val clientId: String
) {
    override fun toString(): String = "OrufyConnectConfig(clientId=$clientId)"
}
