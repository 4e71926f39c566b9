// Stand-in name for androidx.activity's OnBackPressedCallback (R8's b.z_2), as NativeBridge names it.
package b

typealias z_2 = androidx.activity.OnBackPressedCallback
