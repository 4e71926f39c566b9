/*
 * Coroutine body that opens a connection to a URL, adds the optional cookie and User-Agent
 * headers, and returns the response InputStream. The caller owns that stream and must close it.
 * getInputStream blocks on network I/O, so this coroutine should be started on a dispatcher that
 * allows blocking.
 */
package app.browser;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class OpenUrlStreamTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $cookie;
    public final URL $url;
    public final String $userAgent;

    /**
     * Arguments arrive as url, cookie, userAgent.
     */
    public OpenUrlStreamTask(URL url, String str, String str2, Continuation continuation) {
        super(2, continuation);
        this.$url = url;
        this.$cookie = str;
        this.$userAgent = str2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OpenUrlStreamTask(this.$url, this.$cookie, this.$userAgent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenUrlStreamTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            URLConnection openConnection = this.$url.openConnection();
            String str = this.$cookie;
            // A null or blank value such as "  " adds no header and leaves the connection's
            // default.
            if (!(str == null || StringsKt.isBlank(str))) {
                openConnection.setRequestProperty("cookie", str);
            }
            String str2 = this.$userAgent;
            if (!(str2 == null || StringsKt.isBlank(str2))) {
                openConnection.setRequestProperty("User-Agent", str2);
            }
            return openConnection.getInputStream();
        } catch (IOException e) {
            // The IOException escapes unchanged and unwrapped to whoever awaits this coroutine.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and the
        // method never returns.
        throw (T) throwable;
    }
}
