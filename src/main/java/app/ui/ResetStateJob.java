/*
 * Coroutine body that holds an owner and two Compose states but touches only the owner when it
 * runs. invoke builds a copy through create and calls invokeSuspend with Unit. That returns Unit
 * without reading either state.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.browser.WebScreenState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;
    public final MutableState enabledState;
    public final MutableState loadingState;

    public ResetStateJob(WebScreenState owner, MutableState enabledState, MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.enabledState = enabledState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState enabledState = this.enabledState;
        MutableState loadingState = this.loadingState;
        return new ResetStateJob(owner, enabledState, loadingState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetStateJob job = (ResetStateJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Dereferencing owner means a null owner throws a NullPointerException here; the line has
        // no other effect.
        owner.getClass();
        return Unit.INSTANCE;
    }
}
