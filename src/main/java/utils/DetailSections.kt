/*
 * Draws parts of the detail screens against a Composer the caller passes in, not an implicit one.
 * applyInsets pads a modifier clear of the system bars. ActionList lays out a column of full-width
 * buttons, one for each DownloadArgs entry, and runs through composeIn so its Compose calls go to
 * the given composer. Footer calls its lambda directly with that composer and a changed value of
 * 0.
 */
package utils

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.browser.DownloadArgs
import screen.composeIn
import coil.compose.AsyncImage

/** The detail screens' parts, called with an explicit Composer. */
object DetailSections {
    /** Keeps the screen's content clear of the system bars. */
    fun applyInsets(modifier: Modifier): Modifier = modifier.safeDrawingPadding()

    /** The entries as buttons, one under the other: icon, text, subtitle, message; a click hands the entry to onAction. */
    fun ActionList(items: List<*>, onAction: Function1<*, *>, composer: Composer, changed: Int) = composeIn(composer) {
        // The callback arrives untyped. It is cast so that each click can pass its entry as Any?
        // and ignore whatever comes back.
        @Suppress("UNCHECKED_CAST")
        val click = onAction as (Any?) -> Any?
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (item in items) {
                // Items that are not DownloadArgs are skipped without error, so a mixed list draws
                // fewer buttons instead of failing.
                val entry = item as? DownloadArgs ?: continue
                // With no buttonColor the theme's default colours apply. Otherwise the string goes
                // through Android's parseColor, which throws IllegalArgumentException on text it
                // cannot parse; "#FF0000", for example, gives red.
                Button(
                    onClick = { click(entry) },
                    modifier = Modifier.fillMaxWidth(),
                    colors = if (entry.buttonColor == null) ButtonDefaults.buttonColors()
                    else ButtonDefaults.buttonColors(containerColor = Color(AndroidColor.parseColor(entry.buttonColor))),
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // The icon shows only when iconUrl is set. It is a square of iconSize dp,
                        // or 24 dp when iconSize is null.
                        if (entry.iconUrl != null) AsyncImage(entry.iconUrl, null, Modifier.size((entry.iconSize ?: 24).dp))
                        Column {
                            // A null text still draws an empty Text, so every button keeps its
                            // first line. The subtitle and message lines appear only when they are
                            // present.
                            Text(entry.text ?: "")
                            entry.subtitle?.let { Text(it) }
                            entry.message?.let { Text(it) }
                        }
                    }
                }
            }
        }
    }

    /** The screen's footer: its content, unless hidden. */
    fun Footer(hidden: Boolean, content: Function2<*, *, *>, composer: Composer, changed: Int) {
        // When hidden, nothing is emitted at all. Otherwise the content is cast to a function
        // shape taking a Composer and an Int, then called with the same composer.
        @Suppress("UNCHECKED_CAST")
        if (!hidden) (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
