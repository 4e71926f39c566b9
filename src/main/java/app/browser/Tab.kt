/*
 * Serializable tab record whose link, icon and label all default to null.
 */
package app.browser

import kotlinx.serialization.Serializable

@Serializable
data class Tab(
    val link: String? = null,
    val icon: String? = null,
    val label: String? = null,
)
