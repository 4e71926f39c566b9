/*
 * Builds the message screen and the three kinds of downloads-screen card, each inside a Compose
 * restart group driven by an explicitly passed Composer. The downloads cards list the files in
 * IconStore's directory, read again on every composition and sorted by name. Every public part
 * hands its body to restartable, which opens a group under a key of its own, runs the body and
 * ends the group. When Compose returns a recompose scope, restartable registers a restart object
 * that carries the same arguments, so a recomposition of that group alone calls the part again.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.browser.IconStore
import app.browser.WebScreenState
import app.ui.ComposeLambdaAction
import app.ui.ScreenContentRestart
import app.ui.ElevatedCardAction
import app.ui.ElevatedCardContent
import java.io.File

/** The files downloaded into the Downloads folder the downloads are saved in (IconStore.directory), by name. */
fun downloadedFiles(state: WebScreenState): List<File> =
    IconStore(state.activity).directory.listFiles()?.sortedBy { it.name } ?: emptyList()

/** The message and downloads screens' parts, called with an explicit Composer; ComposeLambdaAction(2) restarts them. */
object ScreenContent {
    // Runs the body through its compiled form, a function of composer and changed bits, with
    // changed 0. If endRestartGroup hands back a scope, restart becomes the function Compose calls
    // to redraw just this group.
    @Suppress("UNCHECKED_CAST")
    private fun restartable(key: Int, composer: Composer, restart: Any, block: @Composable () -> Unit) {
        // Each caller passes a different constant key, which keeps the four parts' groups apart.
        val group = composer.startRestartGroup(key)
        (block as (Composer, Int) -> Unit)(group, 0)
        group.endRestartGroup()?.updateScope(restart as (Composer, Int) -> Unit)
    }

    /** A message screen: title, text and a note under them. */
    @JvmStatic
    fun MessageContent(owner: WebScreenState, title: String?, text: String?, note: String?, composer: Composer, changed: Int) =
        restartable(-1286203950, composer, ComposeLambdaAction(owner, title, text, note, changed, 2)) {
            // Fills the screen with 24dp padding and centres its children on both axes.
            Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                // A null title, text or note is skipped, so only the parts that are given get
                // centred.
                title?.let { Text(it, fontSize = 22.sp) }
                text?.let { Text(it) }
                note?.let { Text(it, fontSize = 12.sp) }
            }
        }

    /** The downloads screen's head card: its content (ElevatedCardContent). */
    @JvmStatic
    fun PanelContent(index: Int, owner: WebScreenState, composer: Composer, changed: Int) =
        restartable(1870432461, composer, ScreenContentRestart(index, owner, changed, 0)) {
            // Because the state is remembered, every recomposition of this group hands the same
            // object to ElevatedCardContent.
            @Suppress("UNCHECKED_CAST")
            val modifier = remember { mutableStateOf<Any>(Modifier.fillMaxWidth()) } as MutableState<Boolean>
            // The content lambda runs in the card's column scope with the current composer.
            ElevatedCard(Modifier.fillMaxWidth().padding(8.dp)) { ElevatedCardContent(modifier, owner)(this, currentComposer, 0) }
        }

    /** One downloaded file, by its index. */
    @JvmStatic
    fun ItemContent(index: Int, owner: WebScreenState, composer: Composer, changed: Int) =
        restartable(-688441932, composer, ScreenContentRestart(index, owner, changed, 1)) {
            ElevatedCard(Modifier.fillMaxWidth().padding(8.dp)) {
                // The index follows the name-sorted listing. With files b.pdf and a.png, index 0
                // shows a.png. An index past the end shows an empty name rather than throwing.
                Text(downloadedFiles(owner).getOrNull(index)?.name ?: "", Modifier.padding(16.dp))
            }
        }

    /** The downloads screen's last card: its action (ElevatedCardAction). */
    @JvmStatic
    fun EntryContent(index: Int, owner: WebScreenState, composer: Composer, changed: Int) =
        restartable(-57312640, composer, ScreenContentRestart(index, owner, changed, 2)) {
            // Same as the head card, but the card holds ElevatedCardAction's content.
            ElevatedCard(Modifier.fillMaxWidth().padding(8.dp)) { ElevatedCardAction(owner)(this, currentComposer, 0) }
        }
}
