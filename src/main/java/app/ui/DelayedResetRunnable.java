/*
 * Writes a Boolean into a shared Compose state, either as a timed pulse or as a plain reset. kind
 * 0 sets the state to true and schedules a fresh instance with kind 1 on the main looper, which
 * sets it back to false ten seconds later. Kinds 1, 2 and any other value just set false.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.MutableState;

public final class DelayedResetRunnable implements Runnable {
    public final int kind;
    public final MutableState state;

    public DelayedResetRunnable(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    // Set to true now, then back to false after 10 seconds
                    Boolean value = Boolean.TRUE;
                    MutableState state = this.state;
                    state.setValue(value);
                    // Each kind 0 run posts its own reset. So two runs within ten seconds leave
                    // the state false ten seconds after the first run, not the second.
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedResetRunnable(state, 1), 10000L);
                    return;
                }
            case 1:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return;
                }
            case 2:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return;
                }
            default:
                {
                    Boolean value = Boolean.FALSE;
                    this.state.setValue(value);
                    return;
                }
        }
    }
}
