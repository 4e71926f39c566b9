// Stand-ins for RecyclerView internals under R8's names: LayoutManager (F_2), Recycler (L_2), AdapterHelper.UpdateOp (a_2) and ViewBoundsCheck.Callback (e0_2), handing on to the real RecyclerView.
package X1

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class F_2(private val recyclerView: RecyclerView?, private val layout: RecyclerView.LayoutManager) {
    /**
     * Throws NullPointerException here for an index with no child, where LayoutManager.getChildAt
     * returns null.
     */
    fun u(index: Int): View = layout.getChildAt(index)!!
    fun G(): Int = layout.paddingTop
    fun D(): Int = layout.paddingBottom
    val o: Int get() = layout.height
    fun W(start: Int, count: Int) = layout.onItemsAdded(recyclerView!!, start, count)
    fun Z(start: Int, count: Int) = layout.onItemsRemoved(recyclerView!!, start, count)
    fun a0(start: Int, count: Int) = layout.onItemsUpdated(recyclerView!!, start, count)
    /**
     * The item count passed to onItemsMoved is always 1, though the real method takes any count.
     */
    fun Y(from: Int, to: Int) = layout.onItemsMoved(recyclerView!!, from, to, 1)
}

class L_2(private val recycler: RecyclerView.Recycler) {
    /** mCachedViews. */
    @Suppress("UNCHECKED_CAST")
    val c: ArrayList<Any?> get() = field(recycler, RecyclerView.Recycler::class.java, "mCachedViews") as ArrayList<Any?>

    /** recycleCachedViewAt. */
    fun e(index: Int) {
        val method = RecyclerView.Recycler::class.java.getDeclaredMethod("recycleCachedViewAt", Int::class.javaPrimitiveType)
        method.isAccessible = true
        method.invoke(recycler, index)
    }
}

class a_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val d: Int)

interface e0_2 {
    fun G(index: Int): View
    fun J(): Int
    fun L(view: View): Int
    fun n(): Int
    fun r(view: View): Int
}

internal fun field(target: Any, owner: Class<*>, name: String): Any? {
    val f = owner.getDeclaredField(name)
    f.isAccessible = true
    return f.get(target)
}
