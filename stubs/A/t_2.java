// Stand-in for RowScope.weight(1f) on the empty Modifier, as R8 staticized it (A.t_2.A()); RowScopeInstance is internal to Kotlin callers, hence Java.
package A;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class t_2 {
    private t_2() {}

    public static Modifier A() {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1f, true);
    }
}
