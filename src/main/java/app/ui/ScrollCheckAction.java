/*
 * Callback that finishes the splash once loading is complete; its view argument is used only as a
 * trigger. It does nothing when loadingState is already true or when reverse is set. With scrollY
 * at -1 it waits for progress above 0.98 and then finishes with 0; with any other scrollY it
 * finishes with that value.
 */
package app.ui;

import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrollCheckAction implements Function1 {
    public final boolean reverse;
    public final WebScreenState owner;
    public final MutableState loadingState;
    public final MutableState progressState;

    public ScrollCheckAction(boolean reverse, WebScreenState owner, MutableState loadingState, MutableState progressState) {
        this.reverse = reverse;
        this.owner = owner;
        this.loadingState = loadingState;
        this.progressState = progressState;
    }

    @Override
    public final Object invoke(Object view) {
        MutableState loadingState = this.loadingState;
        // Each finishing branch sets loadingState to true first, so later calls return here and
        // the splash is finished only once.
        if (!(Boolean) loadingState.getValue() && !this.reverse) {
            WebScreenState owner = this.owner;
            int scrollY = owner.scrollY;
            WebView webView = owner.webView;
            long delay;
            // The test is strictly greater, so 0.98 does not pass and 0.99 does. At lower progress
            // the else branch also fails because scrollY is -1.
            if (scrollY == -1 && ((Number) progressState.getValue()).floatValue() > 0.98F) {
                if (webView != null) {
                    loadingState.setValue(Boolean.TRUE);
                    delay = 0L;
                    SplashScreen.finishSplash(owner, delay);
                }
            } else if (owner.scrollY != -1 && webView != null) {
                loadingState.setValue(Boolean.TRUE);
                delay = owner.scrollY;
                SplashScreen.finishSplash(owner, delay);
            }
        }
        return Unit.INSTANCE;
    }
}
