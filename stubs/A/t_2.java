// Stand-in for RowScope.weight(1f) on the empty Modifier (A.t_2.A()) and ColumnScope.weight(m, 1f) (A.t_2.B(m)), as R8 staticized them; the scope instances are internal to Kotlin callers, hence Java.
package A;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class t_2 {
    private t_2() {}

    public static Modifier A() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }

    // ColumnScope.weight(modifier, 1f) (A.t_2.B(m)).
    public static Modifier B(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
