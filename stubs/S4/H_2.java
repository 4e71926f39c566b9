// Stand-in for Compose UI's painterResource(id) (PainterResources_androidKt) under R8's name (S4.H_2.n0).
package S4;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class H_2 {
    private H_2() {}

    public static Painter n0(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }
}
