/*
 * Restart callback for a set of composables on the web screen. Compose calls invoke with a
 * Composer and an Integer, and the request code fixed at construction routes the call to one
 * render or permission composable. Each target receives the shared WebScreenState and the saved
 * change flags. One class thus covers every restartable entry point on the screen.
 */
package app.browser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import permission.PermissionUtils;
import screen.WebScreenContent;
import screen.WebScreenDialogs;
import screen.WebScreenOverlays;
import app.util2.StateSetterKt;

public final class ComposableInvoker implements Function2 {
    // Selects which composable is restarted.
    public final int $request;
    public final WebScreenState state;
    /**
     * Holds the changed bits from the first call, so a restarted composable receives the same
     * flags it started with.
     */
    public final int $$changed;

    /**
     * Parameters arrive as state, changed flags, request code. For example, new
     * ComposableInvoker(s, 0, 4) restarts requestLocation with changed flags 0.
     */
    public ComposableInvoker(WebScreenState state, int i, int i2) {
        $request = i2;
        this.state = state;
        $$changed = i;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($request) {
            // Codes 0, 2 and 9 go to WebScreenContent; 1, 8 and 14 go to WebScreenDialogs; 3, 10,
            // 11 and 12 go to WebScreenOverlays.
            case 0: {
                // The Integer argument is unboxed but never used, because each branch relies only
                // on the saved flags. p2 must still be an Integer or the cast fails.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // OR-ing in 1 sets bit 0, the bit Compose uses to mark a forced recomposition,
                // before updateChangedFlags adjusts the flags for the restart. For example, saved
                // flags of 6 become 7 before that call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenContent.renderMain(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenDialogs.renderAuthDialog(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenContent.renderOverlay(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenOverlays.renderSheet(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Codes 4 to 7 and 13 route to PermissionUtils rather than to a screen renderer, but
            // they receive the same state and flags.
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                PermissionUtils.requestLocation(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                PermissionUtils.requestCamera(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                PermissionUtils.requestMicrophone(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                PermissionUtils.requestNotifications(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenDialogs.renderFilePicker(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenContent.renderError(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenOverlays.renderMenu(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenOverlays.renderToolbar(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenOverlays.renderFab(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                PermissionUtils.requestDownload(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                WebScreenDialogs.renderConfirm(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any request above 14 falls through to StateSetter.mainScreen, so new cases must be added
            // before this default.
            default: {
                // This branch also catches negative codes, not only codes above 14.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                StateSetterKt.mainScreen(state, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }

}
