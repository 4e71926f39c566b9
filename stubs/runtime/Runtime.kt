// Stand-in names for Compose runtime's Composer.Empty and structuralEqualityPolicy() (androidx.compose.runtime). ComposeRuntime.java holds the runtime functions.
package runtime

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Composer

object Composers {
    val EMPTY: Any get() = androidx.compose.runtime.Composer.Empty
}

object RuntimeValue {
    val structuralPolicy: SnapshotMutationPolicy<Any?> get() = structuralEqualityPolicy()
}
