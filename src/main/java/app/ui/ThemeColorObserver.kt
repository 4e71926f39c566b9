package app.ui

import app.browser.WebScreenState
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors

/** On a configuration (theme) change, paints the bars in [color] again: [kind] 0 the API 30+ way, 1 the legacy way. */
class ThemeColorObserver(
    @JvmField val state: WebScreenState,
    @JvmField val color: String,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(configuration: Any?): Any? {
        // Any kind other than 0 takes the legacy path.
        if (kind == 0) {
            setSystemBarColors(color, color, state.appCompatActivity)
        } else {
            setLegacySystemBarColors(state.activity, color, color, true)
        }
        // Returns Unit to fit the untyped (Any?) -> Any? shape.
        return Unit
    }
}
