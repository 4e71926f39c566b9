// Stand-in for the restart block of Compose foundation's Canvas (CanvasKt), which R8 merged with other
// restart lambdas; index 9 is that one. It runs Canvas again, with the caller's flags marked as forced.
package platform;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeRestart implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final Modifier modifier;
    private final Function1<? super DrawScope, Unit> onDraw;

    @SuppressWarnings("unchecked")
    public ComposeRestart(int changed, int index, Modifier modifier, Function1<Object, Object> onDraw) {
        if (index != 9) throw new IllegalArgumentException("Unknown restart index " + index);
        this.changed = changed;
        this.modifier = modifier;
        this.onDraw = (Function1<? super DrawScope, Unit>) (Function1<?, ?>) onDraw;
    }

    @Override
    public Unit invoke(Composer composer, Integer force) {
        CanvasKt.Canvas(modifier, onDraw, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
