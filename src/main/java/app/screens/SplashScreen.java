package app.screens;

import android.os.Handler;
import android.os.Looper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import app.browser.WebScreenState;
import app.browser.common.SplashKt;
import app.ui.SplashComposeAction;

import kotlin.Unit;

/**
 * The splash: its image content, its timed finish and the move to the main route. disposed is set
 * when the splash route leaves composition (FlagSetter), so a finish still pending then does nothing.
 */
public final class SplashScreen {
    /**
     * Static, so one flag covers every splash. Nothing in this class clears it, so once it is set,
     * every later pending finish does nothing.
     */
    public static boolean disposed;

    private SplashScreen() {}

    /** Leaves the splash for the main route after delay seconds, unless it has gone already. */
    public static void finishSplash(WebScreenState owner, long delay) {
        // Posted to the main looper because navigation has to run on the main thread. delay is in
        // seconds: 3 gives 3000 ms.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (!disposed) {
                applyToggle(owner);
            }
        }, delay * 1000L);
    }

    /** Goes to the main route with the splash popped, unless it is already shown. */
    public static void applyToggle(WebScreenState owner) {
        NavHostController navController = owner.getNavController();
        if (navController == null) {
            return;
        }
        NavDestination current = navController.getCurrentDestination();
        // Navigating from the main route itself would push a second copy of it.
        if (current != null && "mainScreen".equals(current.getRoute())) {
            return;
        }
        int graphId = navController.getGraph().getId();
        navController.navigate("mainScreen", options -> {
            // Popping inclusively up to the graph's own id clears the whole back stack, so back
            // never returns to the splash.
            options.popUpTo(graphId, popUpTo -> {
                popUpTo.setInclusive(true);
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
    }

    /** The image splash (drawable index) as a restartable composable; SplashComposeAction restarts it. */
    public static void SplashContent(WebScreenState owner, int index, Modifier modifier, Composer composer, int changed) {
        Composer restart = composer.startRestartGroup(-1529127464);
        SplashKt.SplashImageContent(owner, index, modifier, restart, changed);
        ScopeUpdateScope scope = restart.endRestartGroup();
        // Null when the group cannot be invalidated; then no restart is kept.
        if (scope != null) {
            scope.updateScope(new SplashComposeAction(owner, index, modifier, changed));
        }
    }
}
