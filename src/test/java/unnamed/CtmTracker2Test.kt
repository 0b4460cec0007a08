/*
 * A first tracker on the activity starts with item-1 already reported and reports item-2. After
 * the activity is recreated, a new tracker on it resets and then reports item-1 again. The pool
 * then holds only item-1.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** After the page is recreated, a reset lets a reloaded list's items be reported again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CtmTracker2Test {

    @Test
    fun resetAfterRecreationForgetsWhatTheKeptReporterSaw() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val reported = linkedSetOf("item-1")
        // The first tracker's starting set holds item-1, and it reports item-2 on top of that.
        CtmTracker2(controller.get(), reported, linkedSetOf()).reportCtms("item-2")

        // recreate destroys the activity and builds it again, as a configuration change does.
        controller.recreate()
        val tracker = CtmTracker2(controller.get())
        tracker.reset()
        tracker.reportCtms("item-1")

        // Only item-1 is left: item-2 from before the recreation is gone after the reset, and
        // item-1 is counted again.
        assertEquals(setOf("item-1"), tracker.ctmViewModel!!.ctmPool)
    }
}
