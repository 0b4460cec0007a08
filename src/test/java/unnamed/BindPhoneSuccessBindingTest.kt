/*
 * Inflates the data-binding layout for the pay-success bind-phone prompt and sets a BindCheckRes
 * on it. It then runs the pending bindings and reads the root's second and third children by
 * position and the submit view by id.
 */
package unnamed

import android.app.Application
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.fd.mod.login.R
import com.fd.mod.login.model.BindCheckRes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The pay-success prompt to bind a phone: the server's tips and the phone number show in their own views. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindPhoneSuccessBindingTest {

    @Test
    fun thePhoneNumberShowsInItsViewAndNotOnTheSubmitButton() {
        val app = RuntimeEnvironment.getApplication()
        val prompt = DataBindingUtil.inflate<BindPhoneSuccessBinding>(LayoutInflater.from(app), R.layout.layout_pay_success_bind_phone, null, false)
        prompt.setBindCheckRes(BindCheckRes(true, "Bind this phone to follow your orders", "+971 50 123 4567"))
        // Data binding applies values on a later frame; executePendingBindings applies them now,
        // so the texts can be read at once.
        prompt.executePendingBindings()

        val root = prompt.root as ViewGroup
        // The tips and the number are found by child position, so reordering the layout's views
        // breaks these lookups.
        assertEquals("Bind this phone to follow your orders", (root.getChildAt(1) as TextView).text.toString())
        assertEquals("+971 50 123 4567", (root.getChildAt(2) as TextView).text.toString())
        // An empty submit text shows that the phone number was bound to its own view and not to
        // the button.
        assertEquals("", root.findViewById<TextView>(R.id.tv_submit)!!.text.toString())
    }
}
