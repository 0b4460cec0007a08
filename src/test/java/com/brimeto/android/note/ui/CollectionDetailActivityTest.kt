package com.brimeto.android.note.ui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.fd.mod.itemdetail.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import unnamed.AppContext
import unnamed.RouteRegistry

/** The note_collection_detail route opens a collection: its name in the header row above the wall of its notes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
// the wall reads the remote config from ObjectBox, whose native library loads into one class loader: the start's sandbox
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CollectionDetailActivityTest {

    @Test
    fun routeOpensTheCollectionWithItsName() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertTrue(RouteRegistry.resolvePath("note_collection_detail?collectionId=7&collectionName=Summer").open(host))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CollectionDetailActivity::class.java.name, intent.component?.className)

        val activity = Robolectric.buildActivity(CollectionDetailActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rv = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)

        val header = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Summer", header.findViewById<TextView>(R.id.title_view)!!.text.toString())
    }
}
