/*
 * Replays one of four composables as a function Compose can call: kinds 0, 1 and 2 call TopBar,
 * Content and BottomBar on a captured BrowserScreen, and any other kind calls Content on a
 * PageHolder. invoke takes the Composer from its first argument, ignores the second and returns
 * Unit.
 */
package app.browser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import screen.PageHolder;

public final class ComposeSimpleLambda implements Function2 {
    public final int kind;
    /**
     * Must be a BrowserScreen for kinds 0 to 2 and a PageHolder for any other kind, or the cast in
     * invoke fails.
     */
    public final Object arg;
    public final int changed;

    public ComposeSimpleLambda(int changed, int kind, Object obj) {
        this.kind = kind;
        this.arg = obj;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((BrowserScreen) this.arg).TopBar(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                ((BrowserScreen) this.arg).Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                ((BrowserScreen) this.arg).BottomBar(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                ((PageHolder) this.arg).Content(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
