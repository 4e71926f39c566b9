package app.browser

import android.media.MediaScannerConnection
import android.os.Build
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.nio.file.Files

/** Writes [data] to the file for [path]; png and jpg files are then passed to the media scanner. */
internal fun writeMediaFile(context: IconStore, path: String, data: ByteArray, extensions: Array<String>) {
    // Only IOException is caught and printed; other exceptions reach the caller.
    try {
        // java.nio Files is available only from API 26, so older devices use FileOutputStream.
        val openOutput = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.newOutputStream(context.fileFor(path).toPath())
        } else {
            FileOutputStream(context.fileFor(path))
        }
        val stream: OutputStream = openOutput
        // The stream is closed even when write or scan throws.
        stream.use {
            stream.write(data)
            // Only the first entry of extensions is checked; an empty array throws here.
            if (extensions[0].endsWith("png") || extensions[0].endsWith("jpg")) {
                // Scan runs before the stream is closed.
                MediaScannerConnection.scanFile(
                    context.appContext, arrayOf(context.fileFor(path).path), null, MediaScanListener()
                )
            }
        }
    } catch (e: IOException) {
        e.printStackTrace()
    }
}
