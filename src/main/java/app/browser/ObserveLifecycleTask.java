/*
 * Coroutine body that attaches a DownloadClick observer to the LiveData held by the web screen
 * state, scoped to the screen's activity lifecycle. create copies the captured state and scope for
 * each new start, and invoke builds that copy and runs it at once.
 */
package app.browser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.b0_2;
import data.LiveDataHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ObserveLifecycleTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $extension;
    public final WebScreenState this$0;

    public ObserveLifecycleTask(WebScreenState webScreenState, CoroutineScope scopeHolder, Continuation continuation) {
        super(2, continuation);
        this.this$0 = webScreenState;
        this.$extension = scopeHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ObserveLifecycleTask(this.this$0, this.$extension, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveLifecycleTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Nothing in this body suspends, so it finishes in one step. LiveData.observe must be
        // called on the main thread, so this coroutine has to run there.
        ResultKt.throwOnFailure(obj);
        LiveDataHolder holder = this.this$0.holder;
        // A missing holder or LiveData skips the observer without any error.
        if (holder != null) {
            LiveData liveData = holder.liveData;
            if (liveData != null) {
                DownloadClick onChanged = new DownloadClick(this.this$0, 0, this.$extension);
                b0_2 observer = new b0_2(2, onChanged);
                // Binding the observer to the activity lifecycle means it gets updates only while
                // the activity is started, and it is removed when the activity is destroyed.
                liveData.observe(this.this$0.getAppCompatActivity(), observer);
            }
        }
        return Unit.INSTANCE;
    }
}
