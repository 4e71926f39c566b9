package app

import android.app.Application
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The tests' application: after each test it runs what is still posted to the main looper, before the
 * host drops it. Compose's main dispatcher is one for the whole run; a dispatch left in the dropped
 * queue would stop every later test's effects.
 */
class TestApp : Application(), TestLifecycleApplication {
    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /**
     * idle runs every task that is due now, so nothing due is lost when the queue is dropped.
     */
    override fun afterTest(method: Method) = shadowOf(Looper.getMainLooper()).idle()
}
