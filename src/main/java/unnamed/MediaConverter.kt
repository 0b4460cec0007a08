package unnamed

import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.common.camera.AlbumFile

object MediaConverter {

    fun toAlbumFile(localMedia: LocalMedia): AlbumFile {
        // Only the listed fields are copied; all others keep the defaults of a new AlbumFile.
        return AlbumFile().apply {
            bucketName = localMedia.bucketDisplayName
            addDate = localMedia.dateAdded
            duration = localMedia.duration
            mimeType = localMedia.mimeType
            videoPath = localMedia.videoThumbnailPath

            // The file path goes to path (when absolutePath is null, path is used instead); the
            // media's own path (a content uri from Android Q on) to originalUri.
            path = localMedia.absolutePath ?: localMedia.path
            originalUri = localMedia.path

            width = localMedia.width
            height = localMedia.height

            isLivePhoto = localMedia.isLivePhoto

        }
    }

    fun toLocalMedia(albumFile: AlbumFile): LocalMedia {
        return LocalMedia().apply {
            bucketDisplayName = albumFile.bucketName
            dateAdded = albumFile.addDate
            duration = albumFile.duration
            mimeType = albumFile.mimeType
            videoThumbnailPath = albumFile.videoPath

            // When originalUri is null, the file path is used instead, mirroring toAlbumFile.
            path = albumFile.originalUri ?: albumFile.path
            absolutePath = albumFile.path

            width = albumFile.width
            height = albumFile.height

            isLivePhoto = albumFile.isLivePhoto
        }
    }

}
