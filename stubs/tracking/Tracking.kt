// Stand-ins for Compose animation's SplineBasedFloatDecayAnimationSpec (invented name tracking.MetricsWrapper) and an unidentified revision-checked counter (tracking.PendingTarget), as WidgetActions' copies use them.
package tracking

import java.util.concurrent.atomic.AtomicInteger

typealias MetricsWrapper = androidx.compose.animation.SplineBasedFloatDecayAnimationSpec

class PendingTarget(val counter: AtomicInteger, val revision: Int)
