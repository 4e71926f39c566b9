/*
 * Re-invokes one of three ScreenContent composables with a captured index, owner and flags when
 * Compose asks the scope to recompose. kind 0 picks PanelContent, 1 picks ItemContent and any
 * other value picks EntryContent. changedObj is ignored; the captured flags get their lowest bit
 * set and pass through updateChangedFlags before the call.
 */
package app.ui;

import app.browser.WebScreenState;
import app.screens.ScreenContent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentRestart implements Function2 {
    public final int kind;
    public final int index;
    public final WebScreenState owner;
    public final int flags;

    public ScreenContentRestart(int index, WebScreenState owner, int flags, int kind) {
        this.kind = kind;
        this.index = index;
        this.owner = owner;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // The composer is cast once before the switch because every branch needs it.
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        switch (kind) {
            case 0:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ScreenContent.PanelContent(index, owner, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ScreenContent.ItemContent(index, owner, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                    ScreenContent.EntryContent(index, owner, composer, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
