// Stand-in for androidx.core's ContextCompat.checkSelfPermission under R8's name (i1.h_2.a).
package i1

import android.content.Context
import androidx.core.content.ContextCompat

object h_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
