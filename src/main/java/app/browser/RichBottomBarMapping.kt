/*
 * Optional link and type strings, both defaulting to null.
 */
package app.browser

import kotlinx.serialization.Serializable

@Serializable
data class RichBottomBarMapping(val link: String? = null, val type: String? = null)
