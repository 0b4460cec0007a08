/*
 * Sets up the app-wide context and registry the way the app's start would, grants camera and
 * audio, and launches the capture screen from a plain caller activity with a result callback. The
 * screen is built from the intent the caller started. The test reports a saved photo to it, clicks
 * confirm, and checks that the callback got that photo's URI and the screen is finishing.
 */
package com.simplemobiletools.camera.activities

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Looper
import android.view.View
import java.io.File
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
import unnamed.R

/** The capture screen: a photo that the camera reports is shown for review, and confirming it hands it to the caller. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CameraCaptureActivityTest {

    @Test
    fun confirmedPhotoGoesBackToTheCaller() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setApplication(app) // as BaseApplication.onCreate does
        BridgeRegistry.register(AppInfoProvider::class.java) // as MainLifeCycle does
        // Robolectric's shadow application grants both permissions at once, with no dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        var returned: Uri? = null
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only the callback's first argument, the image URI, is kept; the second is ignored.
        CameraCaptureActivity.startCameraCapture(caller) { imageUri, _ -> returned = imageUri }
        // nextStartedActivity is the intent that startCameraCapture issued, so the screen is built
        // with the same extras the caller sent.
        val screen = Robolectric.buildActivity(CameraCaptureActivity::class.java, shadowOf(caller).nextStartedActivity)
            .setup().get()

        // what CameraController reports once the picture is saved
        val photo = Uri.fromFile(File(app.cacheDir, "shot.jpg"))
        screen.onImageCaptured(photo)
        // Runs the main-looper work queued by the capture before the confirm button is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<View>(R.id.confirm)!!.performClick()

        assertEquals(photo, returned)
        // isFinishing is true once finish() has been called after the photo is handed back.
        assertTrue(screen.isFinishing)
    }
}
