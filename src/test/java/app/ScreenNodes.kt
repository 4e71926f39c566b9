package app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** What the tests read on the screen: the Compose semantics of every window the app shows. */
object ScreenNodes {
    /** Runs the main looper for 1.2 s in frames, so animations and effects end. */
    fun settle() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS) }

    @Suppress("UNCHECKED_CAST")
    fun nodes(): List<SemanticsNode> {
        // WindowManagerGlobal is hidden API, so it is reached by reflection; its mViews holds
        // every attached window's root, dialogs included.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val windows = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        // A ViewRootForTest ends the search down its branch.
        fun roots(v: View): List<ViewRootForTest> = (v as? ViewRootForTest)?.let { listOf(it) }
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        val all = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { all.add(n); n.children.forEach(::walk) }
        // Windows not shown are skipped, so a dismissed dialog's text is not found; the unmerged
        // tree keeps text nodes apart from their clickable parents.
        windows.filter { it.isShown }.flatMap(::roots).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return all
    }

    /**
     * The first match in window and tree order, or null when no node holds the text.
     */
    fun text(value: String) = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == value } == true }

    /** Clicks the clickable node holding the text (the text's own node or one of its parents), then settles. */
    fun click(value: String) {
        var node = text(value)
        // Climbs to the nearest clickable ancestor; throws when the text or a clickable parent is
        // missing.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }
}
