package app.browser;

import android.content.Context;

import continuations.ResumeCallback;
import coroutines.SuspendTask;
import function.TwoArgFunction;
import runtime.ResultChecks;
import runtime.UnitResult;
import scope.TaskScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bytes to a file in the app cache directory.
 */
public final class WriteCacheFileCoroutine extends SuspendTask implements TwoArgFunction {
    public final Context $context;
    public final String $fileName;
    public final byte[] $data;

    public WriteCacheFileCoroutine(Context context, String fileName, byte[] data, ResumeCallback resumeCallback) {
        super(2, resumeCallback);
        this.$context = context;
        this.$fileName = fileName;
        this.$data = data;
    }

    @Override
    public final ResumeCallback create(Object obj, ResumeCallback resumeCallback) {
        return new WriteCacheFileCoroutine(this.$context, this.$fileName, this.$data, resumeCallback);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WriteCacheFileCoroutine) create((TaskScope) obj, (ResumeCallback) obj2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwOnFailure(obj);
        try {
            // A file of that name already in the cache is overwritten.
            File file = new File(this.$context.getCacheDir(), this.$fileName);
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            // If write throws, close is skipped and the stream stays open.
            fileOutputStream.write(this.$data);
            fileOutputStream.close();
            // Returns the File on success and null on IOException.
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
