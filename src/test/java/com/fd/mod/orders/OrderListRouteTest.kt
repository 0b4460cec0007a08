/*
 * Resolves the order_list route with orderType=2 from a bare host activity and checks what it
 * started. The route must report that it opened, start OrderActivity and pass orderType on in the
 * intent's data.
 */
package com.fd.mod.orders

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RouteRegistry

/** The order_list route (OrderRoutes) opens My orders, handing on the orderType that picks its first tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderListRouteTest {

    @Test
    fun orderListRouteOpensTheOrderTabs() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        // open returns true when the route handled the link; the test fails if it did not.
        assertTrue(RouteRegistry.resolvePath("order_list?orderType=2").open(host))

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(OrderActivity::class.java.name, intent.component?.className)
        assertEquals("2", intent.data?.getQueryParameter("orderType"))
    }
}
