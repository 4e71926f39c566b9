/*
 * Coroutine body that calls SplashScreen.applyToggle for the owner only while a Boolean state is
 * true. invoke builds a copy through create and runs invokeSuspend with Unit. There is no
 * suspension, so the check and the call both finish inside invoke.
 */
package app.ui;

import androidx.compose.runtime.State;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;
    public final State enabledState;

    public ToggleRefreshJob(WebScreenState owner, State enabledState, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        State enabledState = this.enabledState;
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
        // A false value skips the call, and a null value fails on unboxing.
        if ((Boolean) enabledState.getValue()) {
            SplashScreen.applyToggle(owner);
        }
        return Unit.INSTANCE;
    }
}
