/*
 * Starts a themed activity under Robolectric and passes it to SignFlowImpl.checkOrderStatus with a
 * null order number. The callback's answer is captured in a local.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign service's order check: an order with no number reports failure to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignFlowImplTest {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // AppCompat components require an AppCompat theme, and it has to be in place before
            // super.onCreate runs.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun orderWithoutNumberReportsFailure() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // This stays null if the callback never runs, so the assertion below also fails when no
        // answer comes.
        var result: Boolean? = null

        SignFlowImpl().checkOrderStatus(activity, null, false) { result = it }

        // This is read right after the call with no looper idling, so the answer must arrive
        // during checkOrderStatus.
        assertEquals(false, result)
    }
}
