package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

import navhost.ChatNavHost
import app.utils.HostParts
import app.browser.WebScreenState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** Shows the balloon box or the fallback content, then the controls, while visible and not hidden. */
@Composable
internal fun HostContentComposable(
    host: WebScreenState,
    hidden: MutableState<Any?>,
    visible: MutableState<Any?>,
) {
    Column {
        // Nothing is shown unless visible is true and hidden is false. Both values must be
        // Booleans, or the cast throws.
        if (!(hidden.getValue() as Boolean) && visible.getValue() as Boolean) {
            // Balloon content appears only when the box exists and the balloon config is enabled.
            // Otherwise the fallback is shown. The controls follow in either case.
            if (host.balloonBox != null) {
                val useFab1 = host.config?.balloonConfig?.enabled == true
                if (useFab1) {
                    Box {
                        host.balloonBox?.Content()
                    }
                } else {
                    HostParts.HostFallback(host)
                }
            } else {
                HostParts.HostFallback(host)
            }
            HostParts.HostControls(host)
        }
    }
}

/** Navigation host starting at the host's start route. */
@Composable
internal fun HostContentComposable(
    chatWindow: NavHostController,
    host: WebScreenState,
    state: MutableState<Any?>,
) {
    // The start route is the screen's current one (splash, or onboarding when its gate says so).
    ChatNavHost(
        chatWindow,
        host.currentScreen,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        HostNavBuilder(host, state, 3),
    )
}
