// Stand-in for Compose's SemanticsConfiguration.getOrNull, as app/ui3/DeferredTask.kt (kind 16) calls it.
package app.util

import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsPropertyKey

object CoreFunctions {
    @JvmStatic
    fun getOrNull(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? =
        @Suppress("UNCHECKED_CAST") config.getOrElseNullable(key as SemanticsPropertyKey<Any?>) { null }
}
