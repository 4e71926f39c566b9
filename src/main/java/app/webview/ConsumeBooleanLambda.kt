/*
 * A shared Boolean callback that ignores its argument.
 */
package app.webview

internal object ConsumeBooleanLambda : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // no-op
    }
}
