// Stand-in for the Compose runtime functions the copied code calls with an explicit Composer
// (androidx.compose.runtime: SnapshotStateKt, ComposablesKt.invalidApplier, Updater.set, collectAsState,
// the composition's coroutine scope, LaunchedEffect). Written in Java
// because a composable such as rememberUpdatedState can only be called with a Composer from outside Kotlin.
package runtime;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.EffectsKt;
import java.util.Objects;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeRuntime {
    private ComposeRuntime() {}

    public static <T> MutableState<T> mutableStateOf(T value, SnapshotMutationPolicy<T> policy) {
        return SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static <T> State<T> rememberUpdatedState(T value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    // Updater.set: applies the value to the current node when it is new or differs from the remembered one.
    public static <T, V> void setNodeValue(Function2<? super T, ? super V, Unit> block, Composer composer, V value) {
        if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    public static <T> State<T> collectAsState(StateFlow<T> flow, Composer composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, null, null, composer, changed, 3);
    }

    public static CoroutineScope createScope(Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, 0);
    }
}
