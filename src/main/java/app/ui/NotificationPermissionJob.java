/*
 * Coroutine body, run synchronously by invoke, that asks for the notification permission and makes
 * sure the owner has a NotificationHelper. The result of the request arrives later through the
 * activity, keyed by the owner's request code; this job does not wait for it.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.browser.NotificationHelper;
import app.browser.WebScreenState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationPermissionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WebScreenState owner;

    public NotificationPermissionJob(WebScreenState owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NotificationPermissionJob(owner, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        NotificationPermissionJob job = (NotificationPermissionJob) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        WebScreenState owner = this.owner;
        // A nonzero result means the permission is not granted; from Android 13 it is asked for.
        if (ContextCompat.checkSelfPermission(owner.getActivity(), "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // Below API 33 nothing is requested, so on older devices the helper is still created
            // without a prompt.
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU) ActivityCompat.requestPermissions(owner.getActivity(), new String[] {"android.permission.POST_NOTIFICATIONS"}, owner.getNotificationRequestCode());
        }
        // Creates the helper only once; a later run keeps the existing instance.
        if (owner.notificationHelper == null) {
            owner.notificationHelper = new NotificationHelper();
        }
        return Unit.INSTANCE;
    }
}
