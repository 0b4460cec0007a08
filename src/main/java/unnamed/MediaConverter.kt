package unnamed

import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.common.camera.AlbumFile

object MediaConverter {

    fun toAlbumFile(localMedia: LocalMedia): AlbumFile {
        // Only the listed fields are copied; all others keep the defaults of a new AlbumFile.
        return AlbumFile().apply {
            bucketDisplayName = localMedia.bucketDisplayName
            dateAdded = localMedia.dateAdded
            duration = localMedia.duration
            mimeType = localMedia.mimeType
            videoThumbnailPath = localMedia.videoThumbnailPath

            // When absolutePath is null, path is used instead.
            absolutePath = localMedia.absolutePath ?: localMedia.path
            path = localMedia.path

            width = localMedia.width
            height = localMedia.height

            livePhoto = localMedia.isLivePhoto

        }
    }

    fun toLocalMedia(albumFile: AlbumFile): LocalMedia {
        return LocalMedia().apply {
            bucketDisplayName = albumFile.bucketDisplayName
            dateAdded = albumFile.dateAdded
            duration = albumFile.duration
            mimeType = albumFile.mimeType
            videoThumbnailPath = albumFile.videoThumbnailPath

            // When path is null, absolutePath is used instead, mirroring toAlbumFile.
            path = albumFile.path ?: albumFile.absolutePath
            absolutePath = albumFile.absolutePath

            width = albumFile.width
            height = albumFile.height

            isLivePhoto = albumFile.livePhoto
        }
    }

}
