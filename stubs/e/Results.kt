// Stand-ins for androidx.activity's ActivityResultCallback (e.b_2, k = onActivityResult) and ActivityResult (e.a_2: k = resultCode, l = data) under R8's names.
package e

import android.content.Intent
import androidx.activity.result.ActivityResult

interface b_2 {
    fun k(o: Any?)
}

class a_2(val result: ActivityResult) {
    val k: Int get() = result.resultCode
    val l: Intent? get() = result.data
}
