/*
 * Coroutine body that keeps the owner's swipe-to-refresh layout in step with a Boolean Compose
 * state. invoke copies the job through create and runs it once with Unit. When the state is true,
 * the layout is enabled and given fresh refresh and child-scroll callbacks. When it is false, the
 * layout is disabled and handed a StopRefreshListener. If the root layout is missing, every step
 * does nothing.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.browser.RootLayout;
import app.browser.WebScreenState;
import app.refresh.StopRefreshListener;
import app.web.ChildScrollCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;
    public final State enabledState;

    public RefreshStateCollector(WebScreenState owner, MutableState enabledState, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.enabledState = enabledState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState enabledState = (MutableState) this.enabledState;
        return new RefreshStateCollector(owner, enabledState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshStateCollector job = (RefreshStateCollector) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebScreenState owner = this.owner;
        SwipeRefreshLayout refreshLayout = owner.getRootLayout();
        State enabledState = this.enabledState;
        if (refreshLayout != null) {
            // The cast requires the state to hold a non-null Boolean; a null fails on unboxing.
            refreshLayout.setEnabled((Boolean) ((MutableState) enabledState).getValue());
        }
        boolean enabled = (Boolean) ((MutableState) enabledState).getValue();
        // getRootLayout is called again here. Its result is assigned both to a SwipeRefreshLayout
        // and to a RootLayout, which shows that RootLayout is a SwipeRefreshLayout subtype.
        RootLayout swipeRefresh = owner.getRootLayout();
        if (enabled) {
            if (swipeRefresh != null) {
                swipeRefresh.setEnabled(true);
                swipeRefresh.setOnRefreshListener(null);
                // Each enabled run attaches new listener objects bound to this owner and this
                // layout, replacing any earlier ones.
                swipeRefresh.setOnRefreshListener(new RefreshListener(owner, swipeRefresh));
                swipeRefresh.setOnChildScrollUpCallback(new ChildScrollCallback(owner));
            }
        } else if (swipeRefresh != null) {
            swipeRefresh.setEnabled(false);
            swipeRefresh.setOnRefreshListener(new StopRefreshListener(swipeRefresh));
        }
        return Unit.INSTANCE;
    }
}
