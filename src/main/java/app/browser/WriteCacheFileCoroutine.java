/*
 * Coroutine body that saves a byte array as a named file in the app's cache directory. It returns
 * the File, or null when the write fails with an IOException. create and invoke follow the
 * suspend-lambda pattern: each run gets a fresh instance, started with Unit.
 */
package app.browser;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class WriteCacheFileCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $fileName;
    public final byte[] $data;

    public WriteCacheFileCoroutine(Context context, String fileName, byte[] data, Continuation resumeCallback) {
        super(2, resumeCallback);
        this.$context = context;
        this.$fileName = fileName;
        this.$data = data;
    }

    @Override
    public final Continuation create(Object obj, Continuation resumeCallback) {
        return new WriteCacheFileCoroutine(this.$context, this.$fileName, this.$data, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteCacheFileCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        try {
            // An existing file with that name is truncated and overwritten, not appended to.
            File file = new File(this.$context.getCacheDir(), this.$fileName);
            // The stream is closed even when write throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(this.$data);
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
