/*
 * Lottie failure listener for the splash animation. It marks loading as done, shows a long toast
 * with a fixed message and finishes the splash with 0. The Throwable is not read, so every failure
 * is handled the same way.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import com.airbnb.lottie.LottieListener;

import app.browser.WebScreenState;
import app.screens.SplashScreen;

public final class SplashErrorCallback implements LottieListener<Throwable> {
    public final Context context;
    public final WebScreenState owner;
    public final MutableState loadingState;

    public SplashErrorCallback(MutableState loadingState, Context context, WebScreenState owner) {
        this.context = context;
        this.owner = owner;
        this.loadingState = loadingState;
    }

    @Override
    public final void onResult(Throwable error) {
        // Set before finishing so that other splash checks that test loadingState stop acting.
        loadingState.setValue(Boolean.TRUE);
        Toast.makeText(context, "Splash Animation File not Supported", Toast.LENGTH_LONG).show();
        SplashScreen.finishSplash(this.owner, 0L);
    }
}
