package app.ui;

import O.T0_2;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that applies the splash toggle only while the state is true.
 */
public final class ToggleRefreshJob extends SuspendLambda implements Function2 {
    public final WebScreenState owner;
    public final T0_2 enabledState;

    public ToggleRefreshJob(WebScreenState owner, O.Y_2 enabledState, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The field is declared as T0_2 but must hold a Y_2, or this cast fails.
        O.Y_2 enabledState = (O.Y_2) this.enabledState;
        return new ToggleRefreshJob(owner, enabledState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ToggleRefreshJob job = (ToggleRefreshJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if ((Boolean) ((O.Y_2) enabledState).getValue()) {
            SplashScreen.applyToggle(owner);
        }
        return Unit.INSTANCE;
    }
}
