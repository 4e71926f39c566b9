// Stand-in for a library's closeQuietly(InputStream) helper that app/ui3/DeferredTask.kt calls (kind 2).
package app.io

import java.io.InputStream

object StreamUtils {
    @JvmStatic
    fun closeQuietly(stream: InputStream) {
        try {
            stream.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
        }
    }
}
