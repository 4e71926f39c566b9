// Stand-in for Compose foundation-layout's Box's measure policy (BoxKt.maybeCachedBoxMeasurePolicy) under R8's name; internal to Kotlin callers, hence Java.
package A;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

public final class m_2 {
    private m_2() {}

    public static MeasurePolicy e(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
