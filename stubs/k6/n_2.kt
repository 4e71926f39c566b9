// Stand-in for kotlinx.coroutines' MainDispatcherLoader (R8's k6.n_2): `a` is its dispatcher, Dispatchers.Main.
package k6

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object n_2 {
    val a: MainCoroutineDispatcher get() = Dispatchers.Main
}
