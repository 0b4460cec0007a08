/*
 * Builds the date helper with a callback that collects each reported date, creates its dialog in
 * an AppCompat-themed context and shows it. The test clicks Done without moving any wheel, then
 * checks that one date was reported and that it reads 1995-01-01 in a default calendar.
 */
package unnamed

import android.app.Application
import android.view.ContextThemeWrapper
import com.brimeto.android.R
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The birthday picker (profile, bank form, refund channel): it opens on 1995-01-01 and Done reports the shown date. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatePickerHelperTest {

    @Test
    fun doneReportsTheShownDate() {
        // The application context is wrapped with an AppCompat theme so the dialog's views inflate
        // with the theme they need.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
        val picked = mutableListOf<Date>()
        // The callback's second argument is ignored; only dates are collected.
        val helper = DatePickerHelper { date, _ -> picked += date }
        helper.createDialog(context)
        helper.show()

        // Clicking Done without touching the wheels reports the date the picker opened on.
        helper.pickerView.findViewById(R.id.tv_done).performClick()

        assertEquals(1, picked.size)
        // Calendar.getInstance uses the default time zone and locale, in which the date is read
        // back.
        val calendar = Calendar.getInstance().apply { time = picked[0] }
        assertEquals(1995, calendar.get(Calendar.YEAR))
        assertEquals(Calendar.JANUARY, calendar.get(Calendar.MONTH))
        assertEquals(1, calendar.get(Calendar.DAY_OF_MONTH))
    }
}
