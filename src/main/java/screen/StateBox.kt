package screen

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable

/** A floating box of the main screen (the balloon): shown empty, as nothing fills it. */
class StateBox {
    /**
     * A Box with no children takes no size, so nothing shows.
     */
    @Composable
    fun Content() = Box {}
}
