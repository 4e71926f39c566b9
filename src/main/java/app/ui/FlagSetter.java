package app.ui;

import app.screens.SplashScreen;

/**
 * Disposal callback that sets a static flag shared by all splash screens.
 */
public final class FlagSetter implements O.F_2 {
    @Override
    public final void a() {
        SplashScreen.disposed = true;
    }
}
