// Stand-in for Coil 2's internal isAssetUri (coil.util, Utils.kt), which FileUriMapper asks before mapping a Uri to a File.
package app.mapper

import android.net.Uri

object UriChecks {
    // The library keeps isAssetUri internal; it is a public static method of its file class, called here.
    private val isAssetUri by lazy { Class.forName("coil.util.-Utils").getMethod("isAssetUri", Uri::class.java) }

    fun isContentUri(uri: Uri): Boolean = isAssetUri.invoke(null, uri) as Boolean
}
