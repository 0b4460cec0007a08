/*
 * Resolves each gender code constant through GenderLabels and compares the result with the string
 * resource the label should come from.
 */
package unnamed

import android.app.Application
import com.fd.lib.common.CommonResources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The profile and settings pages show the customer's gender code as its label. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GenderLabelsTest {

    @Test
    fun labelsEachGenderCode() {
        val context = RuntimeEnvironment.getApplication()
        // Expected values are read from the same resources instead of literals, so the test does
        // not depend on the sandbox's locale.
        assertEquals(context.getString(CommonResources.string.gender_men), GenderLabels.getGenderLabel(context, GenderLabels.GENDER_MALE))
        assertEquals(context.getString(CommonResources.string.gender_women), GenderLabels.getGenderLabel(context, GenderLabels.GENDER_FEMALE))
        // unknown and unlisted codes show nothing
        assertEquals("", GenderLabels.getGenderLabel(context, GenderLabels.GENDER_UNKNOWN))
        // 7 is outside every listed constant. Like the unknown code, it must fall back to the
        // empty string.
        assertEquals("", GenderLabels.getGenderLabel(context, 7))
    }
}
