// Stand-ins for Coil 2's ImageLoader.Builder.build() pieces (coil): the lazy memory and disk cache
// initializers, ComponentRegistry's five-list constructor (private in the library) and RealImageLoader
// (internal), which here hands every request on to a real ImageLoader built from the same parts.
package imageloader

import android.content.Context
import coil.ImageLoader
import coil.decode.Decoder
import coil.disk.DiskCache
import coil.fetch.Fetcher
import coil.intercept.Interceptor
import coil.key.Keyer
import coil.map.Mapper
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import imagecache.LoaderExtras
import okhttp3.Call
import support.ImageLoaderBuilder
import java.io.File

// kind 0: the memory cache; kind 1: the disk cache, one per process in the app's cache folder.
class CacheInitializer(private val builder: ImageLoaderBuilder, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> MemoryCache.Builder(builder.context).build()
        1 -> singletonDiskCache(builder.context)
        else -> throw IllegalArgumentException("Unknown cache kind $kind")
    }

    private companion object {
        private var diskCache: DiskCache? = null

        @Synchronized
        fun singletonDiskCache(context: Context): DiskCache = diskCache
            ?: DiskCache.Builder().directory(File(context.cacheDir.apply { mkdirs() }, "image_cache")).build()
                .also { diskCache = it }
    }
}

@Suppress("UNCHECKED_CAST")
fun ComponentRegistry(
    interceptors: List<*>,
    mappers: List<*>,
    keyers: List<*>,
    fetcherFactories: List<*>,
    decoderFactories: List<*>
): coil.ComponentRegistry {
    val builder = coil.ComponentRegistry.Builder()
    interceptors.forEach { builder.add(it as Interceptor) }
    mappers.forEach { (it as Pair<Mapper<Any, *>, Class<Any>>).let { (mapper, type) -> builder.add(mapper, type) } }
    keyers.forEach { (it as Pair<Keyer<Any>, Class<Any>>).let { (keyer, type) -> builder.add(keyer, type) } }
    fetcherFactories.forEach { (it as Pair<Fetcher.Factory<Any>, Class<Any>>).let { (factory, type) -> builder.add(factory, type) } }
    decoderFactories.forEach { builder.add(it as Decoder.Factory) }
    return builder.build()
}

/**
 * The delegate comes from a fresh ImageLoader.Builder. Anything this constructor does not take,
 * such as an event listener factory or a logger, therefore keeps the builder's default. Coil's
 * RealImageLoader differs here, because it receives both from the builder that made it.
 */
@Suppress("UNCHECKED_CAST")
class ImageLoaderImpl(
    context: Context,
    defaults: DefaultRequestOptions,
    memoryCache: Lazy<Any?>,
    diskCache: Lazy<Any?>,
    callFactory: Lazy<Any?>,
    components: coil.ComponentRegistry,
    options: LoaderExtras
) : ImageLoader by (ImageLoader.Builder(context)
    .memoryCache { memoryCache.value as MemoryCache? }
    .diskCache { diskCache.value as DiskCache? }
    .callFactory { callFactory.value as Call.Factory }
    .components(components)
    .interceptorDispatcher(defaults.interceptorDispatcher)
    .fetcherDispatcher(defaults.fetcherDispatcher)
    .decoderDispatcher(defaults.decoderDispatcher)
    .transformationDispatcher(defaults.transformationDispatcher)
    .transitionFactory(defaults.transitionFactory)
    .precision(defaults.precision)
    .bitmapConfig(defaults.bitmapConfig)
    .allowHardware(defaults.allowHardware)
    .allowRgb565(defaults.allowRgb565)
    .placeholder(defaults.placeholder)
    .error(defaults.error)
    .fallback(defaults.fallback)
    .memoryCachePolicy(defaults.memoryCachePolicy)
    .diskCachePolicy(defaults.diskCachePolicy)
    .networkCachePolicy(defaults.networkCachePolicy)
    .addLastModifiedToFileCacheKey(options.addLastModifiedToFileCacheKey)
    .networkObserverEnabled(options.networkObserverEnabled)
    .respectCacheHeaders(options.respectCacheHeaders)
    .bitmapFactoryMaxParallelism(options.bitmapFactoryMaxParallelism)
    .bitmapFactoryExifOrientationPolicy(options.bitmapFactoryExifOrientationPolicy)
    .build())
