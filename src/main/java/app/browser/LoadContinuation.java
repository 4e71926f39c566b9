/*
 * Continuation that resumes a suspended IconStore.load call. It records the result, sets the sign
 * bit of label as the resume marker Kotlin suspend functions check, and re-enters load with
 * itself.
 */
package app.browser;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final IconStore this$0;

    public LoadContinuation(IconStore iconStore, Continuation continuation) {
        super(continuation);
        this.this$0 = iconStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.load(null, null, this);
    }
}
