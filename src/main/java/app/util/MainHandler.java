/*
 * Handler subclass with three constructors, each binding the handler to the given looper, one of
 * them with a callback as well.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

public class MainHandler extends Handler {
    // Both kinds build the handler the same way
    public MainHandler(Looper looper, int kind) {
        super(looper);
        // The main looper returned here is not kept; the handler uses the looper argument.
        Looper.getMainLooper();
    }

    public MainHandler(Looper looper) {
        super(looper);
    }

    public MainHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
