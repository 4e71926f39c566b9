// Stand-ins for AppCompat menu internals under R8's names: MenuBuilder.Callback (k_2), CascadingMenuPopup (g_2), its CascadingMenuInfo (f) and its hover runnable (e_2).
package m

import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

interface k_2 {
    /** onMenuItemSelected. */
    fun f(menu: MenuBuilder, item: MenuItem): Boolean

    /** onMenuModeChange. */
    fun u(menu: MenuBuilder)
}

open class g_2 {
    @JvmField
    val q: Handler = Handler(Looper.getMainLooper())

    /** The showing menus, outermost first. */
    @JvmField
    val s: MutableList<Any?> = ArrayList()
}

class f(@JvmField val b: MenuBuilder)

/** Opens the next menu for the hovered item: closes the next menu and performs the item's action. */
class e_2(
    private val listener: Any?,
    private val next: f?,
    private val item: MenuItemImpl,
    private val menu: MenuBuilder
) : Runnable {
    override fun run() {
        // Unlike AppCompat, no immediate-close flag is set around close.
        next?.b?.close(false)
        if (item.isEnabled && item.hasSubMenu()) {
            menu.performItemAction(item, 4)
        }
    }
}
