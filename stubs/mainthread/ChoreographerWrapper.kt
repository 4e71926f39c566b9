// Stand-in for kotlinx-coroutines-android's HandlerContext (internal there): the dispatcher over a main-thread Handler.
package mainthread

import android.os.Handler
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

fun ChoreographerWrapper(handler: Handler): HandlerDispatcher = handler.asCoroutineDispatcher()
