/*
 * Turns local publish tasks into feed and list models and keeps a synthetic drafts entry in a
 * document list. Paths go through a shared chooser that passes remote and content URIs through and
 * accepts a local file only when it exists and is non-empty. Missing or non-positive media sizes
 * fall back to a 3:4 shape.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.item.ItemImg
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.MediaImageItem
import com.brimeto.android.note.model.Video
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import java.io.File

object PublishTaskMapper {
    private const val DRAFTS_ENTRY_ID = "drafts_entry"

    /**
     * Keeps the drafts entry current. With drafts, it sets the title to the draft count and the
     * cover from the most recently updated draft, and adds the entry at index 0 if it is absent.
     * With no drafts, it removes the entry. Only the first entry with the drafts id is touched.
     */
    fun upsertDraftsEntry(docs: MutableList<ItemInfo>, localDrafts: List<PublishTask>) {
        val count = localDrafts.size
        val existingEntry = docs.firstOrNull { it.id == DRAFTS_ENTRY_ID }

        if (count > 0) {
            val latest = localDrafts.maxByOrNull { it.updatedAt }
            val cover = latest?.let { pickCoverPath(it) }.orEmpty()
            if (existingEntry != null) {
                existingEntry.title = count.toString()
                // An empty cover keeps the entry's previous image instead of clearing it.
                if (cover.isNotEmpty()) {
                    existingEntry.display_image = cover
                }
            } else {
                docs.add(0, createDraftsEntry(cover, count))
            }
            return
        }

        if (existingEntry != null) {
            docs.remove(existingEntry)
        }
    }

    fun uriToPath(uri: Uri?): String {
        if (uri == null) return ""
        return normalizePath(uri.toString())
    }

    fun normalizePath(path: String?): String {
        if (path.isNullOrBlank()) return ""
        return when {
            path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://") -> path
            path.startsWith("file://") -> {
                val fileUri = Uri.parse(path)
                val filePath = fileUri.path ?: return path
                try {
                    File(filePath).canonicalPath
                } catch (_: Exception) {
                    File(filePath).absolutePath
                }
            }
            else -> {
                try {
                    File(path).canonicalPath
                } catch (_: Exception) {
                    File(path).absolutePath
                }
            }
        }
    }

    /**
     * Tries the video cover first, then the first image's compressed and original paths, and only
     * then the video's own files.
     */
    fun pickCoverPath(task: PublishTask): String {
        val firstImage = task.mediaItems.firstOrNull { it.type == MediaType.IMAGE }
        val firstVideo = task.mediaItems.firstOrNull { it.type == MediaType.VIDEO }
        return firstExistingPath(
            firstVideo?.coverUrl,
            firstImage?.compressedPath,
            firstImage?.originalPath,
            firstVideo?.compressedPath,
            firstVideo?.originalPath
        )
    }

    /**
     * Returns the first usable candidate in order, or an empty string. It skips blank entries and
     * returns remote and content URIs unchecked. A local path or file URI counts only if its file
     * exists with a length above zero, and it is returned as an absolute path. For example, (null,
     * "/a/missing.jpg", "/a/ok.jpg") gives /a/ok.jpg.
     */
    private fun firstExistingPath(vararg paths: String?): String {
        for (p in paths) {
            val value = p?.trim().orEmpty()
            if (value.isEmpty()) continue
            if (value.startsWith("http://") || value.startsWith("https://") || value.startsWith("content://")) {
                return value
            }
            val file = if (value.startsWith("file://")) {
                // A file URI with no path is skipped rather than ending the search.
                val uriPath = Uri.parse(value).path ?: continue
                File(uriPath)
            } else {
                File(value)
            }
            if (file.exists() && file.length() > 0) {
                return file.absolutePath
            }
        }
        return ""
    }

    fun createDraftsEntry(coverPath: String, count: Int): ItemInfo {
        return ItemInfo().apply {
            id = DRAFTS_ENTRY_ID
            type = "draft"
            title = count.toString()
            display_image = coverPath
            image_width = "3"
            image_height = "4"
        }
    }

    /**
     * A task with any video becomes a video detail: its source prefers the compressed file, and
     * its cover comes from the video cover or the first image. Otherwise every image becomes a
     * list entry. Width and height come from the video or the first image, with 3 and 4 used when
     * they are missing or not positive.
     */
    fun toFeedDetail(task: PublishTask): FeedDetail {
        val video = task.mediaItems.firstOrNull { it.type == MediaType.VIDEO }
        val images = task.mediaItems.filter { it.type == MediaType.IMAGE }
        return if (video != null) {
            val firstImage = images.firstOrNull()
            val coverPath = firstExistingPath(
                video.coverUrl,
                firstImage?.compressedPath,
                firstImage?.originalPath
            )
            FeedDetail(
                description = task.content,
                feedId = task.id,
                video = Video(
                    video.height,
                    null,
                    video.compressedPath ?: video.originalPath,
                    video.width,
                    coverPath,
                ),
                imageWidth = (video.width?.takeIf { it > 0 } ?: 3).toFloat(),
                imageHeight = (video.height?.takeIf { it > 0 } ?: 4).toFloat(),
            )
        } else {
            FeedDetail(
                description = task.content,
                feedId = task.id,
                imageWidth = (images.firstOrNull()?.width?.takeIf { it > 0 } ?: 3).toFloat(),
                imageHeight = (images.firstOrNull()?.height?.takeIf { it > 0 } ?: 4).toFloat(),
                mediaImageList = images.map {
                    MediaImageItem(
                        type = if (it.isLivePhoto) 1 else 0,
                        imageUrl = if (it.isLivePhoto) {
                            firstExistingPath(it.originalPath, it.compressedPath)
                        } else {
                            firstExistingPath(it.compressedPath, it.originalPath)
                        },
                        null,
                    )
                },
            )
        }
    }

    fun toItemInfo(task: PublishTask, context: Context): ItemInfo {
        val cover = pickCoverPath(task)
        val firstImage = task.mediaItems.firstOrNull { it.type == MediaType.IMAGE }
        // Size comes from the first image, or from the first media item of any type when there is
        // no image.
        val firstCover = firstImage ?: task.mediaItems.firstOrNull()
        val width = (firstCover?.width?.takeIf { it > 0 } ?: 3)
        val height = (firstCover?.height?.takeIf { it > 0 } ?: 4)
        val hasVideo = task.mediaItems.any { it.type == MediaType.VIDEO }

        return ItemInfo().apply {
            id = task.id
            type = "feed"
            title = ContentTitleExtractor.extractTitle(task.content)
            subTitle = TimeTextFormatter.formatTime(context, task.updatedAt)
            display_image = cover
            image_width = width.toString()
            image_height = height.toString()
            if (hasVideo) {
                rtTag = ItemImg(img = "local://ic_wall_video")
            }
        }
    }

    /**
     * Unlike normalizePath, this keeps file URIs as given and wraps bare paths with Uri.fromFile;
     * blank input gives null.
     */
    fun toUri(path: String?): Uri? {
        if (path.isNullOrBlank()) return null
        return when {
            path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://") || path.startsWith("file://") -> Uri.parse(path)
            else -> Uri.fromFile(File(path))
        }
    }
}
