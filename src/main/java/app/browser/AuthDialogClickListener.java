/*
 * Handles a dialog button press in one of two ways, picked by type: type 0 cancels the HTTP
 * authentication request held in target, and any other type runs target as a no-argument callback.
 * The pressed button is ignored, so one instance acts the same for every button.
 */
package app.browser;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import auth.HttpAuthHolder;
import kotlin.jvm.functions.Function0;

public final class AuthDialogClickListener implements DialogInterface.OnClickListener {
    // 0: cancel the pending HTTP auth request; otherwise run the callback.
    public final int type;
    /**
     * Must be an HttpAuthHolder when type is 0 and a Function0 otherwise; a mismatch fails with
     * ClassCastException only when the button is clicked.
     */
    public final Object target;

    public AuthDialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.type) {
            case 0: {
                HttpAuthHandler handler = (HttpAuthHandler) ((HttpAuthHolder) target).handler;
                // A holder with no handler makes the click do nothing.
                if (handler != null) {
                    handler.cancel();
                }
                return;
            }
            default: {
                ((Function0) target).invoke();
                return;
            }
        }
    }

}
