package screens

import androidx.compose.foundation.layout.size
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.browser.DispatchAction
import app.browser.Tab
import coil.compose.AsyncImage
import com.web2native.MainActivity

object TabBarView {
    /**
     * The bottom tab bar: one item per tab (icon and label), [selected] highlighted (none when null). A tap
     * loads the tab's link in the screen's WebView.
     */
    @JvmStatic
    @Composable
    fun TabBar(tabs: List<*>, selected: Int?) {
        // Null when the context is not a MainActivity, and taps then do nothing.
        val state = (LocalContext.current as? MainActivity)?.dataObject
        NavigationBar {
            tabs.forEachIndexed { index, item ->
                val tab = item as? Tab ?: return@forEachIndexed
                NavigationBarItem(
                    selected = index == selected,
                    onClick = { if (state != null) DispatchAction(tab, 0, state).invoke() },
                    icon = { AsyncImage(model = tab.icon, contentDescription = null, modifier = Modifier.size(24.dp)) },
                    label = { Text(tab.label.orEmpty()) },
                )
            }
        }
    }
}
