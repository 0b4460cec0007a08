/*
 * Opens the SKU image pager with an intent that carries the image list and the URL of the image to
 * start on, then checks the page shown, the counter and the close button. The screen is built with
 * Robolectric's full setup, and the looper is idled before the pager's children are read.
 */
package com.brimeto.android.ui.common

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.brimeto.android.model.SkuImageInfo
import com.fd.mod.itemdetail.ItemDetailResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppContext
import unnamed.AppInfoProvider
import unnamed.BridgeRegistry

/** The SKU image pager opens at the chosen image, counts pages from 1, and a tap on the close button ends it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SkuImageActivityTest {

    @Test
    fun opensAtTheChosenImageAndCloses() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        BridgeRegistry.register(AppInfoProvider::class.java) // as MainLifeCycle does
        val images = arrayListOf(SkuImageInfo("u/red", "red", 0), SkuImageInfo("u/blue", "blue", 1), SkuImageInfo("u/black", "black", 2))
        // POSITION names an image by its URL, not by an index, so "u/blue" is the second of three
        // images and the counter reads 2/3, counting from 1.
        val intent = Intent(RuntimeEnvironment.getApplication(), SkuImageActivity::class.java)
            .putExtra("LIST", images).putExtra("POSITION", "u/blue")
        val screen = Robolectric.buildActivity(SkuImageActivity::class.java, intent).setup().get()

        // Lets the pager lay out and scroll to the chosen image before its children are read.
        shadowOf(Looper.getMainLooper()).idle()
        // With one page per screen, the first attached child is the page scrolled to, so its
        // description must be blue's.
        val page = screen.recyclerView.getChildAt(0)
        assertEquals("blue", page.findViewById<TextView>(com.brimeto.android.R.id.tv_desc)!!.text.toString())
        assertEquals("2/3", screen.findViewById<TextView>(ItemDetailResources.id.tv_position)!!.text.toString())
        screen.findViewById<android.view.View>(ItemDetailResources.id.iv_close)!!.performClick()
        // The click finishes the activity at once, so isFinishing is checked with no looper idle
        // in between.
        assertTrue(screen.isFinishing)
    }
}
