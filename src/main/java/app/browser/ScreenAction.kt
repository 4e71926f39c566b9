package app.browser

import android.app.Activity
import app.browser.common.setSystemBarColors
import app.ui.NavigatorHolder
import app.ui2.DownloadUtils
import app.ui2.PageLoader
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

/**
 * The onboarding screen's actions, one class for several kinds. Kinds 5 and 6 observe configuration changes and
 * paint the system bars in the onboarding background again (5 on API 30+, 6 the legacy way); kind 7 is the page
 * indicator's click: it moves the pager to the clicked page.
 */
class ScreenAction(private val first: Any?, private val kind: Int, private val second: Any?) : (Any?) -> Unit {
    /**
     * Puts state second. Kind 5 reads first as Onboarding and second as the state. Kind 6 reads
     * first as the activity and second as Onboarding.
     */
    constructor(request: Onboarding, state: WebScreenState, kind: Int) : this(request, kind, state)

    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                // !! throws when the config gives no bgColor. Both bars get the same colour.
                val color = (first as Onboarding).bgColor!!
                setSystemBarColors(color, color, (second as WebScreenState).appCompatActivity)
            }
            6 -> {
                val color = (second as Onboarding).bgColor!!
                DownloadUtils.startDownloadWithPermission(first as Activity, color, color, true)
            }
            7 -> {
                // value must be the clicked page's index as an Int; the move runs in the
                // navigator's scope.
                val page = value as Int
                (first as NavigatorHolder).scope.launch { PageLoader(second as PagerState, page).load() }
            }
        }
    }
}
