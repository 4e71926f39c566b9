package app.browser;

import android.net.Uri;
import android.webkit.WebMessage;

public final class NullCheckRunnable implements Runnable {
    public final int kind;
    public final WebBridge holder;
    public final String message;

    /**
     * Kind 2 runs the message as a javascript: URL in the page; kind 3 posts it to the page as a message
     * event (the add-on status report, StateSetter's notifyAddOnStatus).
     */
    public NullCheckRunnable(WebBridge bridgeHost, String logMessage, int kind) {
        this.kind = kind;
        this.holder = bridgeHost;
        this.message = logMessage;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // getClass is called for its effect: it throws NullPointerException when
                // controller is null.
                this.holder.controller.getClass();
                break;
            case 2:
                this.holder.getWebView().loadUrl(this.message);
                break;
            case 3:
                this.holder.getWebView().postWebMessage(new WebMessage(this.message), Uri.parse("*"));
                break;
            default:
                this.holder.controller.getClass();
                break;
        }
    }
}
