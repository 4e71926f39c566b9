// Stand-in for Material's ThemeEnforcer.obtainTintedStyledAttributes and ViewUtils.doOnApplyWindowInsets
// (com.google.android.material.internal), through the public Context.obtainStyledAttributes and ViewCompat.
package theming

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object ThemeEnforcer {
    fun obtainTintedAttributes(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int, defStyleRes: Int): TintedAttributes =
        TintedAttributes(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes))

    fun doOnApplyInsets(view: View, listener: OnApplyWindowInsetsListener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
        // Material also asks for insets once a detached view attaches; here a detached view gets
        // no request.
        if (view.isAttachedToWindow) ViewCompat.requestApplyInsets(view)
    }
}

/** Stand-in for AppCompat's TintTypedArray: the styled attributes it wraps. */
class TintedAttributes(val wrapped: TypedArray) {
    fun recycle() = wrapped.recycle()
}
