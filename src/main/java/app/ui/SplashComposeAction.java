/*
 * Restarts SplashContent with the owner, index and Modifier captured at first composition. The
 * changed argument from Compose is not read. Instead, the captured flags get their lowest bit set
 * and pass through updateChangedFlags before the call.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashComposeAction implements Function2 {
    public final WebScreenState owner;
    public final int index;
    public final Modifier state;
    public final int flags;

    public SplashComposeAction(WebScreenState owner, int index, Modifier state, int flags) {
        this.owner = owner;
        this.index = index;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        SplashScreen.SplashContent(owner, index, state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
