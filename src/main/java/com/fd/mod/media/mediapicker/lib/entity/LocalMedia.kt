package com.fd.mod.media.mediapicker.lib.entity

import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import kotlinx.parcelize.Parcelize

/**
 * A photo, video or audio file of the media picker, as the MediaStore and the picker's own box
 * store it (LocalMedia_ and LocalMediaCursor name its properties), with the paths of its edited,
 * cropped, compressed and sandbox copies.
 */
@Entity
@Parcelize
data class LocalMedia(
    @Id var boxId: Long = 0,
    var id: Long = 0,
    var bucketId: Long = 0,
    var displayName: String? = null,
    var bucketDisplayName: String? = null,
    var path: String? = null,
    var absolutePath: String? = null,
    var mimeType: String? = null,
    var width: Int = 0,
    var height: Int = 0,
    var cropPath: String? = null,
    var editorPath: String? = null,
    var cropWidth: Int = 0,
    var cropHeight: Int = 0,
    var cropOffsetX: Int = 0,
    var cropOffsetY: Int = 0,
    var cropAspectRatio: Float = 0f,
    var duration: Long = 0,
    var size: Long = 0,
    var dateAdded: Long = 0,
    var orientation: Int = 0,
    var editorData: String? = null,
    var sandboxPath: String? = null,
    var originalPath: String? = null,
    var compressPath: String? = null,
    var watermarkPath: String? = null,
    var customizeExtra: String? = null,
    var videoThumbnailPath: String? = null,
    var isEnabledMask: Boolean = false,
    var isLivePhoto: Boolean = false,
    var compressed: Boolean = false,
) : Parcelable {

    /** isLivePhoto under the name that the loaders set. */
    var livePhoto: Boolean
        get() = isLivePhoto
        @JvmName("setLivePhotoFlag")
        set(value) {
            isLivePhoto = value
        }

    /** True once the media has been cropped. */
    val isCrop: Boolean
        get() = !cropPath.isNullOrEmpty()

    /** True once a compressed copy stands for the media. */
    val isCompress: Boolean
        get() = compressed && !compressPath.isNullOrEmpty()

    /** True once the media has been edited. */
    val isEditor: Boolean
        get() = !editorPath.isNullOrEmpty()

    /** The path to show or upload: the edited, cropped, compressed or sandbox copy, else the original. */
    val availablePath: String?
        get() = editorPath.takeUnless { it.isNullOrEmpty() }
            ?: cropPath.takeUnless { it.isNullOrEmpty() }
            ?: compressPath.takeIf { compressed && !it.isNullOrEmpty() }
            ?: sandboxPath.takeUnless { it.isNullOrEmpty() }
            ?: path
}
