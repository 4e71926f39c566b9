// Stand-in for the name the copied code gives two library classes: kotlin-reflect's PossiblyInnerType
// (kotlin.reflect.jvm.internal.impl.descriptors) and, built from a Context, Coil 2's ImageLoader.Builder,
// whose fields (applicationContext, defaults, options) the library keeps private.
package support

import android.content.Context
import coil.request.DefaultRequestOptions
import imagecache.LoaderExtras

typealias CompositeHolder = kotlin.reflect.jvm.internal.impl.descriptors.PossiblyInnerType

fun CompositeHolder(context: Context): ImageLoaderBuilder = ImageLoaderBuilder(context)

// What a fresh ImageLoader.Builder(context) holds.
class ImageLoaderBuilder(context: Context) {
    val context: Context = context.applicationContext
    val defaults: DefaultRequestOptions = DefaultRequestOptions()
    val extras: LoaderExtras = LoaderExtras()
}
