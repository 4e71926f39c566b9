/*
 * Shows a download-complete toast half a second after being run. Kind 0 posts a kind 1 copy to the
 * main looper with a 500 ms delay. Kind 1 shows the toast through the application context, so it
 * does not depend on the activity still being shown.
 */
package app.browser;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastRunnable implements Runnable {
    public final int kind;
    public final IconStore helper;

    public ToastRunnable(IconStore iconStore, int kind) {
        this.kind = kind;
        this.helper = iconStore;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                new Handler(Looper.getMainLooper()).postDelayed(new ToastRunnable(this.helper, 1), 500L);
                return;
            default:
                Toast.makeText(this.helper.activity.getApplicationContext(), "File downloaded successfully in Downloads folder", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
