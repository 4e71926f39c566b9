/*
 * Holds an optional regex string under a fixed serial name.
 */
package app.browser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.web2native.ConnectPageSetting")
data class ConnectPageSetting(val regex: String? = null)
