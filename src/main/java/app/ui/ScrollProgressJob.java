/*
 * Coroutine body with the same finish rule as ScrollCheckAction, driven by a Lottie animation's
 * progress and run once per launch through create and invokeSuspend. With scrollY at -1 it
 * finishes the splash with 0 once progress passes 0.98; otherwise it finishes with scrollY as the
 * value. Each branch checks loadingState and sets it to true before finishing, so across runs the
 * splash is finished at most once.
 */
package app.ui;

import androidx.compose.runtime.MutableState;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

import com.airbnb.lottie.compose.LottieAnimationState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollProgressJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;
    public final LottieAnimationState progressState;
    public final MutableState loadingState;

    public ScrollProgressJob(WebScreenState owner, LottieAnimationState progressState, MutableState loadingState, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.progressState = progressState;
        this.loadingState = loadingState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollProgressJob(owner, progressState, loadingState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScrollProgressJob job = (ScrollProgressJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebScreenState owner = this.owner;
        int scrollY = owner.scrollY;
        MutableState loadingState = this.loadingState;
        long delay;
        // Progress is compared as a double, so exactly 0.98 does not pass. While progress is still
        // low, the else branch also fails because scrollY is -1, so the job does nothing.
        if (scrollY == -1 && ((Number) this.progressState.getValue()).floatValue() > 0.98 && !(Boolean) loadingState.getValue()) {
            if (owner.webView != null) {
                loadingState.setValue(Boolean.TRUE);
                delay = 0L;
                SplashScreen.finishSplash(owner, delay);
            }
        } else if (owner.scrollY != -1 && owner.webView != null && !(Boolean) loadingState.getValue()) {
            loadingState.setValue(Boolean.TRUE);
            // The int scrollY widens to long, so 1200 becomes 1200L.
            delay = owner.scrollY;
            SplashScreen.finishSplash(owner, delay);
        }
        return Unit.INSTANCE;
    }
}
