/*
 * Drives the refund camera screen under Robolectric from launch to result. A plain caller activity
 * starts it through its start helper with shooting enabled, and the intent that the caller
 * recorded builds the screen. The test then writes two JPEG frames itself and calls the view
 * model's merge directly. Activity and view model share the activity's ViewModelStore, so the
 * merged result reaches the screen, which returns RESULT_OK with the action and a shooting file
 * that exists, then finishes.
 */
package com.fd.mod.camera.activity

import android.Manifest
import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.refund.model.RefundCameraConfig
import com.fd.mod.refund.model.RefundCameraConfigItem
import com.fd.mod.refund.model.RefundCameraResult
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.RefundCameraViewModel

/** The refund camera: started for a refund, it shows the camera and hands the merged shots back to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraProcessActivityTest {

    @Test
    fun mergedShotsGoBackToTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val config = RefundCameraConfig(shooting = RefundCameraConfigItem(open = true))
        CameraProcessActivity.start(caller, 7, "refund/123", config, null)
        // start only records an intent on the caller; building the screen from nextStartedActivity
        // gives it the same extras that start put there.
        val screen = Robolectric.buildActivity(CameraProcessActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()
        // Lets posted work such as the fragment commit run before the fragment is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("CameraFragment"))

        // the two key frames CameraFragment saves while shooting, then its last step
        val frames = listOf("frame_1.jpg", "frame_2.jpg").map { name ->
            File(app.cacheDir, name).also { file ->
                file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.absolutePath
        }
        // ViewModelProvider(screen) returns the instance the activity itself holds, because both
        // use the activity's store; otherwise the activity would never see the merge's result.
        ViewModelProvider(screen)[RefundCameraViewModel::class.java]
            .mergeCameraImages(mutableListOf(), frames.toMutableList(), mutableListOf(), null)
        shadowOf(Looper.getMainLooper()).idle() // the result is posted to the main thread

        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val data = shadowOf(screen).resultIntent
        // The action given to start comes back unchanged next to the parcelled result.
        assertEquals("refund/123", data.getStringExtra(CameraProcessActivity.ACTION_KEY))
        val result = data.getParcelableExtra<RefundCameraResult>(CameraProcessActivity.REFUND_CAMERA_RESULT_KEY)!!
        assertTrue(File(result.shooting!!).exists())
        assertTrue(screen.isFinishing)
    }
}
