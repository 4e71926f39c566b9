/*
 * Wraps one of four deferred actions as a no-argument callback. type picks the action and fixes
 * how receiver and argument are cast, so all three must be chosen together.
 */
package app.browser;

import android.webkit.WebView;
import androidx.compose.runtime.MutableState;
import app.browser.features.FileChooser;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import util.WebScreenUtils;

public final class DispatchAction implements Function0 {
    // Selects which action invoke() performs.
    public final int type;
    public final Object receiver;
    public final Object argument;

    /**
     * Arguments arrive as receiver, type, argument, which differs from the field order.
     */
    public DispatchAction(Object receiver, int type, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            // Loads the tab's link into the screen's WebView only when the link is non-null,
            // WebScreenUtils.canLoad accepts it and a WebView exists; otherwise nothing happens.
            case 0: {
                String url = ((Tab) receiver).getLink();
                if (url != null) {
                    WebScreenState state = (WebScreenState) argument;
                    if (WebScreenUtils.canLoad(state, url)) {
                        WebView webView = state.webView;
                        if (webView != null) {
                            webView.loadUrl(url);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Runs the callback before setting the state to false, so the callback still sees the
            // earlier value. If the callback throws, the state stays unchanged.
            case 1: {
                ((Function0) receiver).invoke();
                ((MutableState) argument).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Only the option's value string reaches the callback, not the OptionItem itself.
            case 2: {
                String value = ((OptionItem) argument).value;
                ((Function1) receiver).invoke(value);
                return Unit.INSTANCE;
            }
            // Every type other than 0, 1 or 2 lands here, and argument must be the String handed
            // to selectFile.
            default:
                ((FileChooser) receiver).selectFile((String) argument);
                return Unit.INSTANCE;
        }
    }

}
