/*
 * Restarts one of four screen composables with the arguments it captured, so Compose can call it
 * again when that scope must recompose. kind chooses the target, and obj1, obj2 and obj3 are cast
 * to the types that target expects. A caller must therefore pair each kind with matching objects,
 * or invoke fails with a ClassCastException.
 */
package app.ui;

import android.app.Activity;

import app.browser.BannerData;
import app.browser.CardData;
import app.browser.Onboarding;
import app.browser.WebScreenState;
import app.screens.CardScreen;
import app.screens.ScreenContent;
import app.tools.ScreenRoots;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaAction implements Function2 {
    public final int kind;
    public final WebScreenState owner;
    /**
     * Untyped captured arguments. Kinds 0, 1 and 3 read obj1 as the data, obj2 as an Activity and
     * obj3 as the dismiss action, while kind 2 reads all three as Strings.
     */
    public final Object obj1;
    public final Object obj2;
    public final Object obj3;
    public final int flags;

    public ComposeLambdaAction(WebScreenState owner, Object obj1, Object obj2, Object obj3, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.obj1 = obj1;
        this.obj2 = obj2;
        this.obj3 = obj3;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // changedObj is not read in any branch; only the captured flags travel on to the target.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerObj;
                    // The flags captured at first composition get their lowest bit set and are
                    // normalized by updateChangedFlags before they are handed back.
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DismissAction onDismiss = (DismissAction) this.obj3;
                    CardScreen.CardContent(owner, (CardData) obj1, (Activity) obj2, onDismiss, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) composerObj;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    OnboardingDismissAction onDismiss = (OnboardingDismissAction) this.obj3;
                    ScreenRoots.OnboardingContent(owner, (Onboarding) obj1, (Activity) obj2, onDismiss, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer composer = (Composer) composerObj;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    ScreenContent.MessageContent(owner, (String) obj1, (String) obj2, (String) this.obj3, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObj;
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                    DismissAction onDismiss = (DismissAction) this.obj3;
                    ScreenRoots.BannerContent(owner, (BannerData) obj1, (Activity) obj2, onDismiss, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
