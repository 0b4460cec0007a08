/*
 * Builds draft publish tasks for image posts, video posts and buyer review posts, and saves them
 * through TaskFileManager on the IO dispatcher. Each entry point turns its media into MediaItem
 * entries inside a PENDING PublishTask, then prepareDraftMedia resolves every item in place. A
 * remote path becomes the upload URL. A local file either reuses a valid compressed file in the
 * task dir or gets a src_ copy in the task's draft dir, and videos also get a cover image there.
 * After the draft is upserted, a toast is shown if the file manager reports that older drafts were
 * removed.
 */
package com.brimeto.android.postnote.draft

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia
import com.brimeto.android.postnote.R
import com.brimeto.android.postnote.data.PostAddress
import com.brimeto.android.postnote.service.MediaItem
import com.brimeto.android.postnote.service.MediaProcessor
import com.brimeto.android.postnote.service.MediaType
import com.brimeto.android.postnote.service.PublishTask
import com.brimeto.android.postnote.service.PublishTaskStatus
import com.brimeto.android.postnote.service.TaskFileManager
import com.brimeto.android.reviewpost.BuyerReviewPost
import java.io.File
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object DraftSaveHelper {
    const val version = 2

    /**
     * The returned id is used as the task id and names the task's draft and compressed-file
     * locations.
     */
    fun generateTaskId(): String = UUID.randomUUID().toString()

    /**
     * No existing task is passed to buildImageDraft, so every image gets a fresh item id and no
     * compressed path or upload URL is carried over.
     */
    suspend fun saveImageDraft(
        context: Context,
        taskId: String,
        content: String,
        images: List<LocalMedia>,
        address: PostAddress?,
        feedId: String?,
        templateId: String?,
        sourceCommentId: String? = null
    ): PublishTask = withContext(Dispatchers.IO) {
        val fileManager = TaskFileManager(context)
        // The same fileManager builds the draft and upserts it, and the task returned is the one
        // already mutated by media preparation.
        buildImageDraft(
            fileManager,
            MediaProcessor(context),
            taskId,
            content,
            images,
            address,
            feedId,
            templateId,
            sourceCommentId
        ).also { toastIfTrimmed(context, fileManager.upsertDraft(it)) }
    }

    /**
     * The picked cover URI is stored as the item's coverUrl string, so bindVideoCover can use it
     * as the source when it generates the draft cover.
     */
    suspend fun saveVideoDraft(
        context: Context,
        taskId: String,
        content: String,
        video: LocalMedia,
        videoCoverUri: Uri?,
        address: PostAddress?,
        feedId: String?,
        templateId: String?,
        sourceCommentId: String? = null
    ): PublishTask = withContext(Dispatchers.IO) {
        val fileManager = TaskFileManager(context)
        val mediaProcessor = MediaProcessor(context)
        // The path falls back from absolutePath to path to an empty string, and prepareMediaItem
        // skips an empty path, so such a video is saved with no local copy.
        val path = video.absolutePath ?: video.path ?: ""
        val mediaItem = MediaItem(
            id = UUID.randomUUID().toString(),
            type = MediaType.VIDEO,
            originalPath = path,
            displayName = video.displayName,
            width = video.width,
            height = video.height,
            compressedPath = null,
            uploadedUrl = null,
            coverUrl = videoCoverUri?.toString(),
            isLivePhoto = false
        )
        val task = PublishTask(
            id = taskId,
            content = content,
            mediaItems = listOf(mediaItem),
            address = address,
            status = PublishTaskStatus.PENDING,
            feedId = feedId,
            templateId = templateId,
            sourceCommentId = sourceCommentId,
            updatedAt = System.currentTimeMillis()
        )
        // Paths are resolved before the upsert, so the saved draft points at files inside the task
        // dir rather than the picker's originals.
        prepareDraftMedia(fileManager, mediaProcessor, task)
        toastIfTrimmed(context, fileManager.upsertDraft(task))
        task
    }

    suspend fun persistBuyerReviewPostsAsDrafts(
        context: Context,
        items: List<BuyerReviewPost>
    ): List<PublishTask> = withContext(Dispatchers.IO) {
        val fileManager = TaskFileManager(context)
        // Existing drafts are loaded once, and each review post is matched against that snapshot,
        // not against drafts built earlier in this loop.
        val existingTasks = fileManager.loadDraftTasksSync()
        // mapNotNull drops posts that have a blank id or no non-empty image paths, and all built
        // drafts are saved in one upsertDrafts call.
        items.mapNotNull { item ->
            buildDraftFromReviewPost(
                fileManager = fileManager,
                context = context,
                item = item,
                existing = existingTasks.firstOrNull { matchesBuyerReviewPost(it, item) }
            )
        }.also { toastIfTrimmed(context, fileManager.upsertDrafts(it)) }
    }

    private suspend fun toastIfTrimmed(context: Context, removedCount: Int) {
        // removedCount comes from the upsert, and zero or a negative count shows nothing.
        if (removedCount <= 0) return
        // Callers run on the IO dispatcher, so the toast is switched to the main thread.
        withContext(Dispatchers.Main) {
            Toast.makeText(context, R.string.post_note_draft_trimmed, Toast.LENGTH_SHORT).show()
        }
    }

    // A draft task belongs to a review post if the ids match, or if both point at the same source comment.
    private fun matchesBuyerReviewPost(task: PublishTask, item: BuyerReviewPost): Boolean {
        if (!item.id.isBlank() && task.id == item.id) return true
        val sourceCommentId = item.sourceCommentId.toString()
        // The numeric source comment id is compared as a string, and "0" counts as no comment, so
        // for example an id of 0 can only match on the task id.
        return sourceCommentId != "0" && task.sourceCommentId == sourceCommentId
    }

    private suspend fun buildDraftFromReviewPost(
        fileManager: TaskFileManager,
        context: Context,
        item: BuyerReviewPost,
        existing: PublishTask?
    ): PublishTask? {
        // A null image list becomes empty and empty strings are dropped before LocalMedia objects
        // are built.
        val paths = item.imageList
            ?.filter { it.isNotEmpty() }
            .orEmpty()
        val localMedia = paths.map { path ->
            LocalMedia().apply {
                this.path = path
                absolutePath = path
                // Every image gets the post-level width and height, because the review post
                // carries only one size.
                width = item.image_width
                height = item.image_height
            }
        }
        // The media list is built first, but the check still returns null before any file work is
        // done.
        if (localMedia.isEmpty() || item.id.isBlank()) return null
        return buildImageDraft(
            fileManager = fileManager,
            mediaProcessor = MediaProcessor(context),
            taskId = item.id,
            content = item.description.orEmpty(),
            images = localMedia,
            address = null,
            feedId = null,
            templateId = null,
            sourceCommentId = item.sourceCommentId.toString(),
            existing = existing
        )
    }

    private suspend fun buildImageDraft(
        fileManager: TaskFileManager,
        mediaProcessor: MediaProcessor,
        taskId: String,
        content: String,
        images: List<LocalMedia>,
        address: PostAddress?,
        feedId: String?,
        templateId: String?,
        sourceCommentId: String? = null,
        existing: PublishTask? = null
    ): PublishTask {
        // Each image is matched by file identity against the existing draft, so that a re-saved
        // post keeps the item id, compressed path and upload URL of the same file.
        val mediaItems = images.map { media ->
            val path = media.absolutePath ?: media.path ?: ""
            val previous = findExistingMediaItem(existing, path, MediaType.IMAGE)
            MediaItem(
                id = previous?.id ?: UUID.randomUUID().toString(),
                type = MediaType.IMAGE,
                originalPath = path,
                displayName = media.displayName,
                width = media.width,
                height = media.height,
                compressedPath = previous?.compressedPath,
                uploadedUrl = previous?.uploadedUrl,
                isLivePhoto = media.isLivePhoto
            )
        }
        // Even a reused draft is reset to PENDING and gets the current time as updatedAt.
        val task = PublishTask(
            id = taskId,
            content = content,
            mediaItems = mediaItems,
            address = address,
            status = PublishTaskStatus.PENDING,
            feedId = feedId,
            templateId = templateId,
            sourceCommentId = sourceCommentId,
            updatedAt = System.currentTimeMillis()
        )
        prepareDraftMedia(fileManager, mediaProcessor, task)
        return task
    }

    private suspend fun prepareDraftMedia(
        fileManager: TaskFileManager,
        mediaProcessor: MediaProcessor,
        task: PublishTask
    ) {
        // Items are prepared one at a time, and each call may rewrite the item's originalPath,
        // compressedPath, uploadedUrl or coverUrl.
        task.mediaItems.forEach { item ->
            prepareMediaItem(fileManager, mediaProcessor, task.id, item)
        }
    }

    private suspend fun prepareMediaItem(
        fileManager: TaskFileManager,
        mediaProcessor: MediaProcessor,
        taskId: String,
        item: MediaItem
    ) {
        val path = item.originalPath
        if (path.isEmpty()) return
        // An http path is treated as already uploaded, so it is copied into uploadedUrl and no
        // file work is done.
        if (isRemoteUrl(path)) {
            item.uploadedUrl = path
            return
        }

        when (item.type) {
            MediaType.IMAGE -> resolveImageItem(fileManager, taskId, item)
            MediaType.VIDEO -> resolveVideoItem(fileManager, mediaProcessor, taskId, item)
        }
    }

    private suspend fun resolveImageItem(
        fileManager: TaskFileManager,
        taskId: String,
        item: MediaItem
    ) {
        // The compressed file's location depends only on the task id and the item id, so an item
        // that keeps its id can reuse earlier output.
        val compressed = File(fileManager.compressedImagePathInTaskDir(taskId, item.id))
        if (tryReuseExistingFile(fileManager, taskId, item, compressed, isVideo = false)) {
            return
        }
        val source = findSourcePath(fileManager, taskId, item) ?: return
        item.originalPath = source
        // After copying the source, compressedPath is cleared so no path from a stale or invalid
        // compressed file stays on the item.
        item.compressedPath = null
    }

    private suspend fun resolveVideoItem(
        fileManager: TaskFileManager,
        mediaProcessor: MediaProcessor,
        taskId: String,
        item: MediaItem
    ) {
        val compressed = File(fileManager.compressedVideoPathInTaskDir(taskId, item.id))
        if (!tryReuseExistingFile(fileManager, taskId, item, compressed, isVideo = true)) {
            // If no source can be found or copied, the early return also skips the cover, leaving
            // the item unchanged.
            val source = findSourcePath(fileManager, taskId, item) ?: return
            item.originalPath = source
            item.compressedPath = null
        }
        bindVideoCover(fileManager, mediaProcessor, taskId, item)
    }

    private fun tryReuseExistingFile(
        fileManager: TaskFileManager,
        taskId: String,
        item: MediaItem,
        outputFile: File,
        isVideo: Boolean
    ): Boolean {
        // A file that exists is reused only if TaskFileManager accepts it as a valid image or
        // video.
        if (outputFile.exists() && isValidOutput(isVideo, fileManager, outputFile)) {
            applyLocalPaths(fileManager, taskId, item, outputFile)
            return true
        }
        return false
    }

    private fun isValidOutput(
        isVideo: Boolean,
        fileManager: TaskFileManager,
        outputFile: File
    ) = if (isVideo) fileManager.isValidVideo(outputFile) else fileManager.isValidImage(outputFile)

    private fun applyLocalPaths(
        fileManager: TaskFileManager,
        taskId: String,
        item: MediaItem,
        outputFile: File
    ) {
        val source = File(fileManager.getTaskDraftDir(taskId), "src_" + item.id)
        // Only an extensionless src_ copy that is not empty is taken as the original. Otherwise
        // the compressed file serves as both the original and the compressed path.
        item.originalPath = if (source.exists() && source.length() > 0) {
            source.absolutePath
        } else {
            outputFile.absolutePath
        }
        item.compressedPath = outputFile.absolutePath
    }

    // Returns a local copy of the item's source inside the task's draft dir, copying it there if needed.
    private fun findSourcePath(
        fileManager: TaskFileManager,
        taskId: String,
        item: MediaItem
    ): String? {
        val draftDir = fileManager.getTaskDraftDir(taskId)
        // Videos are copied with an .mp4 extension and images without one, but both names are
        // checked so that an extensionless copy is still found.
        val target = if (item.type == MediaType.VIDEO) {
            File(draftDir, "src_" + item.id + ".mp4")
        } else {
            File(draftDir, "src_" + item.id)
        }
        val plainSource = File(draftDir, "src_" + item.id)
        val current = item.originalPath.toLocalFile()
        // If the item already points at one of these copies, that file is returned without any
        // copying.
        if (current != null && (current.isSameFile(target) || current.isSameFile(plainSource))) {
            return current.absolutePath
        }
        if (target.exists() && target.length() > 0) return target.absolutePath
        if (plainSource.exists() && plainSource.length() > 0) return plainSource.absolutePath
        // When originalPath is not a readable local file, such as a content URI, the raw string is
        // passed to copyFileOrReuse, and a failed copy returns null.
        if (fileManager.copyFileOrReuse(current ?: File(item.originalPath), target) && target.exists()) return target.absolutePath
        return null
    }

    private suspend fun bindVideoCover(
        fileManager: TaskFileManager,
        mediaProcessor: MediaProcessor,
        taskId: String,
        item: MediaItem
    ) {
        val coverUrl = item.coverUrl
        // A remote cover is kept as it is.
        if (!coverUrl.isNullOrEmpty() && isRemoteUrl(coverUrl)) return

        // coverPathInDraft returns a file path, which is used both as the cover File and as the
        // stored coverUrl.
        val draftDir = fileManager.coverPathInDraft(taskId)
        val cover = File(draftDir)
        val existingCoverFile = coverUrl.toLocalFile()
        // A cover file already in the draft dir is reused only if the item names no existing local
        // cover or content URI, or names that same file.
        val pathUnchanged = if (existingCoverFile == null) {
            coverUrl?.startsWith("content://") != true
        } else {
            existingCoverFile.isSameFile(cover)
        }
        if (cover.exists() && fileManager.isValidImage(cover) && pathUnchanged) {
            item.coverUrl = draftDir
            return
        }

        try {
            // The frame comes from the compressed video when one exists. The cover source is the
            // local cover file as a file URI, else the non-empty coverUrl parsed as a URI, else
            // null.
            mediaProcessor.generateVideoCover(
                videoPath = item.compressedPath ?: item.originalPath,
                coverUri = existingCoverFile?.let { Uri.fromFile(it) }
                    ?: coverUrl?.takeIf { it.isNotEmpty() }?.let { Uri.parse(it) },
                outputPath = draftDir
            )
            item.coverUrl = draftDir
        } catch (e: Exception) {
            // If generation throws, a valid cover file that is already there is still bound, and
            // otherwise coverUrl keeps its earlier value.
            if (cover.exists() && fileManager.isValidImage(cover)) {
                item.coverUrl = draftDir
            }
        }
    }

    private fun findExistingMediaItem(
        existing: PublishTask?,
        path: String,
        type: MediaType
    ): MediaItem? {
        // A path that is not an existing, non-empty local file never matches, so remote or missing
        // images always get fresh items.
        val targetFile = path.toLocalFile() ?: return null
        // The first item of the same type whose original, compressed or cover path resolves to the
        // same file is returned.
        return existing?.mediaItems?.firstOrNull { item ->
            item.type == type && listOf(
                item.originalPath,
                item.compressedPath,
                item.coverUrl
            ).any { candidate ->
                candidate.toLocalFile()?.isSameFile(targetFile) == true
            }
        }
    }

    /**
     * The "http" prefix covers https URLs as well.
     */
    private fun isRemoteUrl(path: String): Boolean = path.startsWith("http")

    private fun String?.toLocalFile(): File? {
        // Null, blank and http strings are not local files.
        if (this == null || isBlank() || isRemoteUrl(this)) return null
        val localPath = when {
            startsWith("file://") -> Uri.parse(this).path
            else -> this
        } ?: return null
        // Only files that exist and have content count, so empty or missing files are treated like
        // having no local file.
        return File(localPath).takeIf { it.exists() && it.length() > 0 }
    }

    private fun File.isSameFile(other: File): Boolean {
        return try {
            // Canonical paths resolve symlinks and ".." segments, and if they cannot be read,
            // absolute paths are compared instead.
            canonicalPath == other.canonicalPath
        } catch (_: Exception) {
            absolutePath == other.absolutePath
        }
    }
}
