// Stand-in for Compose UI's AndroidView(factory, modifier, update) with its $changed and $default masks under R8's name (androidx.compose.ui.viewinterop.a_2); Java, since it calls the composable with an explicit Composer.
package androidx.compose.ui.viewinterop;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

public final class a_2 {
    private a_2() {}

    public static void b(Function1 factory, Modifier modifier, Function1 update, Composer composer, int changed, int defaults) {
        AndroidView_androidKt.AndroidView(factory, modifier, update, composer, changed, defaults);
    }
}
