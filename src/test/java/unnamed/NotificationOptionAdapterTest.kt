/*
 * Exercises NotificationOptionAdapter without a RecyclerView. Holders are created against a plain
 * FrameLayout and bound by position by hand, so one holder can be rebound to another position the
 * way recycling would. toggleListener collects code and state pairs, which shows which switch
 * changes reach the caller.
 */
package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.fd.models.customer.NotificationOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The push-notification settings: one switch per notification type, on for the types the customer enabled. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NotificationOptionAdapterTest {

    @Test
    fun switchesFollowTheEnabledTypesAndReportEachToggle() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val parent = FrameLayout(context)
        val adapter = NotificationOptionAdapter()
        val toggled = mutableListOf<Pair<Int, Boolean>>()
        adapter.toggleListener = { option, isOpen -> toggled += option.code to isOpen }
        // The second argument is the set of enabled codes. Only code 2 is in it, so Orders starts
        // off and Promotions starts on.
        adapter.setItems(listOf(NotificationOption(1, "Orders"), NotificationOption(2, "Promotions")), setOf(2))

        // Each row gets its own holder here, so no view is shared between positions.
        val orders = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 0) }
        val promotions = adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, 1) }
        assertEquals("Orders", orders.binding.descView.text.toString())
        assertFalse(orders.binding.switchButton.isChecked)
        assertTrue(promotions.binding.switchButton.isChecked)
        // only the last row hides its divider
        assertEquals(View.VISIBLE, orders.binding.divider.visibility)
        assertEquals(View.GONE, promotions.binding.divider.visibility)

        // Flipping the switches directly fires the adapter's listener, once per change and in the
        // order the switches are flipped.
        orders.binding.switchButton.isChecked = true
        promotions.binding.switchButton.isChecked = false
        assertEquals(listOf(1 to true, 2 to false), toggled)
        // binding again shows the toggled state
        adapter.onBindViewHolder(orders, 0)
        // Orders is checked although code 1 was never in the enabled set. After a toggle, the
        // adapter's own recorded state decides the switch.
        assertTrue(orders.binding.switchButton.isChecked)
    }

    @Test
    fun aRowReusedForAnotherTypeSwitchesNothingOnItsOwn() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val adapter = NotificationOptionAdapter()
        val toggled = mutableListOf<Pair<Int, Boolean>>()
        adapter.toggleListener = { option, isOpen -> toggled += option.code to isOpen }
        adapter.setItems(listOf(NotificationOption(1, "Orders"), NotificationOption(2, "Promotions")), setOf(2))

        // the Orders row (off) is scrolled away and its view reused for Promotions (on)
        val row = adapter.onCreateViewHolder(FrameLayout(context), 0).also { adapter.onBindViewHolder(it, 0) }
        // Rebinding moves the switch from off to on. That programmatic change must not reach
        // toggleListener, which the empty list below checks.
        adapter.onBindViewHolder(row, 1)
        assertTrue(row.binding.switchButton.isChecked)
        assertEquals(emptyList<Pair<Int, Boolean>>(), toggled)
        // Going back shows off again, so rebinding to Promotions did not switch Orders on.
        adapter.onBindViewHolder(row, 0)
        assertFalse(row.binding.switchButton.isChecked)
    }
}
