package app.browser;

public final class NullCheckRunnable implements Runnable {
    public final int kind;
    public final WebBridge holder;

    /**
     * logMessage is accepted but never stored.
     */
    public NullCheckRunnable(WebBridge bridgeHost, String logMessage, int kind) {
        this.kind = kind;
        this.holder = bridgeHost;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // getClass is called for its effect: it throws NullPointerException when
                // controller is null.
                this.holder.controller.getClass();
                break;
            default:
                this.holder.controller.getClass();
                break;
        }
    }
}
