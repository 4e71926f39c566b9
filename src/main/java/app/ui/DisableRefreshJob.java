/*
 * Coroutine body that turns off pull-to-refresh on the owner's root layout. invoke builds a fresh
 * copy through create and runs invokeSuspend at once with Unit. The body has no suspension point,
 * so the whole job finishes inside that call.
 */
package app.ui;

import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.WebScreenState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DisableRefreshJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;

    public DisableRefreshJob(WebScreenState owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new DisableRefreshJob(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        DisableRefreshJob job = (DisableRefreshJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the incoming result is a failure; here it is always Unit.
        ResultKt.throwOnFailure(result);
        WebScreenState owner = this.owner;
        SwipeRefreshLayout refreshLayout = owner.getRootLayout();
        // With no root layout nothing happens, not even the printed line.
        if (refreshLayout != null) {
            WebView webView = owner.webView;
            // The fixed message is printed only when a web view exists and has a current URL; the
            // layout is disabled either way.
            if ((webView != null ? webView.getUrl() : null) != null) {
                String message = new StringBuilder("the value is false ").append(false).toString();
                System.out.println(message);
            }
            refreshLayout.setEnabled(false);
        }
        return Unit.INSTANCE;
    }
}
