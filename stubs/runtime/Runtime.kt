// Stand-in names for Compose runtime types (androidx.compose.runtime): Composer, MutableState, Applier,
// Composer.Empty and structuralEqualityPolicy(). ComposeRuntime.java holds the runtime functions.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

typealias Composer = androidx.compose.runtime.Composer
typealias MutableState = androidx.compose.runtime.MutableState<Any?>
typealias Applier = androidx.compose.runtime.Applier<*>

object Composers {
    val EMPTY: Any get() = androidx.compose.runtime.Composer.Empty
}

object RuntimeValue {
    val structuralPolicy: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
}
