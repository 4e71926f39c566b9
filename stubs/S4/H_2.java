// Stand-in for Compose UI's painterResource(id) (PainterResources_androidKt) and Kotlin's listOf(element) under R8's name (S4.H_2.n0, l0).
package S4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class H_2 {
    private H_2() {}

    public static Painter n0(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    // CollectionsKt.listOf(element) (S4.H_2.l0), which R8 merged into the same class.
    public static <T> java.util.List<T> l0(T element) {
        return java.util.Collections.singletonList(element);
    }
}
