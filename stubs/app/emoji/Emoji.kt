// Stand-ins for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (FontMetadataLoader) and MetadataRepo (EmojiMetadata), as app/ui3/DeferredTask.kt (kind 4) reads them, handing on to androidx.core's FontsContractCompat and emoji2's MetadataRepo.
package app.emoji

import android.content.Context
import android.graphics.Typeface
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.MetadataRepo
import java.nio.ByteBuffer

/** MetadataRepo.create(typeface, buffer); the copy reads the metadata list from the buffer first. */
class EmojiMetadata(typeface: Typeface, buffer: ByteBuffer) {
    val repo: MetadataRepo = MetadataRepo.create(typeface, buffer)
}

/** The loader callback: EmojiCompat.MetadataRepoLoaderCallback. */
class MetadataCallback(private val callback: EmojiCompat.MetadataRepoLoaderCallback) {
    fun onLoaded(metadata: EmojiMetadata) = callback.onLoaded(metadata.repo)
    fun onFailed(throwable: Throwable) = callback.onFailed(throwable)
}

class FontMetadataLoader(val context: Context, private val request: FontRequest) {
    /** mLock. */
    val lock = Any()

    /** mCallback. */
    var callback: MetadataCallback? = null

    /** retrieveFontInfo: the first font of FontsContractCompat.fetchFonts. */
    fun fetchFont(): FontsContractCompat.FontInfo {
        val result = FontsContractCompat.fetchFonts(context, null, request)
        if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts == null || fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    /** cleanUp: drops the callback. */
    fun cleanUp() {
        // This stub's cleanUp only drops the callback; emoji2's cleanUp also unregisters its font
        // observer and stops its handler and executor.
        synchronized(lock) {
            callback = null
        }
    }
}
