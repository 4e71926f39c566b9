package app.ui;

import android.app.Activity;

import app.browser.WebScreenState;
import app.screens.ScreenContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reapplies configuration with the captured path; count picks the target.
 */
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
        switch (count) {
            case 0:
                {
                    h.h_2 appCompatActivity = owner.appCompatActivity;
                    String path = this.path;
                    // The same path is passed as both arguments. Cases 0 and default behave
                    // identically; only case 1 uses the plain Activity.
                    ScreenContent.applyConfiguration(path, path, appCompatActivity);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Activity activity = owner.activity;
                    String path = this.path;
                    ScreenContent.applyActivityConfiguration(activity, path, path, true);
                    return Unit.INSTANCE;
                }
            default:
                {
                    h.h_2 appCompatActivity = owner.appCompatActivity;
                    String path = this.path;
                    ScreenContent.applyConfiguration(path, path, appCompatActivity);
                    return Unit.INSTANCE;
                }
        }
    }
}
