/*
 * Coroutine body that handles an unusable splash animation when showError is true, in the same way
 * SplashErrorCallback does. invoke runs it once, synchronously, through create and invokeSuspend.
 * With showError false it returns Unit and changes nothing.
 */
package app.ui;

import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SplashToastJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean showError;
    public final WebScreenState owner;
    public final MutableState loadingState;

    public SplashToastJob(boolean showError, WebScreenState owner, MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.showError = showError;
        this.owner = owner;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WebScreenState owner = this.owner;
        MutableState loadingState = this.loadingState;
        return new SplashToastJob(showError, owner, loadingState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SplashToastJob job = (SplashToastJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Order matters: loadingState becomes true before finishSplash, which makes
        // ScrollCheckAction and ScrollProgressJob skip their own finish. The toast uses the
        // owner's context rather than a captured one.
        if (showError) {
            loadingState.setValue(Boolean.TRUE);
            WebScreenState owner = this.owner;
            Toast.makeText(owner.getContext(), "Splash Animation File not Supported", Toast.LENGTH_LONG).show();
            SplashScreen.finishSplash(owner, 0L);
        }
        return Unit.INSTANCE;
    }
}
