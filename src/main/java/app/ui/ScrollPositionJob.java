/*
 * Coroutine body that reads where the focused page element ends, once the value in enabledState is
 * above 200. invoke runs it synchronously through create and invokeSuspend. The script runs
 * asynchronously in the web view. Its result string goes to a ScrollValueCallback together with
 * the owner, enabledState and scrollOffset, so any use of the value happens there.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import app.browser.WebScreenState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScrollPositionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;
    public final State enabledState;
    public final MutableState scrollOffset;

    public ScrollPositionJob(WebScreenState owner, MutableState enabledState, MutableState scrollOffset, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.enabledState = enabledState;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ScrollPositionJob(owner, (MutableState) enabledState, scrollOffset, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ScrollPositionJob job = (ScrollPositionJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        State enabledState = this.enabledState;
        // enabledState holds a number here, not a Boolean: 201 passes and 200 does not. A value
        // that is not a Number fails the cast.
        if (((Number) enabledState.getValue()).intValue() > 200) {
            WebScreenState owner = this.owner;
            WebView webView = owner.webView;
            // Without a web view the job ends without running the script.
            if (webView != null) {
                // Reads the bottom edge of the focused element, or -1 when nothing has focus
                webView.evaluateJavascript("(function() {var activeElement = document.activeElement;if(activeElement) {   var rect = activeElement.getBoundingClientRect();   return rect.bottom;} else {   return -1;}})()",
                        (ValueCallback) new ScrollValueCallback(owner, enabledState, scrollOffset));
            }
        }
        return Unit.INSTANCE;
    }
}
