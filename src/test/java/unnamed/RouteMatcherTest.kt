package unnamed

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A route with placeholders ("shop/{id}") opens for a link that has a value in each placeholder's place. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteMatcherTest {

    private val matcher = RouteMatcher()

    private fun opens(link: String, route: String) = matcher.matches(Uri.parse(link), route)

    @Test
    fun placeholdersTakeOneSegmentAndLiteralsMustBeEqual() {
        assertTrue(opens("app://shop/123", "app://shop/{id}"))
        assertTrue(opens("app://shop/123/reviews?sort=1", "app://shop/{id}/reviews"))
        // segment counts differ, a literal differs, or the route has no placeholder: other matchers decide
        assertFalse(opens("app://shop/123/x", "app://shop/{id}"))
        assertFalse(opens("app://mall/123", "app://shop/{id}"))
        assertFalse(opens("app://shop/123", "app://shop/123"))
    }
}
