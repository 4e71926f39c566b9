/*
 * Sets SplashScreen.disposed to true when Compose disposes of the effect that returned this
 * object.
 */
package app.ui;

import androidx.compose.runtime.DisposableEffectResult;

import app.screens.SplashScreen;

public final class FlagSetter implements DisposableEffectResult {
    @Override
    public final void dispose() {
        SplashScreen.disposed = true;
    }
}
