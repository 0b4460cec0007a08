/*
 * Feeds the debug scanner a made-up camera preview frame that holds a QR code, then checks that
 * the decoded text lands on the clipboard. The app's singletons are set by hand because the plain
 * Application in the config runs none of the app's own start-up. Camera permission is granted
 * before the activity is built.
 */
package com.fd.mod.debugsetting

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.hardware.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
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

/** The debug scanner: a code in the camera's frame is read and its text copied to the clipboard. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScannerActivityTest {

    @Test
    fun scannedCodeIsCopiedToTheClipboard() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.setApplication(app) // as BaseApplication.onCreate does
        BridgeRegistry.register(AppInfoProvider::class.java) // as MainLifeCycle does
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val screen = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        screen.scannerView.startCamera()

        // the preview frame's luminance plane shows a QR code of the text
        val size = 200
        // The matrix is size by size, so each module maps to one byte of the frame's luminance
        // plane.
        val code = QRCodeWriter().encode("debug-code-42", BarcodeFormat.QR_CODE, size, size)
        // A YUV 4:2:0 frame holds width times height luminance bytes and then half as many chroma
        // bytes, so 200 by 200 gives 40000 + 20000 = 60000 bytes. Index i in the first plane is
        // column i % size, row i / size. A set module becomes 0 (dark); every other byte, chroma
        // included, becomes 0xFF.
        val frame = ByteArray(size * size * 3 / 2) { i ->
            if (i < size * size && code.get(i % size, i / size)) 0.toByte() else (-1).toByte()
        }
        val camera = Camera.open()
        // The preview size must match the frame so the scanner reads it as 200 by 200.
        camera.parameters = camera.parameters.apply { setPreviewSize(size, size) }
        screen.scannerView.onPreviewFrame(frame, camera)

        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("debug-code-42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}
