// Stand-in for navigation-compose's NavControllerSaver restore half (private in the library): a new
// controller (ContextProvider.java) with the saved state restored into it.
package node;

import android.content.Context;
import android.os.Bundle;
import androidx.navigation.NavHostController;
import kotlin.jvm.functions.Function1;

public final class ContextLambda implements Function1<Object, Object> {
    private final ContextProvider provider;

    public ContextLambda(int kind, Context context) {
        this.provider = new ContextProvider(kind, context);
    }

    @Override
    public Object invoke(Object saved) {
        NavHostController controller = (NavHostController) provider.invoke();
        controller.restoreState((Bundle) saved);
        return controller;
    }
}
