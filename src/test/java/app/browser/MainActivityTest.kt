package app.browser

import com.web2native.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun startedActivityHoldsItsScreenStateAndBackWithNoDestinationFinishes() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertSame(activity, activity.dataObject.activity)
        assertFalse(activity.isFinishing)
        // No navigation host has set a controller: back closes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
