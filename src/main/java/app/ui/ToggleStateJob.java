/*
 * Coroutine body that writes the negation of one Compose state's Boolean into another, run once
 * per invoke through create and invokeSuspend. For example, a true state makes target false. When
 * both fields refer to the same state, each run flips it.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final State state;
    public final MutableState target;

    public ToggleStateJob(MutableState state, MutableState target, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState target = this.target;
        return new ToggleStateJob((MutableState) state, target, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ToggleStateJob job = (ToggleStateJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The value must be a non-null Boolean; a null throws on unboxing.
        Boolean value = !(Boolean) state.getValue();
        target.setValue(value);
        return Unit.INSTANCE;
    }
}
