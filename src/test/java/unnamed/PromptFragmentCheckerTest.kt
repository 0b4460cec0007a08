/*
 * Stores the preference values that make the vote prompt due, then asks PromptFragmentChecker
 * about a fresh activity's fragment manager. Finally it flushes pending transactions to catch any
 * dialog the check might have queued.
 */
package unnamed

import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Asking whether the vote prompt is showing only asks: a due prompt is neither shown nor reported. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromptFragmentCheckerTest {

    @Test
    fun askingDoesNotShowADuePrompt() {
        // PreferenceStore needs a context before the puts below can be stored.
        PreferenceStore.init(RuntimeEnvironment.getApplication())
        PreferenceStore.put("vote_switch", 1)
        PreferenceStore.put("vote_order_style", "1")
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager

        assertFalse(PromptFragmentChecker().isPromptShowing(manager))
        // Executing pending transactions makes any dialog added without commitNow visible to the
        // tag lookup. Without it, a queued dialog would escape the assertion.
        manager.executePendingTransactions()
        assertNull(manager.findFragmentByTag("GooglePlayVoteDialog"))
    }
}
