/*
 * Pairs an AlbumFile with its ImgUploadResult, which may be null. Both fields can be reassigned.
 */
package unnamed

import com.brimeto.android.di.service.client.api.ImgUploadResult
import com.brimeto.common.camera.AlbumFile

@Suppress("MemberVisibilityCanBePrivate")
data class UploadRes(
    var upRes: ImgUploadResult?,
    var albumFile: AlbumFile
)
