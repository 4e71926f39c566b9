/*
 * Opens a downloaded file in another app. Kind 0 posts a kind 1 copy of itself to the main thread
 * five seconds later. Any other kind builds a VIEW intent for the file that the helper resolves
 * from fileExt and starts it from the helper's activity.
 */
package app.browser;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;

public final class DownloadOpenRunnable implements Runnable {
    public final int kind;
    public final IconStore helper;
    public final String fileExt;
    public final String mimeType;

    public DownloadOpenRunnable(IconStore iconStore, String fileExt, String mimeType, int kind) {
        this.kind = kind;
        this.helper = iconStore;
        this.fileExt = fileExt;
        this.mimeType = mimeType;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The 5000 ms delay runs on the main looper whatever thread called run.
                new Handler(Looper.getMainLooper()).postDelayed(new DownloadOpenRunnable(this.helper, this.fileExt, this.mimeType, 1), 5000L);
                break;
            default:
                IconStore iconStore = this.helper;
                File file = iconStore.fileFor(this.fileExt);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                int sdkInt = Build.VERSION.SDK_INT;
                String str = this.mimeType;
                Activity activity = iconStore.activity;
                if (sdkInt >= Build.VERSION_CODES.N) {
                    intent.setDataAndType(FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file), str);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    intent.setDataAndType(Uri.fromFile(file), str);
                }
                activity.startActivity(intent);
                break;
        }
    }
}
