// Stand-in name for androidx.lifecycle's CreationExtras (R8's I2.g_2).
package I2

typealias g_2 = androidx.lifecycle.viewmodel.CreationExtras
