/*
 * Wraps one of seven composable calls as a two-argument function that Compose can invoke with a
 * Composer. The constructor captures the changed flags, a kind selector and up to two arguments.
 * invoke casts its first argument to Composer, ignores the second, and uses kind to choose which
 * composable receives the captured arguments. Each branch passes on updated changed flags, so the
 * callee treats the call as a recomposition.
 */
package app.browser;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import viewmodel.SheetViewModel;
import permissions.PermissionUtils;
import runtime.UnitResult;
import screens.BrowserViews;
import screens.TabBarView;
import app.util2.StateSetterKt;

import java.util.List;

public final class ComposeDownloadLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke: 0 to 5 each pick one composable, and every other value falls
     * through to the download prompt.
     */
    public final int kind;
    /**
     * arg1 and arg2 are cast in invoke to the parameter types of the composable chosen by kind, so
     * a mismatch raises ClassCastException there.
     */
    public final Object arg1;
    public final Object arg2;
    /**
     * Changed flags from the first call, passed through updateChangedFlags on every invoke.
     */
    public final int changed;

    public ComposeDownloadLambda(int changed, int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument to invoke is never read.
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // Setting bit 0 of the changed flags marks the call as a recomposition, which
                // updateChangedFlags then processes.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((BrowserScreen) this.arg1).Title((String) this.arg2, composer, flags);
                break;
            case 1:
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StateSetterKt.bottomSheet((WebScreenState) this.arg1, (SheetViewModel) this.arg2, composer, flags2);
                break;
            case 2:
                TabBarView.TabBar((List) this.arg1, (Integer) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                BrowserViews.Body((WebScreenState) this.arg1, (Modifier) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 4:
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BrowserViews.Title((WebScreenState) this.arg1, (String) this.arg2, composer, flags3);
                break;
            case 5:
                int flags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PermissionUtils.PermissionList((List) this.arg1, (Function1) this.arg2, composer, flags4);
                break;
            // Covers kind 6 and any value not matched above.
            default:
                int flags5 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PermissionUtils.DownloadPrompt((DownloadArgs) this.arg1, (Function1) this.arg2, composer, flags5);
                break;
        }
        return UnitResult.INSTANCE;
    }
}
