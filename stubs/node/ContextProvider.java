// Stand-ins for navigation-compose's createNavController(context) (private in the library) as R8 merged it
// into two lambdas: ContextProvider makes the controller with the Compose navigators, ContextLambda
// (ContextLambda.java) makes one and restores its saved state into it. Java, as ComposeNavGraphNavigator is
// internal to Kotlin callers.
package node;

import android.content.Context;
import androidx.navigation.NavHostController;
import androidx.navigation.NavigatorProvider;
import androidx.navigation.compose.ComposeNavGraphNavigator;
import androidx.navigation.compose.ComposeNavigator;
import androidx.navigation.compose.DialogNavigator;
import kotlin.jvm.functions.Function0;

public final class ContextProvider implements Function0<Object> {
    private final Context context;

    public ContextProvider(int kind, Context context) {
        // kind is ignored; every instance builds the same controller.
        this.context = context;
    }

    @Override
    public Object invoke() {
        NavHostController controller = new NavHostController(context);
        NavigatorProvider provider = controller.getNavigatorProvider();
        provider.addNavigator(new ComposeNavGraphNavigator(provider));
        provider.addNavigator(new ComposeNavigator());
        provider.addNavigator(new DialogNavigator());
        return controller;
    }
}
