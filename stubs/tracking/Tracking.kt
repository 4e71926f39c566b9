// Stand-in for an unidentified revision-checked counter (tracking.PendingTarget), as WidgetActions' copies use it.
package tracking

import java.util.concurrent.atomic.AtomicInteger

class PendingTarget(val counter: AtomicInteger, val revision: Int)
