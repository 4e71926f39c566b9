package app.browser

import app.pelmeto.handleW2nUrl

/**
 * Actions of the screen's downloads, one class for several kinds. Kind 2, built as (DownloadArgs, state, 2): the
 * detail screens' download button; its value is the clicked entry, and its route (w2n://download-screen?...)
 * opens the downloads screen.
 */
class DownloadClick(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> handleW2nUrl(second as WebScreenState, (first as DownloadArgs).route)
        }
    }
}
