package screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import app.browser.ComposeSimpleLambda
import app.browser.LiveDataObserveCoroutine
import app.browser.WebScreenState
import kotlinx.coroutines.CoroutineScope
import screens.TabBarView
import viewmodel.BrowserViewModel

/** The browser page: the screen state it shows ([page]) and its view model. */
class PageHolder(@JvmField val page: WebScreenState, @JvmField val viewModel: BrowserViewModel) {
    /**
     * The page's tab bar (the config's richBottomBar tabs), when it has tabs. Each time the page finishes
     * loading, the tab whose link is the WebView's URL is selected (LiveDataObserveCoroutine, ResultCallback);
     * none is while the page is elsewhere.
     */
    @Suppress("UNCHECKED_CAST")
    fun Content(composer: Composer, changed: Int) {
        // The group key must stay fixed; the restart scope registered at its end recomposes this
        // function alone.
        composer.startRestartGroup(-1195334245)
        composeIn(composer) {
            // -1 selects no tab; it stays so until a finished load matches a tab link.
            val selected = remember { mutableIntStateOf(-1) }
            LaunchedEffect(this) {
                (LiveDataObserveCoroutine(this@PageHolder, selected, null) as suspend CoroutineScope.() -> Unit)()
            }
            val tabSelected by viewModel.tabSelectedState.collectAsState()
            val tabs = page.config?.richBottomBar?.items.orEmpty()
            if (tabs.isNotEmpty()) {
                // While tabSelected is false the bar gets null, so no tab shows as selected.
                TabBarView.TabBar(tabs, if (tabSelected) selected.intValue else null)
            }
        }
        // endRestartGroup returns null when nothing read here can change, and then no restart is
        // registered.
        composer.endRestartGroup()?.updateScope(ComposeSimpleLambda(changed, 3, this) as (Composer, Int) -> Unit)
    }
}

/** Runs [content] in the caller's composition: the composable bodies of functions that take their Composer. */
@Suppress("UNCHECKED_CAST")
fun composeIn(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
