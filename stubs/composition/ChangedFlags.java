// Stand-in for Compose runtime's updateChangedFlags (RecomposeScopeImplKt), as the restart lambdas call it.
package composition;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChangedFlags {
    private ChangedFlags() {}

    public static int update(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
