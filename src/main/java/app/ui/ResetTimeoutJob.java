/*
 * Coroutine body that ends the splash screen, passing the owner's scrollY as the second argument
 * to finishSplash. invoke runs it once, synchronously, through create and invokeSuspend.
 */
package app.ui;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ResetTimeoutJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;

    public ResetTimeoutJob(WebScreenState owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ResetTimeoutJob(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ResetTimeoutJob job = (ResetTimeoutJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebScreenState owner = this.owner;
        int scrollY = owner.scrollY;
        // A value of -1 maps to 3, and any other value passes through as it is. So scrollY 500
        // gives 500L, and a negative value such as -2 gives -2L.
        SplashScreen.finishSplash(owner, scrollY == -1 ? 3L : scrollY);
        return Unit.INSTANCE;
    }
}
