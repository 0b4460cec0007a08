/*
 * Holds a file to upload together with its latest upload result and attempt count.
 */
package unnamed

import com.brimeto.android.di.service.client.api.ImgUploadResult

import java.io.File

data class UploadTask(
    val file: File,
    val statusRes: ImgUploadResult? = null,
    val uploadCount: Int = 0
)
