// Stand-ins for the hidden CarouselLayoutManager and TextInputLayout members that app/ui3/DeferredTask.kt reads under R8's letters (refreshKeylineState as g0, editText as n), handing on to the real members.
package app.ui3

import android.widget.EditText
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.textfield.TextInputLayout

/** refreshKeylineState (private in the real layout manager). */
fun CarouselLayoutManager.g0() {
    CarouselLayoutManager::class.java.getDeclaredMethod("refreshKeylineState").apply { isAccessible = true }.invoke(this)
}

/** editText. */
val TextInputLayout.n: EditText
    get() = editText!!
