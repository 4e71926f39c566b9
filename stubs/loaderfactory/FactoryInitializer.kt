// Stand-in for the lazy call factory initializer of Coil 2's ImageLoader.Builder.build() (coil), which R8
// merged with other lambdas; index 7 is that one: a default OkHttpClient.
package loaderfactory

import okhttp3.Call
import okhttp3.OkHttpClient

class FactoryInitializer(index: Int) : () -> Call.Factory {
    init {
        require(index == 7) { "Unknown initializer index $index" }
    }

    override fun invoke(): Call.Factory = OkHttpClient()
}
