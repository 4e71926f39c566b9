package app.browser;

import composition.ChangedFlags;
import composition.UiComposer;
import function.TwoArgFunction;
import runtime.UnitResult;
import screen.PageHolder;

/**
 * Recomposes one section of the screen chosen by kind.
 */
public final class ComposeSimpleLambda implements TwoArgFunction {
    public final int kind;
    public final Object arg;
    public final int changed;

    public ComposeSimpleLambda(int changed, int kind, Object obj) {
        this.kind = kind;
        this.arg = obj;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        switch (this.kind) {
            case 0:
                ((BrowserScreen) this.arg).TopBar((ChangedFlags.update(this.changed | 1)), composer);
                break;
            case 1:
                ((BrowserScreen) this.arg).Content((ChangedFlags.update(this.changed | 1)), composer);
                break;
            case 2:
                ((BrowserScreen) this.arg).BottomBar((ChangedFlags.update(this.changed | 1)), composer);
                break;
            // Any kind of 3 or more treats arg as a PageHolder, not a BrowserScreen.
            default:
                ((PageHolder) this.arg).Content((ChangedFlags.update(this.changed | 1)), composer);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
