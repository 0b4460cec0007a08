package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.Backend
import com.brimeto.android.Screens
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** What the trade tests start with: the seed's first user signed in, and the screen of the job open. */
object TradeScreens {
    /** The texts shown (on views that show), in order, as laid out for the test's screen size. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity) = texts(activity.window.decorView)

    /** The user's cart, once its lines and total have arrived (two lines of the seed are selected). */
    fun cart(backend: Backend): CartActivity {
        Screens.signIn(backend, 10001)
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        Backend.await { texts(cart).contains("Total: €113.99") }
        return cart
    }

    /** A trade screen of the signed-in user, opened with the extras that its caller hands it. */
    fun <T : Activity> open(backend: Backend, screen: Class<T>, extras: Intent.() -> Unit): T {
        Screens.signIn(backend, 10001)
        val intent = Intent(RuntimeEnvironment.getApplication(), screen).apply(extras)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The cart row whose title is the given one. */
    fun row(activity: Activity, title: String): View {
        val found = ArrayList<View>()
        activity.window.decorView.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT)
        var v: View = found.first { it.isShown }
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
