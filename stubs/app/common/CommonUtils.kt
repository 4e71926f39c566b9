// Stand-in for emoji2's MetadataListReader.read(buffer), which app/ui3/DeferredTask.kt (kind 4) calls; MetadataRepo.create reads the list from the buffer itself, so the buffer is handed on.
package app.common

import java.nio.ByteBuffer

object CommonUtils {
    @JvmStatic
    fun readMetadataList(buffer: ByteBuffer): ByteBuffer = buffer
}
