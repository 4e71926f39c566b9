package app.ui;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes the splash composable with the captured arguments.
 */
public final class SplashComposeAction implements Function2 {
    public final WebScreenState owner;
    public final int index;
    public final b0.l_2 state;
    public final int flags;

    public SplashComposeAction(WebScreenState owner, int index, b0.l_2 state, int flags) {
        this.owner = owner;
        this.index = index;
        this.state = state;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        O.q_2 composer = (O.q_2) composerObj;
        // Sets bit 0 of the stored flags before they are passed on to the composable.
        int updatedFlags = O.d_2.X(flags | 1);
        SplashScreen.SplashContent(owner, index, state, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
