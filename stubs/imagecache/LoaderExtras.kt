// Stand-in for Coil 2's ImageLoaderOptions (coil.util), which the library keeps internal: the image
// loader's private options, at the values a fresh ImageLoader.Builder holds.
package imagecache

import coil.decode.ExifOrientationPolicy

data class LoaderExtras(
    val addLastModifiedToFileCacheKey: Boolean = true,
    val networkObserverEnabled: Boolean = true,
    val respectCacheHeaders: Boolean = true,
    val bitmapFactoryMaxParallelism: Int = 4,
    val bitmapFactoryExifOrientationPolicy: ExifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE
)
