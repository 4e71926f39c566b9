// Stand-in for androidx.transition's ViewGroupUtils.Api29Impl (androidx.transition), which the library keeps
// package-private: ViewGroup.suppressLayout, public from API 29 and hidden before.
package transitions

import android.view.ViewGroup

object LayoutSuppression {
    fun suppressLayout(group: ViewGroup, suppress: Boolean) = group.suppressLayout(suppress)
}
