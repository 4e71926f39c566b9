// Stand-in for androidx.browser's CustomTabsIntent.Builder constructor (R8's K.F_2; the Int is R8's and unused): returns the real Builder.
package K

import androidx.browser.customtabs.CustomTabsIntent

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun F_2(kind: Int): CustomTabsIntent.Builder = CustomTabsIntent.Builder()
