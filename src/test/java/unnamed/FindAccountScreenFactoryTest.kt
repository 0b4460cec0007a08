/*
 * Builds the find-account handler with a null first argument and a created activity, feeds it a
 * number, and reads the activity's result through Robolectric's shadow.
 */
package unnamed

import android.app.Activity
import com.fd.mod.login.account.find.FindAccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Find-account opened from switch-account: the verified number goes back as the result and the screen closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FindAccountScreenFactoryTest {

    @Test
    fun switchModeHandsTheVerifiedNumberBack() {
        // get() without setup() only creates the activity. Setting a result and finishing still
        // show up on the shadow.
        val activity = Robolectric.buildActivity(FindAccountActivity::class.java).get()

        FindAccountScreenFactory.create(null, activity).onNumber("+966500000000")

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The number comes back unchanged under the extra key data, so the caller must read it by
        // that same key.
        assertEquals("+966500000000", shadowOf(activity).resultIntent.getStringExtra("data"))
        assertTrue(activity.isFinishing)
    }
}
