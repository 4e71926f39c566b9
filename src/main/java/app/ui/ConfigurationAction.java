/*
 * Reapplies system bar colors from a stored string each time it is invoked; the argument passed to
 * invoke is not read. count picks the call: 1 uses the legacy helper on the plain Activity with
 * true. The value 0 and every other value use the AppCompat helper. Both helpers receive the same
 * path twice.
 */
package app.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import app.browser.WebScreenState;
import app.browser.common.SystemBarsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfigurationAction implements Function1 {
    public final int count;
    public final WebScreenState owner;
    public final String path;

    public ConfigurationAction(WebScreenState owner, String path, int count) {
        this.count = count;
        this.owner = owner;
        this.path = path;
    }

    @Override
    public final Object invoke(Object newConfig) {
        int count = this.count;
        // Cases 0 and default are identical, so only the value 1 changes the behavior.
        switch (count) {
            case 0:
                {
                    AppCompatActivity appCompatActivity = owner.getAppCompatActivity();
                    String path = this.path;
                    SystemBarsKt.setSystemBarColors(path, path, appCompatActivity);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Activity activity = owner.getActivity();
                    String path = this.path;
                    SystemBarsKt.setLegacySystemBarColors(activity, path, path, true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AppCompatActivity appCompatActivity = owner.getAppCompatActivity();
                    String path = this.path;
                    SystemBarsKt.setSystemBarColors(path, path, appCompatActivity);
                    return Unit.INSTANCE;
                }
        }
    }
}
