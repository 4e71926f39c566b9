// Stand-in for androidx.lifecycle's internal ViewModelProviderImpl under R8's name (D.Z_2), handing on to the public ViewModelProvider.
package D

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras

class Z_2(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: CreationExtras) {
    private val provider: ViewModelProvider =
        ViewModelProvider.create(store, factory ?: ViewModelProvider.NewInstanceFactory(), extras)

    fun G(modelClass: S4.d_2, key: String): ViewModel = provider.get(key, modelClass.kClass)
}
