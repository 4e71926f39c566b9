// Stand-in for Compose runtime's rememberComposableLambda (androidx.compose.runtime.internal.ComposableLambdaKt),
// a tracked composable lambda kept across recompositions; called with an explicit Composer, hence Java.
package lambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableLambdas {
    private ComposableLambdas() {}

    public static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // Always tracked; the library lets callers choose.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }
}
