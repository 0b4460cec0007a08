/*
 * Describes one file upload: the file, its name, size and MIME type, plus an optional progress
 * listener and scene.
 */
package unnamed

import com.drabebex.android.base.netclient.util.converter.MediaUploadScene
import java.io.File

interface MediaUploadRequest {
    val listener: ProgressListener3?
    val uploadId: String
    val fileName: String
    val file: File
    val fileSize: Long
    val mimeType: String
    val isCompressed: Boolean?
    val scene: MediaUploadScene?
}
