// Stand-in names for androidx.lifecycle's ViewModel (c0_2), ViewModelStore (g0_2) and ViewModelProvider.Factory (e0_2), R8's names.
package androidx.lifecycle

typealias c0_2 = ViewModel
typealias g0_2 = ViewModelStore
typealias e0_2 = ViewModelProvider.Factory
