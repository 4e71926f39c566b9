// Stand-ins for the hidden members of RecyclerView, its ViewHolder, LayoutParams and Recycler, Toolbar, ActionMenuView, MenuHostHelper and CoordinatorLayout that TypeDispatcher reads under R8's letters, handing on to the real fields and methods.
package app.core

import android.graphics.Rect
import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.MenuHostHelper
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView
import u1.x0

/**
 * Each access looks the field up again by name, so a field that is renamed or missing fails only
 * at run time, with NoSuchFieldException, where a direct read of it would not compile.
 */
private fun fieldOf(owner: Class<*>, name: String) = owner.getDeclaredField(name).apply { isAccessible = true }

/**
 * Unlike a direct call, any exception the called method throws arrives wrapped in
 * InvocationTargetException, and a name or parameter types that match no declared method throw
 * NoSuchMethodException.
 */
private fun call(target: Any?, owner: Class<*>, name: String, vararg args: Pair<Class<*>, Any?>): Any? {
    val method = owner.getDeclaredMethod(name, *args.map { it.first }.toTypedArray())
    method.isAccessible = true
    return method.invoke(target, *args.map { it.second }.toTypedArray())
}

// RecyclerView: mLayout (v), mChildHelper (o), mRecycler (l), mState (m0), mItemsAddedOrRemoved (p0),
// mItemsChanged (q0), getChildViewHolderInt (I).
val RecyclerView.v: X1.F_2 get() = X1.F_2(this, layoutManager!!)

val RecyclerView.o: RecyclerChildren get() = RecyclerChildren(fieldOf(RecyclerView::class.java, "mChildHelper").get(this)!!)

val RecyclerView.l: X1.L_2
    get() = X1.L_2(fieldOf(RecyclerView::class.java, "mRecycler").get(this) as RecyclerView.Recycler)

val RecyclerView.m0: RecyclerState get() = RecyclerState(fieldOf(RecyclerView::class.java, "mState").get(this) as RecyclerView.State)

var RecyclerView.p0: Boolean
    get() = fieldOf(RecyclerView::class.java, "mItemsAddedOrRemoved").getBoolean(this)
    set(value) = fieldOf(RecyclerView::class.java, "mItemsAddedOrRemoved").setBoolean(this, value)

var RecyclerView.q0: Boolean
    get() = fieldOf(RecyclerView::class.java, "mItemsChanged").getBoolean(this)
    set(value) = fieldOf(RecyclerView::class.java, "mItemsChanged").setBoolean(this, value)

@Suppress("UnusedReceiverParameter")
fun RecyclerView.I(view: View?): RecyclerView.ViewHolder? =
    call(null, RecyclerView::class.java, "getChildViewHolderInt", View::class.java to view) as RecyclerView.ViewHolder?

/** RecyclerView's ChildHelper: unfiltered child count (F), child at (E), hidden check (J). */
class RecyclerChildren(private val helper: Any) {
    fun F(): Int = call(helper, helper.javaClass, "getUnfilteredChildCount") as Int

    fun E(index: Int): View = call(helper, helper.javaClass, "getUnfilteredChildAt", Int::class.javaPrimitiveType!! to index) as View

    fun J(view: View): Boolean = call(helper, helper.javaClass, "isHidden", View::class.java to view) as Boolean
}

/** RecyclerView.State: mStructureChanged (f). */
class RecyclerState(private val state: RecyclerView.State) {
    var f: Boolean
        get() = fieldOf(RecyclerView.State::class.java, "mStructureChanged").getBoolean(state)
        set(value) = fieldOf(RecyclerView.State::class.java, "mStructureChanged").setBoolean(state, value)
}

// ViewHolder: isRemoved (i), mPosition (c), itemView (a), addFlags (a(Int)), shouldIgnore (p), offsetPosition (m).
private val holderClass = RecyclerView.ViewHolder::class.java

fun RecyclerView.ViewHolder.i(): Boolean = call(this, holderClass, "isRemoved") as Boolean

val RecyclerView.ViewHolder.c: Int get() = fieldOf(holderClass, "mPosition").getInt(this)

val RecyclerView.ViewHolder.a: View get() = itemView

fun RecyclerView.ViewHolder.a(flags: Int) {
    call(this, holderClass, "addFlags", Int::class.javaPrimitiveType!! to flags)
}

fun RecyclerView.ViewHolder.p(): Boolean = call(this, holderClass, "shouldIgnore") as Boolean

fun RecyclerView.ViewHolder.m(offset: Int, applyToPreLayout: Boolean) {
    call(this, holderClass, "offsetPosition", Int::class.javaPrimitiveType!! to offset, Boolean::class.javaPrimitiveType!! to applyToPreLayout)
}

// RecyclerView.LayoutParams: mDecorInsets (b), mPendingInvalidate (c).
val RecyclerView.LayoutParams.b: Rect get() = fieldOf(RecyclerView.LayoutParams::class.java, "mDecorInsets").get(this) as Rect

var RecyclerView.LayoutParams.c: Boolean
    get() = fieldOf(RecyclerView.LayoutParams::class.java, "mPendingInvalidate").getBoolean(this)
    set(value) = fieldOf(RecyclerView.LayoutParams::class.java, "mPendingInvalidate").setBoolean(this, value)

// Toolbar: mMenuView (k), mMenuHostHelper (Q); MenuHostHelper: mMenuProviders (m).
val Toolbar.k: ActionMenuView get() = fieldOf(Toolbar::class.java, "mMenuView").get(this) as ActionMenuView

val Toolbar.Q: MenuHostHelper get() = fieldOf(Toolbar::class.java, "mMenuHostHelper").get(this) as MenuHostHelper

val MenuHostHelper.m: Any get() = fieldOf(MenuHostHelper::class.java, "mMenuProviders").get(this)!!

// ActionMenuView: mOnMenuItemClickListener (K), mMenuBuilderCallback (F), mPresenter (D);
// the presenter's isOverflowMenuShowing (e); MenuBuilder.Callback.onMenuModeChange (u).
val ActionMenuView.K: Any? get() = fieldOf(ActionMenuView::class.java, "mOnMenuItemClickListener").get(this)

val ActionMenuView.F: MenuBuilder.Callback?
    get() = fieldOf(ActionMenuView::class.java, "mMenuBuilderCallback").get(this) as MenuBuilder.Callback?

val ActionMenuView.D: OverflowPresenter? get() = fieldOf(ActionMenuView::class.java, "mPresenter").get(this)?.let { OverflowPresenter(it) }

/** ActionMenuView's ActionMenuPresenter (package-private in AppCompat). */
class OverflowPresenter(private val presenter: Any) {
    fun e(): Boolean = call(presenter, presenter.javaClass, "isOverflowMenuShowing") as Boolean
}

fun MenuBuilder.Callback.u(menu: MenuBuilder) = onMenuModeChange(menu)

// CoordinatorLayout: mLastInsets, mDrawStatusBarBackground; LayoutParams.getBehavior (a).
var CoordinatorLayout.lastInsets: x0?
    get() = (fieldOf(CoordinatorLayout::class.java, "mLastInsets").get(this) as WindowInsetsCompat?)?.let { x0(it) }
    set(value) = fieldOf(CoordinatorLayout::class.java, "mLastInsets").set(this, value?.insets)

var CoordinatorLayout.drawStatusBarBackground: Boolean
    get() = fieldOf(CoordinatorLayout::class.java, "mDrawStatusBarBackground").getBoolean(this)
    set(value) = fieldOf(CoordinatorLayout::class.java, "mDrawStatusBarBackground").setBoolean(this, value)

val CoordinatorLayout.LayoutParams.a: CoordinatorLayout.Behavior<*>? get() = behavior
