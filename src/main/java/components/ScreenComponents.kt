package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browser.WebScreenState
import screen.composeIn
import app.screens.downloadedFiles

/** The downloads screen's cards, called with an explicit Composer. */
object ScreenComponents {
    /** The card's action: back to the site. */
    fun CardAction(state: WebScreenState, composer: Composer, changed: Int) = composeIn(composer) {
        // Pops this screen off the back stack; with no nav controller the click does nothing.
        TextButton(onClick = { state.navController?.popBackStack() }, modifier = Modifier.padding(8.dp)) { Text("Back") }
    }

    /** The card's content: how many files were downloaded. */
    fun CardContent(state: WebScreenState, modifier: Modifier, composer: Composer, changed: Int) = composeIn(composer) {
        // The caller's modifier comes first; the 16 dp padding is added inside it.
        Column(modifier.padding(16.dp)) {
            Text("Downloads", fontSize = 20.sp)
            // Read when the card composes, so the count changes only on recomposition.
            Text("${downloadedFiles(state).size} files")
        }
    }
}
