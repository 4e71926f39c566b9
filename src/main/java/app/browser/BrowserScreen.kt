package app.browser

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import screen.PageHolder
import screen.composeIn
import viewmodel.BrowserViewModel

/** The browser page's parts, for the screen that shows them: top bar, the WebView, bottom (tab) bar. */
@Suppress("UNCHECKED_CAST")
class BrowserScreen(@JvmField val holder: PageHolder) {
    /** The page's title, following the page as it loads. */
    fun TopBar(composer: Composer, changed: Int) {
        composer.startRestartGroup(1322406513)
        composeIn(composer) {
            // The value is dropped. Reading progress makes the title recompose as the page loads,
            // because Compose does not observe the WebView's title.
            holder.page.progressModel.progress.observeAsState().value
            Title(holder.page.webView.title.orEmpty())
        }
        // endRestartGroup is null when the group read no state. Otherwise the scope gets
        // ComposeSimpleLambda kind 0 (1 and 2 below) with changed passed on.
        composer.endRestartGroup()?.updateScope(ComposeSimpleLambda(changed, 0, this) as (Composer, Int) -> Unit)
    }

    /** The screen's WebView, in its root layout. */
    fun Content(composer: Composer, changed: Int) {
        composer.startRestartGroup(-1750386520)
        composeIn(composer) {
            // HostCallback kind 2 serves as the factory. AndroidView calls it once to build the
            // WebView's layout.
            AndroidView(factory = app.ui.HostCallback(holder.page, 2) as (Context) -> View, modifier = Modifier.fillMaxSize())
        }
        composer.endRestartGroup()?.updateScope(ComposeSimpleLambda(changed, 1, this) as (Composer, Int) -> Unit)
    }

    /** The page's tab bar. */
    fun BottomBar(composer: Composer, changed: Int) {
        composer.startRestartGroup(-302655915)
        holder.Content(composer, 0)
        composer.endRestartGroup()?.updateScope(ComposeSimpleLambda(changed, 2, this) as (Composer, Int) -> Unit)
    }

    @Composable
    fun Title(title: String) {
        Text(
            title,
            modifier = Modifier.padding(16.dp),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/** The browser page of [state], with its view model from the composition's owner (the activity). */
@Composable
fun rememberBrowserScreen(state: WebScreenState): BrowserScreen {
    val viewModel: BrowserViewModel = viewModel()
    // Keyed on state and viewModel: a new one builds a new BrowserScreen and PageHolder, and
    // recompositions otherwise reuse the same holder.
    return remember(state, viewModel) { BrowserScreen(PageHolder(state, viewModel)) }
}
