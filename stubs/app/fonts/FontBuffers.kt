// Stand-in for androidx.core's TypefaceCompatUtil.mmap(context, uri), which app/ui3/DeferredTask.kt (kind 4) calls.
package app.fonts

import android.content.Context
import android.net.Uri
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.MappedByteBuffer

object FontBuffers {
    @JvmStatic
    fun map(context: Context, uri: Uri): MappedByteBuffer? =
        TypefaceCompatUtil.mmap(context, null, uri) as MappedByteBuffer?
}
