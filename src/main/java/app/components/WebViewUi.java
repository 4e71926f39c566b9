/*
 * Static Java entry points that forward to the navigation-loader composables in PageChromeKt,
 * passing on the caller's Composer and changed bits, so code holding an explicit composer can draw
 * whichever loader the config picks.
 */
package app.components;

import androidx.compose.runtime.Composer;

import app.browser.WebScreenState;

/** The navigation loaders of the page (config navigationLoader), drawn with an explicit composer. */
public final class WebViewUi {
    /**
     * Holds only static forwarders, so it is never instantiated.
     */
    private WebViewUi() {}

    public static void progressBarLoader(int size, WebScreenState state, Composer composer, int changed) {
        PageChromeKt.ProgressBarLoader(size, state, composer, changed);
    }

    public static void progressIndicator(WebScreenState state, Composer composer, int changed) {
        PageChromeKt.PageProgressIndicator(state, composer, changed);
    }

    public static void circularLoader(int size, WebScreenState state, Composer composer, int changed) {
        PageChromeKt.CircularLoader(size, state, composer, changed);
    }

    public static void lottieLoader(int size, WebScreenState state, Composer composer, int changed) {
        PageChromeKt.LottieLoader(size, state, composer, changed);
    }
}
