package com.fd.mod.trade

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brimeto.android.Backend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The cart of a signed-in user: the lines by shop, the gift, the sold-out lines, and the selected lines' total. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
class CartActivityTest {
    companion object {
        @ClassRule
        @JvmField
        val backend = Backend()

        /** Signs the app's device in as the seed's first user, as the sign-in would (the token that the app sends). */
        fun signIn(backend: Backend) {
            val token = RuntimeEnvironment.getApplication().getSharedPreferences("net_file", Context.MODE_PRIVATE)
                .getString("token", "")!!
            backend.server.store.signIn(token, backend.server.store.find("users", "id", 10001))
        }

        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString())
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(activity: Activity) = texts(activity.window.decorView)

        /** The cart row whose title is the given one. */
        fun row(activity: Activity, title: String): View {
            var v: View = activity.window.decorView.findViewWithText(title)
            while (v.id != R.id.layout_content) v = v.parent as View
            return v
        }

        private fun View.findViewWithText(text: String): View {
            val found = ArrayList<View>()
            findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
            return found.first { it.isShown }
        }
    }

    @After
    fun asAfterTheProcessEnds() = Backend.asANewProcess()

    @Test
    fun theCartShowsTheLinesAndTotalsTheSelectedOnes() {
        signIn(backend)
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        Backend.await { texts(cart).contains("Total: €113.99") }

        val shown = texts(cart)
        for (text in listOf("Oxford cotton shirt", "Running sneakers", "Ceramic coffee mugs (set of 4)", "Gift",
                "Checkout(3)", "Floral summer dress", "This size is sold out: choose another", "Sold out")) {
            assertTrue(text, shown.contains(text))
        }
        // selecting the mugs adds them to the total and to the count
        row(cart, "Ceramic coffee mugs (set of 4)").findViewById<View>(R.id.cart_select)!!.performClick()
        Backend.await { texts(cart).contains("Total: €133.89") }
        assertTrue(texts(cart).contains("Checkout(4)"))
        val lines = backend.server.store.find("carts", "owner", "10001").getAsJsonArray("lines")
        assertTrue(lines.all { it.asJsonObject["id"].asLong != 5003L || it.asJsonObject["selected"].asBoolean })
        assertEquals(5, lines.size())
    }
}
