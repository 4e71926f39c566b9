package auth

import android.webkit.HttpAuthHandler
import android.widget.EditText

/** Keeps the WebView's pending HTTP auth request until the sign-in dialog answers it. */
class HttpAuthHolder {
    @JvmField var handler: HttpAuthHandler? = null
}

/** The sign-in button: answers the pending request with the typed user name and password. */
class HttpAuthSignIn(private val holder: HttpAuthHolder, private val username: EditText, private val password: EditText) : () -> Unit {
    override fun invoke() {
        // With no pending request the click does nothing.
        holder.handler?.proceed(username.text.toString(), password.text.toString())
        // Cleared so a second click cannot answer the same request again.
        holder.handler = null
    }
}
