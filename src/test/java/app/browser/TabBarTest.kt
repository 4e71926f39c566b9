/*
 * Renders only the browser screen's bottom bar and reads its tab items back from the Compose
 * semantics tree. A config holding two tabs is injected into the activity's WebScreenState by
 * reflection. One test finishes page loads through the chrome client's progress callback and
 * checks which tab is selected. The other clicks a tab and checks that the WebView was asked to
 * load that tab's link.
 */
package app.browser

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import com.web2native.MainActivity
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TabBarTest {
    private val a = "https://example.com/a"
    private val b = "https://example.com/b"

    // The started app with two tabs in its config, showing the browser page's bottom bar.
    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val config = Json.decodeFromString(
            AppConfig.serializer(),
            """{"richBottomBar":{"items":[{"link":"$a","label":"A"},{"link":"$b","label":"B"}]}}""",
        )
        // The config field is overwritten by reflection, replacing the one read at startup. This
        // happens before setContent so that the bar composes with these two tabs.
        WebScreenState::class.java.getDeclaredField("config").apply { isAccessible = true }.set(activity.dataObject, config)
        // Replacing the content leaves only BottomBar in the window, so every selectable node
        // found later belongs to the tab bar.
        activity.setContent { rememberBrowserScreen(activity.dataObject).BottomBar(currentComposer, 0) }
        idle()
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    // The tab bar's items by label, from the composition's semantics.
    private fun tabs(activity: MainActivity): Map<String, SemanticsNode> {
        // Walks the view tree depth first and stops at the first Compose root, which hosts the bar
        // just set as content.
        fun root(view: View): RootForTest? = view as? RootForTest
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { root(g.getChildAt(it)) } }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Only nodes carrying a Selected property are kept, which here are the bar's items. Each
        // is keyed by its Text values joined together; in the merged tree that is the item's
        // label.
        return all(root(activity.window.decorView)!!.semanticsOwner.rootSemanticsNode)
            .filter { SemanticsProperties.Selected in it.config }
            .associateBy { it.config[SemanticsProperties.Text].joinToString() }
    }

    private fun finishLoading(activity: MainActivity, url: String) {
        val webView = activity.dataObject.webView
        webView.loadUrl(url)
        // Progress of 50 and then 100, with idling after each, plays a load that ends, and the
        // selection is read only after 100.
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 50)
        idle()
        shadowOf(webView).webChromeClient!!.onProgressChanged(webView, 100)
        idle()
    }

    @Test
    fun tabWhoseLinkIsThePageIsSelectedWhenLoadingEnds() {
        val activity = start()
        finishLoading(activity, b)
        assertEquals(mapOf("A" to false, "B" to true), tabs(activity).mapValues { it.value.config[SemanticsProperties.Selected] })
        // A page no tab links to leaves every tab unselected.
        finishLoading(activity, "https://example.com/elsewhere")
        // Loading a URL that no tab links to clears the earlier selection instead of keeping B
        // selected.
        assertEquals(mapOf("A" to false, "B" to false), tabs(activity).mapValues { it.value.config[SemanticsProperties.Selected] })
    }

    @Test
    fun tappedTabLoadsItsLinkInTheWebView() {
        val activity = start()
        // getValue throws if no item is labelled A. The item's onClick action is invoked directly,
        // with no touch event.
        tabs(activity).getValue("A").config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(a, shadowOf(activity.dataObject.webView).lastLoadedUrl)
    }
}
