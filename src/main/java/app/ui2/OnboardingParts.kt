package app.ui2

import android.app.Activity
import android.graphics.Color as AndroidColor
import androidx.activity.compose.BackHandler
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.browser.ActionButton
import app.browser.BottomBarData
import app.browser.PageItem
import app.browser.ScreenConfig
import app.browser.WebScreenState
import app.browser.ConfigurationSource
import app.browser.common.setLegacySystemBarColors
import app.browser.common.setSystemBarColors
import screen.composeIn
import coil.compose.AsyncImage

/** Runs a composable body in the given composer (the callers hold an explicit Composer). */
internal fun composeWith(composer: Composer?, block: @Composable () -> Unit) = composeIn(composer!!, block)

/** The config's colour, or the default when it gives none. */
internal fun color(value: String?, default: Color): Color =
    if (value == null) default else Color(AndroidColor.parseColor(value))

/** The onboarding screen's parts, called with an explicit Composer. */
object OnboardingParts {
    /** The step an action reports for "skip": leave onboarding whatever the page. */
    const val SKIP = Int.MAX_VALUE

    // Returns the modifier as given, adding nothing.
    fun screenModifier(modifier: Modifier): Modifier = modifier

    /** One page: its items top to bottom, and the skip button when the page shows it. */
    fun showPage(
        state: WebScreenState, items: List<PageItem?>, visible: Boolean, button: BottomBarData?,
        onPageChange: (Int) -> Unit, index: Int?, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        Column(
            Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The items are drawn in list order, top to bottom.
            for (item in items) {
                // Null items are skipped, so a page of only nulls shows just the skip button, if
                // any.
                if (item == null) continue
                // A null or unknown type is shown as plain text. A colour string that
                // Color.parseColor cannot read throws; a null colour falls back to black.
                when (item.type) {
                    "image" -> AsyncImage(model = item.value, contentDescription = null, modifier = Modifier.size(240.dp))
                    "title" -> Text(item.value ?: "", color = color(item.color, Color.Black), fontSize = 24.sp,
                        fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                    else -> Text(item.value ?: "", color = color(item.color, Color.Black), textAlign = TextAlign.Center)
                }
            }
            // Needs both the page's flag and a button. The click reports SKIP rather than a page
            // step.
            if (visible && button != null) {
                TextButton(onClick = { onPageChange(SKIP) }) {
                    // A null button text shows "Skip"; a null text colour gives black.
                    Text(button.text ?: "Skip", color = color(button.textColor, Color.Black))
                }
            }
        }
    }

    /** The page indicator: one dot a page in the shape asked ("circle", "square" or "star"); a click opens that page. */
    fun pageIndicator(
        count: Int, pager: PagerState, activeColor: String?, inactiveColor: String?, shape: String,
        onClick: (Any?) -> Unit, composer: Composer?, changed: Int,
    ) = composeWith(composer) {
        Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // A count of 0 draws no dots. The count is taken as given, not compared with the
            // pager's page count.
            for (page in 0 until count) {
                // Only the current page's dot takes the active colour. The defaults are dark grey
                // for the active dot and light grey for the rest.
                val dotColor = if (page == pager.currentPage) color(activeColor, Color.DarkGray) else color(inactiveColor, Color.LightGray)
                // The click reports the page's index, boxed as Any?.
                val dot = Modifier.size(10.dp).clickable { onClick(page) }
                // Any shape other than "star" or "square" draws a circle.
                when (shape) {
                    "star" -> Canvas(dot) { StarDrawer(dotColor, Fill)(this) }
                    "square" -> Box(dot.background(dotColor, RectangleShape))
                    else -> Box(dot.background(dotColor, CircleShape))
                }
            }
        }
    }

    /** The action buttons in a row; a click reports its step: next 1, back -1, skip [SKIP]. */
    fun actionButtons(actions: List<ActionButton?>, onClick: (Int) -> Unit, composer: Composer?, changed: Int) = composeWith(composer) {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            for (action in actions) {
                // Null actions are skipped and draw no card.
                if (action == null) continue
                // Any action other than "back" or "skip", null included, counts as next.
                val step = when (action.action) {
                    "back" -> -1
                    "skip" -> SKIP
                    else -> 1
                }
                // Each card takes an equal share of the row's width (weight 1). A null background
                // colour gives light grey.
                Card(
                    onClick = { onClick(step) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(24.dp),
                    colors = CardDefaults.cardColors(containerColor = color(action.bgColor, Color.LightGray)),
                    content = { ButtonCard(16f, 8f, action)(this, currentComposer, 0) },
                )
            }
        }
    }

    fun backHandler(enabled: Boolean, onBack: () -> Unit, composer: Composer?, changed: Int) = composeWith(composer) {
        // With enabled false, back goes on to the next handler.
        BackHandler(enabled, onBack)
    }
}

/** Material3's Text, called with an explicit Composer. */
fun SheetText(
    text: String, modifier: Modifier, color: Color, textAlign: TextAlign, maxLines: Int, style: TextStyle,
    composer: Composer, changed: Int, changed1: Int,
) = composeWith(composer) {
    // changed and changed1 are not read; the text is drawn with the values given.
    Text(text, modifier, color = color, textAlign = textAlign, maxLines = maxLines, style = style)
}

/** The onboarding's actions on the screen state; kind 4 leaves onboarding (the back action). */
class LazyHolder(val state: WebScreenState, val onDismiss: Any?, val kind: Int) : () -> Unit {
    /**
     * kind and onDismiss are not read, so every kind leaves onboarding the same way.
     */
    override fun invoke() {
        app.ui.OnboardingDismissAction(state.navController)()
    }
}

/** The system-bar colour helpers, as the onboarding screen names them. */
object DownloadUtils {
    /**
     * A null status bar colour throws. The arguments reach setSystemBarColors in the same order.
     */
    fun startDownload(statusBarColor: String?, navigationBarColor: String, activity: AppCompatActivity) =
        setSystemBarColors(statusBarColor!!, navigationBarColor, activity)

    /** Before API 30: the same through the window's flags. */
    fun startDownloadWithPermission(activity: Activity, navigationBarColor: String, statusBarColor: String?, drawBackgrounds: Boolean) =
        setLegacySystemBarColors(activity, navigationBarColor, statusBarColor!!, drawBackgrounds)
}

/** The config's flag that keeps the fixed bar colours off (disableEdgeToEdge), as PermissionRequest reads it. */
val ScreenConfig.showPermission: Boolean? get() = disableEdgeToEdge

/** The activity the observers live with. */
val WebScreenState.owner: AppCompatActivity get() = appCompatActivity

/** The activity's configuration changes (WebScreenState.configurationSource), for observers that paint the bars again. */
val WebScreenState.store: ConfigurationSource? get() = configurationSource
val ConfigurationSource.data get() = configurationData

fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer) // LiveData.observe

/** Compose foundation's HorizontalPager, with its page content given as the compiled lambda (PagerContent). */
@Composable
fun PagerHost(
    state: PagerState, modifier: Modifier, pageSize: androidx.compose.foundation.pager.PageSize, userScrollEnabled: Boolean,
    reverseLayout: Boolean, pageContent: (androidx.compose.foundation.pager.PagerScope, Int, Composer, Int) -> Unit,
) {
    // Each page's content gets the pager scope, the page index and the current composer, with
    // changed 0.
    androidx.compose.foundation.pager.HorizontalPager(
        state = state, modifier = modifier, pageSize = pageSize, userScrollEnabled = userScrollEnabled, reverseLayout = reverseLayout,
    ) { page -> pageContent(this, page, currentComposer, 0) }
}
