/*
 * Mutable state for one upload slot: the image URL, upload result, album file and display flags.
 */
package unnamed

import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile

data class UploadViewData(
    var imgUrl: String? = null,
    var showUpload: Boolean = true,
    var showRedDot: Boolean = false,
    var uploadResult: ImgUploadResult? = null,
    var albumFile: AlbumFile? = null,
) {

    /**
     * Clears the image and the result and shows the upload control again, leaving showRedDot
     * untouched.
     */
    fun reset() {
        imgUrl = null
        uploadResult = null
        albumFile = null
        showUpload = true
    }
}
