/*
 * Draws a card inside its own restartable Compose group. CardContent opens the group on the given
 * composer and runs a composable block that sets up back handling and draws the card's
 * DetailContent. It then closes the group and hands Compose a ComposeLambdaAction carrying the
 * same arguments, so that this group alone can be recomposed later.
 */
package app.screens

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.browser.CardData
import app.browser.WebScreenState
import app.ui.CardItemClick
import app.ui.ComposeLambdaAction
import app.ui.DetailContent
import app.ui.DismissAction

/** The card screen's root, called with an explicit Composer; ComposeLambdaAction restarts it. */
object CardScreen {
    /** DetailContent's card kind; back leaves the screen (onDismiss). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun CardContent(owner: WebScreenState, card: CardData, activity: Activity, onDismiss: DismissAction, composer: Composer, changed: Int) {
        val group = composer.startRestartGroup(-1493311010)
        val block: @Composable () -> Unit = {
            val retry = remember { mutableStateOf(false) }
            BackHandler(onBack = onDismiss)
            DetailContent(card, CardItemClick(owner), owner, retry).invoke(currentComposer, 0)
        }
        (block as (Composer, Int) -> Unit)(group, 0)
        // Null from endRestartGroup means the group read no state that could restart it, so no
        // restart action is set.
        group.endRestartGroup()?.updateScope(ComposeLambdaAction(owner, card, activity, onDismiss, changed, 0) as (Composer, Int) -> Unit)
    }
}
