// Stand-ins for Material's ClearTextEndIconDelegate (TextEndIconDelegate) and DropdownMenuEndIconDelegate (DropdownEndIconDelegate), as app/ui3/DeferredTask.kt (kinds 8 and 9) reads them, handing on to the TextInputLayout's end icon.
package app.textfield

import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

class TextEndIconDelegate(private val layout: TextInputLayout) {
    /** animateIcon(show): the real delegate fades and scales the clear icon. */
    fun animateIcon(show: Boolean) {
        layout.isEndIconVisible = show
    }
}

class DropdownEndIconDelegate(private val layout: TextInputLayout, val autoCompleteView: AutoCompleteTextView) {
    /** dropdownPopupDirty's companion flag. */
    var popupShown: Boolean = false

    /** setEndIconChecked. */
    fun setChecked(checked: Boolean) {
        layout.isEndIconCheckable = true
        layout.refreshEndIconDrawableState()
        layout.setEndIconActivated(checked)
    }
}
