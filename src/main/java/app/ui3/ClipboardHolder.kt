/*
 * Looks up the system clipboard manager once, when built from the context.
 */
package app.ui3

import android.content.ClipboardManager
import android.content.Context

class ClipboardHolder(context: Context) : ClipboardAccess {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
}
