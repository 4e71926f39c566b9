package app.ui

import kotlinx.coroutines.CoroutineScope

/** The onboarding screen's remembered coroutine scope, in which the pager is moved to a page. */
class NavigatorHolder(val scope: CoroutineScope)
