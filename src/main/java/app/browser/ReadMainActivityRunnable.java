/*
 * Reads the static MainActivity.currentMode field when run, keeping it only in a local.
 */
package app.browser;

import com.web2native.MainActivity;

public final class ReadMainActivityRunnable implements Runnable {
    @Override
    public final void run() {
        int readMainActivity = MainActivity.currentMode;
    }
}
