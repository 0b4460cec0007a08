/*
 * Runs in a Robolectric sandbox because Uri.parse needs the Android framework. Each assertion
 * pairs a link with a route string and asks whether any registered item accepts it.
 */
package unnamed

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The router's route lookup: a link opens a route when one of the registered matchers accepts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureRegistryTest {

    /**
     * True when at least one item in FeatureRegistry.items matches the parsed link. An empty
     * registry gives false.
     */
    private fun opens(link: String, route: String) = FeatureRegistry.items.any { it.matches(Uri.parse(link), route) }

    @Test
    fun linksFindTheirRoutesByUriHostAndPathOrPathPrefix() {
        assertTrue(opens("app://order_list", "app://order_list"))
        assertTrue(opens("app://order_list?orderType=1&newPayment=true", "order_list"))
        assertTrue(opens("app://shop/item/5", "shop/item"))
        // The link's path must reach the route's whole path, so a bare host or a different segment
        // after it does not open shop/item.
        assertFalse(opens("app://shop", "shop/item"))
        assertFalse(opens("app://shop/other", "shop/item"))
        // An empty route matches nothing, even for a link that is valid.
        assertFalse(opens("app://order_list", ""))
    }
}
