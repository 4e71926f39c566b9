/*
 * Converts an input value into another image-source form, with the conversion chosen once by the
 * constructor's `type` code. Codes 0 to 4 each cast the input to one expected type, and any other
 * code treats it as a String. The `context` options are read only by the two Android resource
 * conversions. A mismatched input type throws ClassCastException from the cast, and a conversion
 * that does not apply returns null.
 */
package app.mapper

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import coil.request.Options
import okhttp3.HttpUrl

class UriMapper(val type: Int) {

    fun map(input: Any?, context: Options): Any? {
        when (type) {

            // 0: ByteArray -> ByteBuffer
            0 -> {
                return ByteBuffer.wrap(input as ByteArray)
            }

            // 1: Uri -> File
            1 -> {
                // Content URIs never map to a File. Other URIs map only when their scheme is
                // absent or "file" and the path is absolute with at least one segment.
                val u = input as Uri
                val f =
                    if (UriChecks.isContentUri(u)) {
                        null
                    } else {
                        val scheme = u.scheme
                        val fuzzyPath = (scheme == null || scheme == ContentResolver.SCHEME_FILE)
                        // only absolute paths with at least one segment map to a file
                        if (fuzzyPath && u.path.orEmpty().startsWith('/') && u.pathSegments.firstOrNull() != null) {
                            if (u.scheme == ContentResolver.SCHEME_FILE) {
                                val path = u.path
                                if (path != null) {
                                    File(path)
                                } else {
                                    null
                                }
                            } else {
                                File(u.toString())
                            }
                        } else {
                            null
                        }
                    }
                return f
            }

            // 2: HttpUrl -> its source
            2 -> {
                val imageSource = input as HttpUrl
                return imageSource.source
            }

            // 3: Any (resource id Int) -> Uri
            3 -> {
                val ctx = context.context
                // Any Number is accepted and truncated with toInt, so a Long id that does not fit
                // in an Int is cut to its low bits.
                val resId = (input as Number).toInt()
                val res = ctx.resources
                // An id with no entry name in this app's resources yields null here, which makes
                // the method return null instead of building a URI.
                val name =
                    try {
                        res.getResourceEntryName(resId)
                    } catch (e: Resources.NotFoundException) {
                        null
                    }
                if (name != null) {
                    val uri =
                        Uri.parse(
                            buildString {
                                append(android.content.ContentResolver.SCHEME_ANDROID_RESOURCE)
                                append("://")
                                append(ctx.packageName)
                                append("/")
                                append(resId)
                            }
                        )
                    return uri
                }
                return null
            }

            // 4: Uri -> Uri (android.resource)
            4 -> {
                val inUri = input as Uri
                if (!ContentResolver.SCHEME_ANDROID_RESOURCE.equals(inUri.scheme))
                    return null
                val authority = inUri.authority
                if (authority.isNullOrBlank()) return null
                return if (inUri.pathSegments.size == 2) {
                    // .../type/name
                    val pkg = inUri.authority.orEmpty()
                    // This looks up the resources of the package named in the authority, which
                    // need not be this app, and throws if that package is not found.
                    val res = context.context.packageManager.getResourcesForApplication(pkg)
                    val typeAndName = inUri.pathSegments[0] to inUri.pathSegments[1]
                    val id = res.getIdentifier(typeAndName.second, typeAndName.first, pkg)
                    // getIdentifier returns 0 when the name is unknown, and error() turns that
                    // into an IllegalStateException instead of a null result.
                    if (id == 0) error("Invalid android.resource URI: $inUri")
                    Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$pkg/$id")
                } else null
            }

            // else: String -> Uri
            else -> {
                val s = input as String
                return Uri.parse(s)
            }
        }
    }
}
