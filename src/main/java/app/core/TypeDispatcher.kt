/*
 * Wraps one delegate object chosen at construction and exposes many unrelated operations over it,
 * each of which casts the delegate to the one class it needs: a preference store, a list, a stack
 * of byte strings, a RecyclerView, a CoordinatorLayout, menu and toolbar views, a ViewModel store
 * wrapper or a writer. The integer type is fixed together with the delegate, and only f and u
 * branch on it. Every other method relies on the caller having built the instance with a matching
 * delegate; a mismatch fails with ClassCastException. Many interface methods are stubs that return
 * this or null. A process-wide instance built from a Context is cached in the companion and
 * created lazily under a lock.
 */
package app.core

import B5.E_2
import D.Z_2
import E1.y_2
import J1.A_2
import J1.H_2
import J1.r_2
import L.s0_2
import L.t0_2
import O.O_2
import R5.v_2
import V4.a0_2
import V4.d0_2
import V4.g0_2
import X1.F_2
import X1.L_2
import X1.e0_2
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import auth.AccountHandler
import b5.N_2
import b5.U_2
import b5.V_2
import b5.o_2
import b5.u_2
import b5.z_2
import com.google.android.gms.internal.clearcut.i0_2
import com.google.android.gms.internal.clearcut.n_2
import com.google.android.gms.internal.clearcut.s_2
import e5.J_2
import e5.K_2
import e5.T_2
import i0.t_2
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Objects
import java.util.Stack
import java.util.concurrent.CopyOnWriteArrayList
import n.H0_2
import n.k0_2
import navigation.NavigationItemHandler
import policy.UrlPolicy
import u1.q_2
import u1.v0_2
import u1.x0
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import okhttp3.Route
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuItemImpl

/**
 * Multi-purpose adapter: [type] selects the behaviour and [delegate] holds the object it works on.
 */
class TypeDispatcher : D3.a_2, e.b_2, t_2, m.k_2, b5.t_2, b5.m_2, e0_2, a6.a_2, q_2, k0_2, H0_2 {
    /**
     * Builds a delegate from the type alone; the marker byte only tells this overload apart from
     * the (type, delegate) one. Type 2 yields the Stack that insertBalanced uses, and any type
     * without its own branch yields the LinkedHashSet that removeRoute expects.
     */
    constructor(type: Int, marker: Byte) {
        this.type = type
        delegate = when (type) {
            2 -> Stack<Any?>()
            // The S3.e_2 argument depends on the running SDK level, so the same type 8 builds a
            // differently configured delegate on different devices.
            8 -> if (Build.VERSION.SDK_INT >=
                28
            ) {
                S3.e_2(
                    27
                )
            } else {
                S3.e_2(
                    28
                )
            }
            // Type 11 starts with an empty SparseArray whose initial capacity is 10; the array
            // still grows past that.
            11 -> SparseArray<Any?>(
                10
            )
            else -> LinkedHashSet<Any?>()
        }
    }

    /**
     * Type 0 binds the shared PreferenceStore for this context and reads its stored entry and
     * settings before returning. clear() later works on this same store.
     */
    constructor(context: Context) : this(0, PreferenceStore.getInstance(context)) {
        (delegate as PreferenceStore).readStoredEntry()
        (delegate as PreferenceStore).readStoredSettings()
    }

    /**
     * Type 24 wraps an ArrayList with the given initial capacity; add and addSpread append to it.
     */
    constructor(size: Int) : this(24, ArrayList<Any?>(size)) {}

    constructor(view: TextView) {
        type = 4
        // Checks for a null view before wrapping it, so a null TextView fails here instead of
        // inside G1.g_2.
        W4.H_2.Q(
            "textView cannot be null",
            view
        )
        delegate = G1.g_2(view)
    }

    /**
     * Type 13 keeps the container that q and z pass into every V4 object they create.
     */
    constructor(container: V4.F_2) : this(13, container)

    /**
     * Type 28 keeps only the owner as delegate.
     */
    constructor(activity: Activity, owner: AccountHandler, index: Int) : this(28, owner)

    /**
     * Type 18 wraps the store, factory and default extras in one Z_2, which getViewModel looks
     * models up in.
     */
    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory?,
        defaultCreationExtras: CreationExtras
    ) : this(
        18,
        Z_2(store, factory, defaultCreationExtras)
    )

    /**
     * Type 19 binds a writer, and every write method forwards to it.
     */
    constructor(output: s_2?) {
        type = 19
        val charset: Charset = com.google.android.gms.internal.clearcut.G_2.a
        if (output == null) {
            throw NullPointerException("output")
        }
        delegate = output
        // Stores this instance in the writer's d field. writeGroup later hands output.d to the
        // nested writer, so the nested message is written through this same dispatcher.
        output.d = this
    }

    private fun onMenuIgnored(menu: MenuBuilder) {
    }

    companion object {
        /**
         * Holds the lazily created process-wide instance from getInstance; once set, it is
         * returned unchanged for any later context.
         */
        @JvmField
        var sInstance: TypeDispatcher? =
            null

        @JvmField
        var sSecondaryInstance: TypeDispatcher? =
            null

        /**
         * Passes the application context, so the cached instance never keeps a shorter-lived
         * Activity context.
         */
        @JvmStatic
        @Synchronized
        fun getAppInstance(context: Context): TypeDispatcher {
            return getInstance(context.applicationContext)
        }

        /**
         * Synchronized on the companion, so two threads racing on the first call still get a
         * single instance.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): TypeDispatcher {
            val instance = sInstance
            if (instance != null) {
                return instance
            }
            // Only runs on the first call; the context of later calls is ignored.
            val created = TypeDispatcher(context)
            sInstance = created
            return created
        }

    }

    /**
     * Set once in every constructor. f and u branch on it: 9 for a navigation view, 26 for an
     * ActionMenuView, anything else in u for a Toolbar.
     */
    val type: Int

    /**
     * Its runtime class depends on type. Each method casts it to the one class it needs, so
     * calling a method meant for another type throws ClassCastException.
     */
    val delegate: Any?

    constructor(type: Int, delegate: Any?) {
        // Takes the delegate as given; nothing checks that it matches the type.
        this.type = type
        this.delegate = delegate
    }

    /**
     * Like the other interface methods that only return this, this ignores its argument so
     * builder-style call chains pass through unchanged.
     */
    override fun A(d: e5.d_2): b5.t_2 {
        return this
    }

    override fun B(v: v_2): b5.t_2 {
        return this
    }

    /**
     * Like the other stubs returning null, this ignores its inputs and yields no value.
     */
    override fun C(d: e5.d_2, o: Any?): Any? {
        return null
    }

    override fun D(): b5.t_2 {
        return this
    }

    override fun E(visibility: o_2): b5.t_2 {
        return this
    }

    override fun F(u: U_2, o: Any?): Any? {
        return null
    }

    /**
     * Needs a delegate of class F_2, like J and n.
     */
    override fun G(index: Int): View {
        return (delegate as F_2).u(index)
    }

    /**
     * H, K and d all hand off to q, so they need the V4.F_2 delegate of type 13 and ignore o.
     */
    override fun H(
        k: K_2,
        o: Any?
    ): Any {
        return q(
            k,
            o
        )
    }

    override fun I(name: A5.e_2): b5.t_2 {
        return this
    }

    override fun J(): Int {
        return (delegate as F_2).G()
    }

    override fun K(j: J_2, o: Any?): Any {
        return q(
            j,
            o
        )
    }

    /**
     * Sums the view's bottom, the bottom of the b rectangle in its RecyclerView layout params and
     * its bottom margin. For bottom 100, b.bottom 4 and margin 8 it returns 112. r is the matching
     * top-edge computation.
     */
    override fun L(view: View): Int {
        val layoutParams: ViewGroup.MarginLayoutParams = view.getLayoutParams() as RecyclerView.LayoutParams
        return view.getBottom() + (view.getLayoutParams() as RecyclerView.LayoutParams).b.bottom + layoutParams.bottomMargin
    }

    override fun M(): b5.t_2 {
        return this
    }

    override fun N(): b5.t_2 {
        return this
    }

    override fun O(v: V_2, o: Any?): Any? {
        return null
    }

    override fun P(t: T_2, o: Any?): Any? {
        return null
    }

    override fun Q(): b5.t_2 {
        return this
    }

    /**
     * Appends one element, null included, to the type 24 list.
     */
    fun add(obj: Any?) {
        (delegate as ArrayList<Any?>).add(obj)
    }

    /**
     * Appends every element of an array, collection, iterable or iterator, in its own order.
     */
    fun addSpread(obj: Any?) {
        // A null argument adds nothing, unlike add, which stores the null.
        if (obj == null) {
            return
        }
        val _instance = delegate as ArrayList<Any?>

        // Grows capacity once before copying an array. An empty array is skipped entirely.
        if (obj is Array<*>) {
            val objects = obj as Array<Any?>
            if (objects.size != 0) {
                _instance.ensureCapacity(_instance.size + objects.size)
                Collections.addAll(_instance, *objects)
            }
        } else if (obj is Collection<*>) {
            // Collections are tested before the broader Iterable case so they take the bulk addAll
            // path.
            _instance.addAll(obj as Collection<Any?>)
        } else if (obj is Iterable<*>) {
            // Iterables are copied one element at a time.
            for (o in obj as Iterable<Any?>) {
                _instance.add(o)
            }
        } else if (obj is Iterator<*>) {
            // Drains the iterator, so the caller cannot read its elements again afterwards.
            val iterator = obj as Iterator<Any?>
            while (iterator.hasNext()) {
                _instance.add(iterator.next())
            }
        } else {
            // Any other object, including a single non-container value, is rejected instead of
            // being added as one element.
            throw UnsupportedOperationException("Don't know how to spread " + obj::class.java.toString())
        }
    }

    /**
     * Reads an entry from the O_2 delegate and wraps it in L2.a_2 with the tag 1, or returns null
     * when none is found.
     */
    fun findEntry(): L2.a_2? {
        val sharedPreferencesFactory = delegate as O_2
        val lock = sharedPreferencesFactory.d as p2.f
        // Both the a(true) call and the lookup run under the lock held in d, so no other holder of
        // that lock can step in between them.
        val entry = synchronized(lock) {
            sharedPreferencesFactory.a(true)
            lock.o((sharedPreferencesFactory.b as p2.b_2).a)
        }
        // A null lookup result becomes null rather than a wrapper holding null.
        return if (entry != null) L2.a_2(1, entry) else null
    }

    /**
     * Synchronized on this instance. Removing a route that is not in the set changes nothing.
     */
    @Synchronized
    fun removeRoute(route: Route) {
        (delegate as LinkedHashSet<Any?>).remove(route)
    }

    /**
     * Forwards a recorded update to the RecyclerView's v member, passing the update's b and d
     * values.
     */
    fun dispatchUpdate(update: X1.a_2) {
        val _instance = (delegate as RecyclerView)
        // Each of the codes 1, 2, 4 and 8 selects its own method on v; any other code is silently
        // ignored.
        when (update.a) {
            1 -> _instance.v.W(
                update.b,
                update.d
            )
            2 -> _instance.v.Z(update.b, update.d)
            4 -> _instance.v.a0(
                update.b,
                update.d
            )
            8 -> _instance.v.Y(
                update.b,
                update.d
            )
        }
    }

    /**
     * Pushes a byte string onto the stack, merging neighbours so that sizes further down the stack
     * stay larger than those above. E_2 joins two strings into one node with children m and n, and
     * E_2.r is the sorted array of size limits that drives the merging.
     */
    fun insertBalanced(buffer: B5.e_2) {
        // When w() is true the buffer is placed as a whole. Otherwise an E_2 is split and its
        // halves are inserted in order.
        if (buffer.w()) {
            val size = buffer.size()
            val minLengths = E_2.r
            // A miss in binarySearch returns minus the insertion point minus one. For a size
            // between r[k] and r[k+1] the result is -(k+2), and the fix-up below turns it back
            // into k, the largest limit not above the size.
            var binarySearch = Arrays.binarySearch(minLengths, size)
            if (binarySearch < 0) {
                binarySearch = -(binarySearch + 1) - 1
            }
            // The next larger limit decides whether the top of the stack is small enough to be
            // merged with this buffer.
            val nextLength = minLengths[binarySearch + 1]
            val stack = delegate as Stack<B5.e_2>
            // With an empty stack, or a top at least as large as the next limit, the buffer is
            // simply pushed as a new entry.
            if (!stack.isEmpty() && stack.peek().size() < nextLength) {
                // Merge the smaller trees on top of the stack before attaching the leaf.
                val currentLength = minLengths[binarySearch]
                var left: B5.e_2 = stack.pop()
                // Stack entries sit below the popped one, so each is joined as the left child to
                // keep the original byte order.
                while (!stack.isEmpty() && stack.peek().size() < currentLength) {
                    val next = stack.pop()
                    left = E_2(next, left)
                }
                // The buffer always goes on the right, since it comes after everything already on
                // the stack.
                var combined = E_2(left, buffer)
                // Keeps absorbing stack entries while the entry below is smaller than the limit
                // just above the combined length.
                while (!stack.isEmpty()) {
                    val lengths = E_2.r
                    var index = Arrays.binarySearch(lengths, combined.l)
                    if (index < 0) {
                        index = -(index + 1) - 1
                    }
                    index++
                    val limit = lengths[index]
                    // Stops as soon as the entry below is large enough, which keeps sizes
                    // descending from the bottom of the stack to the top.
                    if (stack.peek().size() >= limit) {
                        break
                    }
                    val next = stack.pop()
                    combined = E_2(next, combined)
                }
                stack.push(combined)
                return
            }
            // Taken only when the top of the stack was already large enough compared with this
            // buffer.
            stack.push(buffer)
        } else if (buffer is E_2) {
            // Left half first, then right, so the stack receives the bytes in their original
            // order.
            insertBalanced(buffer.m)
            insertBalanced(buffer.n)
        } else {
            // Raised for any node that neither passes w() nor is an E_2.
            throw IllegalArgumentException(
                "Has a new type of ByteString been created? Found " + buffer
                    .javaClass
            )
        }
    }

    /**
     * Searches the RecyclerView's attached children for a holder whose c equals the position and
     * whose i() is false.
     */
    fun findViewHolder(position: Int): RecyclerView.ViewHolder? {
        val _instance = delegate as RecyclerView

        val childCount = _instance.o.F()
        var holderFromChild: RecyclerView.ViewHolder? = null
        for (j in 0 until childCount) {
            val holder = _instance.I(_instance.o.E(j))
            // Holders for which i() is true never match, even at the requested position.
            if (holder != null && !holder.i() && holder.c == position) {
                // A match for which o.J is false ends the search at once. A match for which it is
                // true is remembered, but the loop keeps looking for a better one.
                if (!_instance.o.J(holder.a)) {
                    holderFromChild = holder
                    break
                }
                holderFromChild = holder
            }
        }
        // If the only matches all had o.J true, the last of them is still rejected here, so the
        // caller gets null.
        return if (holderFromChild == null) {
            null
        } else if (_instance.o.J(holderFromChild.a)) {
            null
        } else {
            holderFromChild
        }
    }

    /**
     * Gets a ViewModel for the class from the Z_2 delegate of type 18, under a key built from the
     * class name.
     */
    fun getViewModel(modelClass: S4.d_2): ViewModel {
        // A null name, which per the message comes from local and anonymous classes, is rejected
        // before any lookup.
        val canonicalName = modelClass.m()
            ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )

        val _instance = delegate as Z_2

        // The key is the fixed prefix plus the canonical name, so every request for the same class
        // uses the same key.
        return _instance.G(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName")
    }

    /**
     * Flags every holder in the range [start, start + count), both attached and cached, then sets
     * the RecyclerView's q0 to true.
     */
    fun markRangeChanged(start: Int, count: Int) {
        val _instance = (delegate as RecyclerView)
        val childCount: Int = _instance.o.F()
        // The end is exclusive. For start 3 and count 2 it is 5, so holders at positions 3 and 4
        // are flagged.
        val positionEnd = start + count
        for (i in 0 until childCount) {
            val child = _instance.o.E(i)
            val holder = _instance.I(child)
            if (holder != null && !holder.p()) {
                // Attached holders whose p() is true are skipped. The others in range get flags 2
                // and 1024, and their layout params' c is set to true.
                if (holder.c >= start && holder.c < positionEnd) {
                    holder.a(2)
                    holder.a(1024)
                    (child.getLayoutParams() as RecyclerView.LayoutParams).c = true
                }
            }
        }

        // Cached holders in the same range get flag 2 and are passed by index to the recycler's e.
        val recycler: L_2 = _instance.l
        val cachedViews = recycler.c
        // Runs from the last index down, so if e(i) shrinks the list, the indices still to be
        // visited stay valid.
        for (i in cachedViews.size - 1 downTo 0) {
            val cachedView = cachedViews[i] as RecyclerView.ViewHolder?
            if (cachedView != null) {
                val cp = cachedView.c
                if (cp >= start) {
                    if (cp < positionEnd) {
                        cachedView.a(2)
                        recycler.e(i)
                    }
                }
            }
        }

        _instance.q0 = true
    }

    /**
     * Hands back the delegate itself, cast to T5.c_2.
     */
    override fun a(): u_2 {
        return delegate as T5.c_2
    }

    /**
     * Calls M on the o object held by the J1.u_2 delegate.
     */
    fun refreshOwner() {
        val fragmentStateManager = (delegate as J1.u_2)
        val target = fragmentStateManager.o
        target.M()
    }

    /**
     * Takes new window insets for the CoordinatorLayout delegate and always returns them
     * unchanged.
     */
    override fun b(
        view: View,
        insets: x0
    ): x0 {
        val cl = (delegate as CoordinatorLayout)
        // Insets equal to the stored ones cause no state change and no relayout.
        if (!Objects.equals(cl.lastInsets, insets)) {
            cl.lastInsets = insets
            // The status bar background is drawn only when insets.d() is above zero.
            cl.drawStatusBarBackground = insets.d() > 0
            // Drawing stays enabled while there is either a status bar background or a view
            // background to paint.
            cl.setWillNotDraw(!(cl.drawStatusBarBackground || cl.background != null))
            val impl: v0_2 = insets.a
            val consumed = impl.n()
            if (!consumed) {
                var i = 0
                val count = cl.childCount
                while (i < count) {
                    val child = cl.getChildAt(i)
                    if (!child.fitsSystemWindows || (child.layoutParams as CoordinatorLayout.LayoutParams).a == null || !impl.n()) {
                        i++
                    } else {
                        break
                    }
                }
            }
            // Runs after every change of insets, whether or not the insets were consumed.
            cl.requestLayout()
        }
        return insets
    }

    /**
     * Moves every attached or cached holder at position start or later forward by count, then
     * requests a layout and sets p0.
     */
    fun offsetForInsert(start: Int, count: Int) {
        val _instance = delegate as RecyclerView
        val childCount = _instance.o.F()

        for (i in 0 until childCount) {
            val view = _instance.o.E(i)
            val viewHolder = _instance.I(view)
            // Attached holders for which p() is true are not moved. Each moved holder also sets
            // m0.f.
            if (viewHolder != null && !viewHolder.p() && viewHolder.c >= start) {
                viewHolder.m(count, false)
                _instance.m0.f = true
            }
        }

        // Cached holders are moved with the flag true, while attached ones above use false.
        val cachedViews = _instance.l.c
        val size = cachedViews.size
        for (i in 0 until size) {
            val viewHolder = cachedViews[i] as RecyclerView.ViewHolder?
            if (viewHolder != null && viewHolder.c >= start) {
                viewHolder.m(count, true)
            }
        }
        _instance.requestLayout()
        _instance.p0 = true
    }

    override fun c(h: c5.h_2): b5.t_2 {
        return this

    }

    /**
     * Repositions holders for an item moved from one position to another. The moved item jumps by
     * to - from, and every other holder in between moves one step against the move.
     */
    fun offsetForMove(from: Int, to: Int) {
        val recyclerView = (delegate as RecyclerView)
        val childCount = recyclerView.o.F()
        val start: Int
        val end: Int
        val inBetweenOffset: Int
        // For from 2 and to 5, the holder at 2 moves by 3 and those at 3 to 5 move by -1. For from
        // 5 and to 2, the holder at 5 moves by -3 and those at 2 to 4 move by 1.
        if (from < to) {
            start = from
            end = to
            inBetweenOffset = -1
        } else {
            start = to
            end = from
            inBetweenOffset = 1
        }
        for (i in 0 until childCount) {
            val viewHolder = recyclerView.I(recyclerView.o.E(i))
            if (viewHolder != null) {
                val position = viewHolder.c
                if (position >= start && position <= end) {
                    // The range check is inclusive at both ends, so the holders at from and at to
                    // are both touched.
                    if (position == from) {
                        viewHolder.m(to - from, false)
                    } else {
                        viewHolder.m(inBetweenOffset, false)
                    }
                    recyclerView.m0.f = true
                }
            }
        }
        // Cached holders get the same offsets as attached ones, also with the flag false.
        val recycler: L_2 = recyclerView.l

        val cacheStart: Int
        val cacheEnd: Int
        val cacheOffset: Int
        if (from < to) {
            cacheStart = from
            cacheEnd = to
            cacheOffset = -1
        } else {
            cacheStart = to
            cacheEnd = from
            cacheOffset = 1
        }
        val cachedSize = recycler.c.size
        for (i in 0 until cachedSize) {
            val holder = recycler.c[i] as RecyclerView.ViewHolder?
            if (holder != null) {
                val position = holder.c
                if (position >= cacheStart && position <= cacheEnd) {
                    if (position == from) {
                        holder.m(to - from, false)
                    } else {
                        holder.m(cacheOffset, false)
                    }
                }
            }
        }
        recyclerView.requestLayout()
        recyclerView.p0 = true
    }

    override fun d(
        j: b5.j_2,
        o: Any?
    ): Any {
        return q(
            j,
            o
        )
    }

    override fun e(): b5.t_2 {
        return this
    }

    /**
     * Handles a menu item selection for the navigation view (type 9) or the ActionMenuView (type
     * 26). Any other type returns false.
     */
    override fun f(menu: MenuBuilder, item: MenuItem): Boolean {

        when (type) {
            9 -> {
                val navigationView = delegate as N3.l_2
                val listener = navigationView.o
                if (listener != null) {
                    val handler = listener as NavigationItemHandler
                    val itemId = item.itemId
                    val itemTextColor: ColorStateList = handler.itemTextColor
                    val view = handler.navigationView
                    view.setItemTextColor(itemTextColor)
                    view.setItemIconTintList(handler.itemIconTint)
                    // Item ids start at 1, so item id 1 selects urls[0]. An id outside the list
                    // throws.
                    val position = itemId - 1
                    val urls = handler.urls
                    val url = urls[position] as String
                    val host = handler.webHost
                    // Only load the page for the selected item when the host allows it.
                    if (UrlPolicy.isAllowed(host, url) && host.loadGate.isOpen()) {
                        val webView: WebView? = host.webView
                        if (webView != null) {
                            webView.loadUrl(urls[position] as String)
                        }
                    }
                }
                // Type 9 always returns false, even after loading a page.
                return false
            }
            // Only listeners on the Toolbar reachable through the callback's k are asked. Without
            // a callback the result is false.
            26 -> {
                val callback = (delegate as ActionMenuView).K
                if (callback != null) {
                    val toolbar = (callback as L2.c_2).k as Toolbar
                    for (menuListener in toolbar.Q.m as CopyOnWriteArrayList<A_2>) {
                        // Stops at the first listener whose a.p() returns true. Later listeners
                        // are not asked.
                        if (menuListener.a.p()) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
        }
        return false
    }

    /**
     * Synchronized on this instance and also holds the store's own lock, so it cannot overlap
     * other code that takes that lock.
     */
    @Synchronized
    fun clear() {
        val preferencesManager = (delegate as PreferenceStore)
        preferencesManager.lock.lock()
        try {
            // apply() updates the in-memory preferences right away and writes them to disk in the
            // background, so the file may still hold old values briefly after this returns.
            preferencesManager.preferences.edit().clear().apply()
        } finally {
            preferencesManager.lock.unlock()
        }
    }

    override fun g(
        f: b5.F_2,
        o: Any?
    ): Any? {
        return null
    }

    /**
     * Returns C.h() unless it equals 16. In that case it uses the s0_2 value found for t0_2.b, and
     * if that is missing or also 16, the Color stored for L.q_2.a.
     */
    override fun h(): Long {
        val _instance = delegate as L.s_2
        var color = _instance.C.h()
        // Only the exact value 16 triggers the fallbacks; any other value is returned as it is.
        if (color == 16L) {
            val s = A0.g_2.i(_instance, t0_2.b) as s0_2?
            if (s != null) {
                color = s.a
                if (color != 16L) return color
            }
            color = (A0.g_2.i(_instance, L.q_2.a) as androidx.compose.ui.graphics.Color).value.toLong()
        }
        return color
    }

    /**
     * Passes the double's raw bit pattern as a long, so NaN payloads and negative zero keep their
     * exact bits.
     */
    fun writeDouble(d: Double, index: Int) {
        (delegate as s_2).a0(
            index,
            java.lang.Double.doubleToRawLongBits(d)
        )
    }

    /**
     * Schedules the next menu entry after [menu], if any, to run 200 ms from now.
     */
    override fun i(
        menu: MenuBuilder,
        o: MenuItemImpl
    ) {
        val _instance = delegate as m.g_2
        // A null token removes every pending callback on the handler, including any scheduled for
        // other menus.
        _instance.q.removeCallbacksAndMessages(null)
        val menuItems = _instance.s
        var menuIndex = -1
        val menuSize = menuItems.size
        for (i in 0 until menuSize) {
            if (menu === (menuItems[i] as m.f).b) {
                menuIndex = i
                break
            }
        }

        // A menu that is not in the list schedules nothing, but the pending callbacks stay
        // cleared.
        if (menuIndex == -1) {
            return
        }

        val nextIndex = menuIndex + 1
        // For the last menu in the list the task is still posted, with a null next item.
        val nextItem =
            if (nextIndex < menuItems.size) menuItems[nextIndex] as m.f else null

        val _handler = _instance.q
        val task = m.e_2(this, nextItem, o, menu)
        val uptime = SystemClock.uptimeMillis()
        val atTime = uptime + 200
        // The menu is the message token, so p can later cancel just this menu's task.
        _handler.postAtTime(task, menu, atTime)
    }

    /**
     * Forwards the float's raw 32-bit pattern, keeping NaN payloads and negative zero exact.
     */
    fun writeFloat(index: Int, f: Float) {
        return (delegate as s_2).h0(
            index,
            java.lang.Float.floatToRawIntBits(f)
        )
    }

    override fun j(list: List<*>): b5.t_2 {
        return this

    }

    /**
     * Uses the same J call as writeUInt64, so both pass the value's bits through unchanged.
     */
    fun writeInt64(index: Int, value: Long) {
        (delegate as s_2).J(
            index,
            value
        )
    }

    /**
     * Delivers a result to the fragment whose request is oldest in the C queue of the H_2
     * delegate. The queue entry is consumed even when no fragment is found.
     */
    override fun k(o: Any?) {
        val pair = o as e.a_2?
        val _instance = delegate as H_2
        // pollFirst returns null on an empty queue instead of throwing, which the log branch below
        // handles.
        val pollFirst = _instance.C.pollFirst()

        val launchedRequest = pollFirst as J1.E_2?
        if (launchedRequest == null) {
            // With no request waiting, the result is dropped after the warning.
            Log.w("FragmentManager", "No IntentSenders were started for $this")
            return
        }

        val fragmentStore: y_2 = _instance.c
        val who = launchedRequest.k
        val fragment: r_2? = fragmentStore.v(who)
        // The lookup key is the request's k. A missing fragment only logs a warning.
        if (fragment == null) {
            Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment $who")
        } else {
            // The result object must not be null here, or the !! throws NullPointerException.
            val resultCode = pair!!.k
            val requestCode = launchedRequest.l
            val data = pair.l
            fragment.v(requestCode, resultCode, data)
        }
    }

    /**
     * Forwards the index and value directly to the writer's M.
     */
    fun writeBytes(index: Int, value: n_2) {
        (delegate as s_2).M(
            index,
            value
        )
    }

    /**
     * Collects, for each supertype of the given descriptor, the descriptor it resolves to, in
     * supertype order.
     */
    override fun l(o: Any?): Iterable<*> {
        val supertypes = (o as b5.e_2).w().p()
        val descriptors = ArrayList<b5.e_2>()
        for (supertype in supertypes as Iterable<v_2>) {
            val descriptorNullable = supertype.a0().o()
            var result: b5.e_2? = null
            // Supertypes whose descriptor is absent or not a b5.e_2 add nothing to the result.
            val original = descriptorNullable?.a()
            val descriptor: b5.e_2? =
                if (original is b5.e_2) original else null
            if (descriptor != null) {
                // Prefers the a5.n_2 delegate's mapping, and keeps the descriptor itself when f
                // returns null.
                result = (delegate as a5.n_2).f(descriptor)
                if (result == null) {
                    result = descriptor
                }
            }
            if (result != null) {
                descriptors.add(result)
            }
        }
        return descriptors
    }

    /**
     * The object must be a clearcut.i or null, otherwise the cast throws before anything is
     * written.
     */
    fun writeMessage(index: Int, o: Any?, writer: i0_2) {
        (delegate as s_2).L(
            index,
            o as com.google.android.gms.internal.clearcut.i?,
            writer
        )
    }

    override fun m(
        a: b5.A_2?,
        o: Any?
    ): Any? {
        return null
    }

    /**
     * Passes the marker value 3 to R. writeGroup opens a group in the same way.
     */
    fun writeStartGroup(index: Int) {
        return (delegate as s_2).R(
            index,
            3
        )
    }

    /**
     * Returns the difference between the F_2 delegate's o field and its D().
     */
    override fun n(): Int {
        val _instance = delegate as F_2
        return _instance.o - _instance.D()
    }

    fun writeEndGroup(index: Int) {
        return (delegate as s_2).R(
            index,
            4
        )
    }

    override fun o(k: b5.k_2): b5.t_2 {
        return this
    }

    /**
     * Zigzag-encodes the value before forwarding it: the arithmetic shift spreads the sign bit
     * across all 64 bits. 0 gives 0, -1 gives 1, 1 gives 2 and -3 gives 5.
     */
    fun writeSInt64(index: Int, value: Long) {
        (delegate as s_2).J(
            index,
            value shr 63 xor (value shl 1)
        )
    }

    /**
     * Cancels only tasks posted with this menu as token, such as the one i schedules.
     */
    override fun p(menu: MenuBuilder, o: MenuItemImpl) {
        (delegate as m.g_2).q.removeCallbacksAndMessages(menu)
    }

    /**
     * Writes the message through the nested writer, between R calls with 3 and 4 on the same
     * index, matching writeStartGroup and writeEndGroup.
     */
    fun writeGroup(index: Int, o: Any?, writer: i0_2) {
        val message = o as com.google.android.gms.internal.clearcut.i?
        val output = delegate as s_2
        output.R(index, 3)
        writer.f(
            message,
            output.d
        )
        output.R(index, 4)
    }

    /**
     * Wraps the V4.F_2 delegate and the given value in a new V4.H_2 on every call, and ignores o.
     */
    override fun q(u: u_2, o: Any?): Any {
        return V4.H_2(delegate as V4.F_2, u)
    }

    fun writeBool(index: Int, value: Boolean) {
        return (delegate as s_2).S(
            index,
            value
        )
    }

    /**
     * Mirror of L for the top edge: the view's top minus b.top minus the top margin. For top 50,
     * b.top 4 and margin 6 it returns 40.
     */
    override fun r(view: View): Int {
        val margin: ViewGroup.MarginLayoutParams = view.layoutParams as RecyclerView.LayoutParams

        return view.top - (view.layoutParams as RecyclerView.LayoutParams).b.top - margin.topMargin
    }

    fun writeInt32(index: Int, value: Int) {
        return (delegate as s_2).Z(
            index,
            value
        )
    }

    override fun s(k: b5.K_2, o: Any?): Any? {
        return null
    }

    fun writeFixed64(index: Int, value: Long) {
        return (delegate as s_2).a0(
            index,
            value
        )
    }

    override fun t(): b5.t_2 {
        return this
    }

    fun writeUInt32(index: Int, value: Int) {
        return (delegate as s_2).c0(
            index,
            value
        )
    }

    override fun u(menu: MenuBuilder) {
        when (type) {
            9 -> {}
            26 -> {
                (delegate as ActionMenuView).F?.u(menu)
            }
            else -> {
                if ((delegate as Toolbar).k.D == null || (delegate as Toolbar).k.D?.e() == false) {
                    for (menuListener in (delegate as Toolbar).Q.m
                            as CopyOnWriteArrayList<A_2>) {
                        menuListener.a.t()
                    }
                }
            }
        }
    }

    /**
     * Zigzag-encodes a 32-bit value: 0 gives 0, -1 gives 1, 1 gives 2 and -2 gives 3.
     */
    fun writeSInt32(index: Int, value: Int) {
        (delegate as s_2).c0(
            index,
            value shr 31 xor (value shl 1)
        )
    }

    override fun v(z: z_2): b5.t_2 {
        return this
    }

    fun writeFixed32(index: Int, value: Int) {
        return (delegate as s_2).h0(
            index,
            value
        )
    }

    override fun w(): b5.t_2 {
        return this
    }

    fun writeUInt64(index: Int, value: Long) {
        (delegate as s_2).J(
            index,
            value
        )
    }

    /**
     * Hands the value to Z1.a_2.x under the label "kind", then returns this so chaining goes on.
     */
    override fun x(kind: Int): b5.t_2 {
        Z1.a_2.x(
            "kind",
            kind
        )
        return this
    }

    fun writeSFixed64(index: Int, value: Long) {
        return (delegate as s_2).a0(
            index,
            value
        )
    }

    override fun y(
        descriptor: b5.e_2,
        o: Any?
    ): Any? {
        return null
    }

    fun writeSFixed32(index: Int, value: Int) {
        return (delegate as s_2).h0(
            index,
            value
        )
    }

    /**
     * Builds a V4 property object for the descriptor. B() picks one family of three constructors
     * and the count of non-null v() and E() picks the member.
     */
    override fun z(descriptor: N_2, o: Any?): Any {
        val backingFieldReference = if (descriptor.v() != null) 1 else 0
        val receiverParameterValue = if (descriptor.E() != null) 1 else 0

        // Each term is 0 or 1, so the count is always 0, 1 or 2. For v() non-null and E() null it
        // is 1, which selects L_2 or d0_2.
        val receiverParametersCount = backingFieldReference + receiverParameterValue

        val propertyType = descriptor

        val _instance = (delegate as V4.F_2)

        // Both branches pass the same container delegate and descriptor; only the class created
        // differs.
        if (propertyType.B()) {
            when (receiverParametersCount) {
                0 -> return V4.J_2(_instance, propertyType)
                1 -> return V4.L_2(_instance, propertyType)
                2 -> return V4.N_2(_instance, propertyType)
            }
        } else {
            when (receiverParametersCount) {
                0 -> return a0_2(_instance, propertyType)
                1 -> return d0_2(_instance, propertyType)
                2 -> return g0_2(_instance, propertyType)
            }
        }

        throw L4.a_2("Unsupported property: $propertyType", 1)
    }

    /**
     * Uses the same Z call as writeInt32, so an enum is written exactly like its integer value.
     */
    fun writeEnum(index: Int, value: Int) {
        return (delegate as s_2).Z(
            index,
            value
        )
    }
}
