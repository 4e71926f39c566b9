package app.progress;

import androidx.compose.runtime.Composer;

import app.browser.WebScreenState;
import app.components.PageChromeKt;

/** The progress header above the page, drawn with an explicit composer. */
public final class ProgressHeader {
    private ProgressHeader() {}

    /**
     * Passes the caller's Composer and changed flags through unchanged to the Kotlin composable.
     */
    public static void render(WebScreenState state, Composer composer, int changed) {
        PageChromeKt.ProgressHeaderBar(state, composer, changed);
    }
}
