// Stand-in name for CoordinatorLayout.LayoutParams (R8's g1.d_2).
package g1

typealias d_2 = androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
