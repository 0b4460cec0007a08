/*
 * Asks the system media scanner to scan one file path and reports completion through ScanCallback.
 * The constructor starts the connection, onMediaScannerConnected issues the scan, and
 * onScanCompleted disconnects and notifies. A null or empty path skips the scanner entirely and
 * notifies at once.
 */
package unnamed

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.text.TextUtils
import java.lang.ref.SoftReference

internal class MediaFileScanner(
    context: Context,
    path: String?,
    listener: ScanCallback?
) : MediaScannerConnection.MediaScannerConnectionClient {

    /**
     * The callback is softly referenced, so it may be cleared before completion, and then no
     * notification is sent.
     */
    private val listenerRef: SoftReference<ScanCallback?> = SoftReference<ScanCallback?>(listener)
    private val filePath: String?
    private var connection: MediaScannerConnection? = null

    init {
        this.filePath = path
        // In this case the callback fires inside the constructor, before the caller gets the
        // object back.
        if (path == null || TextUtils.isEmpty(path)) {
            listenerRef.get()?.onScanComplete()
        } else {
            // The application context keeps the connection from holding a shorter-lived context.
            connection = MediaScannerConnection(context.applicationContext, this)
            connection!!.connect()
        }
    }

    override fun onMediaScannerConnected() {
        if (!TextUtils.isEmpty(filePath)) {
            connection?.scanFile(filePath, null)
        }
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection?.disconnect()
        listenerRef.get()?.onScanComplete()
    }
}
