/*
 * Scan-completion callback that ignores the scanned path and the resulting Uri, so nothing happens
 * when a scan finishes.
 */
package app.browser;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
