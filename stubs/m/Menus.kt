// Stand-ins for AppCompat menu internals under R8's names: MenuBuilder (m_2), MenuItemImpl (o_2), MenuBuilder.Callback (k_2), CascadingMenuPopup (g_2), its CascadingMenuInfo (f) and its hover runnable (e_2).
package m

import android.os.Handler
import android.os.Looper
import android.view.MenuItem

typealias m_2 = androidx.appcompat.view.menu.MenuBuilder
typealias o_2 = androidx.appcompat.view.menu.MenuItemImpl

interface k_2 {
    /** onMenuItemSelected. */
    fun f(menu: m_2, item: MenuItem): Boolean

    /** onMenuModeChange. */
    fun u(menu: m_2)
}

open class g_2 {
    @JvmField
    val q: Handler = Handler(Looper.getMainLooper())

    /** The showing menus, outermost first. */
    @JvmField
    val s: MutableList<Any?> = ArrayList()
}

class f(@JvmField val b: m_2)

/** Opens the next menu for the hovered item: closes the next menu and performs the item's action. */
class e_2(
    private val listener: Any?,
    private val next: f?,
    private val item: o_2,
    private val menu: m_2
) : Runnable {
    override fun run() {
        next?.b?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
