// Stand-in for Compose foundation's Spacer (androidx.compose.foundation.layout.SpacerKt), called with an
// explicit Composer, hence Java.
package foundation;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Spacers {
    private Spacers() {}

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
