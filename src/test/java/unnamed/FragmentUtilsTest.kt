/*
 * Both tests start from a resumed FragmentActivity that holds one view-less fragment under the tag
 * tab. Each calls a FragmentUtils helper, drains the main looper and then inspects the manager.
 */
package unnamed

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Removing a fragment by its tag takes it out of the fragment manager; hiding it keeps it there, hidden. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FragmentUtilsTest {

    @Test
    fun removeFragmentTakesTheTaggedFragmentOut() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // commitNow adds the fragment synchronously, so it can already be found by tag before the
        // helper runs.
        manager.beginTransaction().add(Fragment(), "tab").commitNow()

        FragmentUtils.removeFragment(manager, "tab")
        // Idling the main looper runs any commit the helper posted asynchronously. Without it, the
        // lookup could still see the fragment.
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(manager.findFragmentByTag("tab"))
    }

    @Test
    fun hideFragmentKeepsTheTaggedFragmentHidden() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        manager.beginTransaction().add(Fragment(), "tab").commitNow()

        FragmentUtils.hideFragment(manager, "tab")
        shadowOf(Looper.getMainLooper()).idle()

        // The !! holds because hiding leaves the fragment in the manager. Only removal makes
        // findFragmentByTag return null.
        assertTrue(manager.findFragmentByTag("tab")!!.isHidden)
    }
}
