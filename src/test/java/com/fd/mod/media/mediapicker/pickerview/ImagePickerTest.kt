/*
 * Builds a bare activity with a RecyclerView strip, hands two images to ImagePicker, lays the
 * strip out and taps the first row. After that it deletes the media from the preview fragment that
 * the tap shows. Once the main looper is idle, the picker's list must hold only the second image.
 */
package com.fd.mod.media.mediapicker.pickerview

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.media.R
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AppContext

/** The post's picked media: a tap on one opens its preview, and deleting it there takes it off the post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImagePickerTest {

    @Test
    fun deletingInThePreviewTakesTheMediaOff() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val strip = RecyclerView(activity)
        activity.setContentView(strip)
        val picker = ImagePicker(activity, strip)
        picker.setMedia(listOf(
            LocalMedia(id = 1, path = "/sdcard/DCIM/1.jpg", mimeType = "image/jpeg"),
            LocalMedia(id = 2, path = "/sdcard/DCIM/2.jpg", mimeType = "image/jpeg"),
        ))
        // The adapter is told its data changed so the next layout pass binds both rows.
        strip.adapter!!.notifyDataSetChanged()
        // Without this measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition(0) returns null.
        strip.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        strip.layout(0, 0, 1080, 300)

        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Idling the main looper runs the work the click posted, such as committing the preview
        // fragment, before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle()
        val preview = activity.supportFragmentManager.findFragmentByTag("SelectorExternalPreviewFragment")
        assertNotNull(preview)
        preview!!.requireView().findViewById<View>(R.id.ps_tv_delete)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Deleting the row at position 0 (id 1) must leave just id 2.
        assertEquals(listOf(2L), picker.getMediaList().map { it.id })
    }
}
