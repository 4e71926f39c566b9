package app.components;

import androidx.compose.runtime.Composer;

import app.browser.WebScreenState;

/** The header and footer sections around the page, drawn with an explicit composer. */
public final class WebViewChrome {
    private WebViewChrome() {}

    public static void startSection(WebScreenState state, Composer composer, int changed) {
        // Passes the caller's Composer and changed flags through unchanged; a Kotlin composable
        // takes them as trailing parameters from Java.
        PageChromeKt.HeaderSection(state, composer, changed);
    }

    public static void endSection(WebScreenState state, Composer composer, int changed) {
        PageChromeKt.FooterSection(state, composer, changed);
    }
}
