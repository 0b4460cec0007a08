/*
 * Keeps publish tasks and their media on disk under two roots in the app's files folder: draft/
 * for drafts and publish_tasks/ for publishing. Each root holds task_<id> folders and one JSON
 * task list whose name starts with the md5 of the device UUID. Lookups walk an ordered list of
 * candidate paths (publish folder, then draft folder, then paths stored on the MediaItem) and
 * return the first existing non-empty file. materializeDraftMediaForPublish uses these lookups to
 * copy draft media into the publish folder and rewrite the item's paths. Lists are written to a
 * .tmp file and then renamed, and reads fall back to that .tmp. Draft edits run under one Mutex,
 * trim to a cap and broadcast "drafts_changed" on the main thread.
 */
package com.brimeto.android.postnote.service

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.drabebex.android.base.netclient.util.GsonHolder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileFilter
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.CompressedMedia
import unnamed.DeviceIdProvider
import unnamed.LocalBroadcaster
import unnamed.md5

/**
 * 任务文件管理器
 * 管理 draft/ 和 publish_tasks/ 两个目录，负责草稿存储、压缩文件复制、任务元数据持久化。
 */
class TaskFileManager(private val context: Context) {

    companion object {
        private const val TAG = "TaskFileManager"

        /**
         * Every lookup, restore and validation method rebuilds names from these prefixes, so
         * changing one hides files already on disk from all of them.
         */
        private const val TASK_DIR_PREFIX = "task_"
        private const val COMPRESSED_IMG_PREFIX = "compressed_img_"
        private const val COMPRESSED_VID_PREFIX = "compressed_vid_"
        private const val COVER_PREFIX = "cover_"
        /**
         * In both roots this name is prefixed with the md5 of the device UUID, so each device id
         * gets its own list file.
         */
        private const val PUBLISH_TASKS_FILE_NAME = "publish_tasks.json"
        private const val PUBLISH_TASKS_DIR_NAME = "publish_tasks"

        // 草稿目录：filesDir/draft/
        private const val DRAFT_DIR_NAME = "draft"
        // 草稿最大数量上限
        private const val MAX_DRAFTS = 50

        // 线程安全锁
        private val saveLock = Mutex()

        /** 发布根目录（各任务文件夹所在处）：filesDir/publish_tasks/ */
        fun getTaskDir(context: android.content.Context): File = File(context.filesDir, PUBLISH_TASKS_DIR_NAME)

        /** 同步检查是否存在有效的已保存任务（不加载详细数据） */
        fun hasSavedTasks(context: android.content.Context, uuid: String): Boolean {
            // Builds the path directly instead of going through the lazy publishDir, so this check
            // never creates the folder.
            val publishDir = File(context.filesDir, PUBLISH_TASKS_DIR_NAME)
            val tasksFile = File(publishDir, "${uuid.md5()}_$PUBLISH_TASKS_FILE_NAME")
            // The content is not parsed; any file over 100 bytes counts as saved tasks, and a file
            // of 100 bytes or fewer counts as none.
            return tasksFile.exists() && tasksFile.length() > 100
        }

    }

    private val gson: Gson = GsonHolder.getGson()

    /** 发布任务存储文件 */
    private val publishTasksFile: File by lazy {
        // The UUID is read once per instance, when the file is first used; touching publishDir
        // here also creates that folder.
        val uuid = DeviceIdProvider.createSource().getUuid()
        File(publishDir, "${uuid.md5()}_${PUBLISH_TASKS_FILE_NAME}")
    }

    /** 发布根目录：filesDir/publish_tasks/ */
    private val publishDir: File by lazy {
        // Created on first access, so any later write under it has a parent folder.
        val dir = File(context.filesDir, PUBLISH_TASKS_DIR_NAME)
        if (!dir.exists()) dir.mkdirs()
        dir
    }

    /** 草稿根目录：filesDir/draft/ */
    private val draftDir: File by lazy {
        // Created on first access, like publishDir, so draft writes have a parent folder.
        val dir = File(context.filesDir, DRAFT_DIR_NAME)
        if (!dir.exists()) dir.mkdirs()
        dir
    }

    // ============ 查找已存在的文件 ============

    /** 返回候选路径中第一个存在且非空的文件。 */
    private fun firstExistingFile(vararg candidates: String?): File? {
        // Null entries are allowed and skipped, because existingFileOf returns null for them.
        return candidates.firstNotNullOfOrNull { existingFileOf(it) }
    }

    /** 检查路径是否指向存在的文件（null-空白-http 先決檢查） */
    fun existingFileOf(path: String?): File? {
        // The check is a prefix test, so both http and https strings are treated as remote and
        // never as local files.
        if (path.isNullOrBlank() || path.startsWith("http")) return null
        val realPath = if (path.startsWith("file://")) Uri.parse(path).path ?: return null else path
        // A zero-length file counts as missing, so a copy that was cut short is not picked up.
        return File(realPath).takeIf { it.exists() && it.length() > 0 }
    }

    /** 判断文件名是否符合压缩文件命名规则 */
    private fun matchesCompressedName(path: String, type: MediaType): Boolean {
        // Only the file name is checked, so a matching path in any folder passes.
        val name = File(path).name
        return when (type) {
            MediaType.IMAGE -> name.startsWith(COMPRESSED_IMG_PREFIX)
            MediaType.VIDEO -> name.startsWith(COMPRESSED_VID_PREFIX) && name.endsWith(".mp4")
        }
    }

    /** 在 draft + publish_tasks 目录中查找压缩文件。 */
    fun findCompressedFile(taskId: String, mediaItem: MediaItem): File? {
        // These folders are only referenced, never created, so a lookup has no side effects on
        // disk.
        val draftTaskDir = File(draftDir, "$TASK_DIR_PREFIX$taskId")
        val pubTaskDir = File(publishDir, "$TASK_DIR_PREFIX$taskId")
        val prefix = when (mediaItem.type) {
            MediaType.IMAGE -> COMPRESSED_IMG_PREFIX
            MediaType.VIDEO -> COMPRESSED_VID_PREFIX
        }
        // Compressed images are always looked up as .jpg, whatever the source format was.
        val ext = if (mediaItem.type == MediaType.VIDEO) ".mp4" else ".jpg"

        // Example for video id "7" in task "a": publish_tasks/task_a/compressed_vid_7.mp4, then
        // draft/task_a/compressed_vid_7.mp4, then compressedPath if its name starts with
        // compressed_vid_ and ends in .mp4.
        val candidates = buildList {
            add(File(pubTaskDir, "$prefix${mediaItem.id}$ext").absolutePath)
            add(File(draftTaskDir, "$prefix${mediaItem.id}$ext").absolutePath)
            // fallback: compressedPath 字段（仅当文件名前缀匹配当前 MediaType 时）
            mediaItem.compressedPath?.let { path ->
                val nameMatches = matchesCompressedName(path, mediaItem.type)
                // Keeps a compressedPath that belongs to another media type, such as an image path
                // on a video item, from being returned.
                if (nameMatches) add(path)
            }
        }

        return candidates.firstNotNullOfOrNull { existingFileOf(it) }
    }

    /** 在 draft + publish_tasks 目录中查找源文件（压缩 → publish_tasks src_ → draft src_ → fallback 字段）。 */
    fun findSourceFile(taskId: String, mediaItem: MediaItem): File? {
        val draftTaskDir = File(draftDir, "$TASK_DIR_PREFIX$taskId")
        val pubTaskDir = File(publishDir, "$TASK_DIR_PREFIX$taskId")
        // The first entry is null when no compressed file exists; existingFileOf skips it.
        val candidates = buildList {
            // 优先压缩文件
            add(findCompressedFile(taskId, mediaItem)?.absolutePath)
            // 发布目录和草稿目录中的 src_ 文件
            when (mediaItem.type) {
                MediaType.IMAGE -> {
                    // Image source copies have no extension, matching the name restoreImageDraft
                    // writes.
                    add(File(pubTaskDir, "src_${mediaItem.id}").absolutePath)
                    add(File(draftTaskDir, "src_${mediaItem.id}").absolutePath)
                }
                MediaType.VIDEO -> {
                    // Video source copies are tried with .mp4 first and then without an extension,
                    // in each folder.
                    add(File(pubTaskDir, "src_${mediaItem.id}.mp4").absolutePath)
                    add(File(pubTaskDir, "src_${mediaItem.id}").absolutePath)
                    add(File(draftTaskDir, "src_${mediaItem.id}.mp4").absolutePath)
                    add(File(draftTaskDir, "src_${mediaItem.id}").absolutePath)
                }
            }
            // fallback：compressedPath / originalPath 字段
            add(mediaItem.compressedPath)
            add(mediaItem.originalPath)
        }
        return candidates.firstNotNullOfOrNull { existingFileOf(it) }
    }

    /** 查找任务封面文件（发布目录 → 草稿目录 → coverUrl 字段） */
    fun findCoverFile(taskId: String, coverUrl: String?): File? {
        val draftTaskDir = File(draftDir, "$TASK_DIR_PREFIX$taskId")
        val pubTaskDir = File(publishDir, "$TASK_DIR_PREFIX$taskId")
        // The order is the publish cover, then video_cover.jpg, which is only checked in the
        // publish folder, then the draft cover, then coverUrl.
        return firstExistingFile(
            File(pubTaskDir, "$COVER_PREFIX$taskId.jpg").absolutePath,
            File(pubTaskDir, "video_cover.jpg").absolutePath,
            File(draftTaskDir, "$COVER_PREFIX$taskId.jpg").absolutePath,
            coverUrl
        )
    }

    // ============ 目录管理 ============

    /** 获取/创建指定任务的草稿文件夹 */
    fun getTaskDraftDir(taskId: String): File =
        File(draftDir, "$TASK_DIR_PREFIX$taskId").apply {
            // Creating the folder here means every draft path builder below also creates the
            // task's draft folder as a side effect.
            if (!exists()) mkdirs()
        }

    /** 生成草稿封面文件路径 */
    fun coverPathInDraft(taskId: String): String =
        File(getTaskDraftDir(taskId), "${COVER_PREFIX}$taskId.jpg").absolutePath

    /** 生成压缩图片文件路径 */
    fun compressedImagePath(taskId: String, mediaId: String): String =
        File(getPublishTaskDir(taskId), "${COMPRESSED_IMG_PREFIX}$mediaId.jpg").absolutePath

    /** 生成压缩视频文件路径 */
    fun compressedVideoPath(taskId: String, mediaId: String): String =
        File(getPublishTaskDir(taskId), "${COMPRESSED_VID_PREFIX}$mediaId.mp4").absolutePath

    /** 草稿阶段：生成压缩图片文件路径 */
    fun compressedImagePathInTaskDir(taskId: String, mediaId: String): String =
        File(getTaskDraftDir(taskId), "${COMPRESSED_IMG_PREFIX}$mediaId.jpg").absolutePath

    /** 草稿阶段：生成压缩视频文件路径 */
    fun compressedVideoPathInTaskDir(taskId: String, mediaId: String): String =
        File(getTaskDraftDir(taskId), "${COMPRESSED_VID_PREFIX}$mediaId.mp4").absolutePath

    /** 获取/创建指定任务的发布文件夹 */
    fun getPublishTaskDir(taskId: String): File {
        return File(publishDir, "$TASK_DIR_PREFIX$taskId").apply {
            if (!exists()) mkdirs()
        }
    }

    /** 获取任务发布文件夹的绝对路径 */
    fun getPublishTaskDirPath(taskId: String): String = getPublishTaskDir(taskId).absolutePath

    /** 获取指定任务的封面图片路径 */
    fun getCoverPath(taskId: String): String {
        // Holds one cover per task, not per media id; restoreVideoDraft and
        // findValidCompressedMedia both use this path.
        return File(getPublishTaskDir(taskId), "$COVER_PREFIX$taskId.jpg").absolutePath
    }

    // ============ 复制 / 恢复文件 ============

    /**
     * 复制文件（如果源和目标是同一个文件，则跳过复制）
     * @return true if file exists and is valid after operation
     */
    private fun copyFileIfNeeded(sourceFile: File, destFile: File): Boolean {
        // When both paths resolve to the same file nothing is copied, and the result only says
        // whether that file is non-empty.
        if (isSameFile(sourceFile, destFile)) return destFile.exists() && destFile.length() > 0
        // Creates the parent folder so FileOutputStream in copyUriToFile can open the destination.
        destFile.parentFile?.takeIf { !it.exists() }?.mkdirs()

        // 目标文件已存在且有效，直接复用（跳过 copyUriToFile 重新复制）
        if (destFile.exists() && destFile.length() > 0 && isValidMediaFile(destFile)) {
            // An existing valid destination is kept without comparing it to the source, so a
            // different source does not overwrite it.
            return true
        }

        // destFile 无效或不存在，删除后重新复制
        if (destFile.exists()) destFile.delete()
        // An absolute path has no URI scheme, so copyUriToFile opens it with the plain
        // FileInputStream branch.
        return copyUriToFile(sourceFile.absolutePath, destFile) &&
                destFile.exists() && destFile.length() > 0
    }

    /**
     * 复制文件（如果源和目标是同一个文件，则跳过复制）
     * @return true if file exists and is valid after operation
     */
    fun copyFileOrReuse(sourceFile: File, destFile: File): Boolean = copyFileIfNeeded(sourceFile, destFile)

    private fun isSameFile(a: File, b: File): Boolean {
        return try {
            // canonicalPath resolves symlinks and ".." segments; if it throws, the absolute paths
            // are compared instead.
            a.canonicalPath == b.canonicalPath
        } catch (e: Exception) {
            a.absolutePath == b.absolutePath
        }
    }

    // ============ 草稿恢复相关 ============

    /**
     * 草稿媒体恢复：为每个媒体项将原始文件/压缩文件拷贝到发布目录。
     */
    suspend fun materializeDraftMediaForPublish(task: PublishTask): Boolean = withContext(Dispatchers.IO) {
        // Creates the publish folder before any item is copied into it.
        getPublishTaskDir(task.id)
        // The loop keeps going after a failure so every missing item is logged; the result is
        // false if any item failed.
        var allPrepared = true
        for (item in task.mediaItems) {
            // Remote items and items without an originalPath are skipped and do not make the
            // result false.
            if (isRemoteItem(item) || item.originalPath.isNullOrBlank()) continue
            val prepared = when (item.type) {
                MediaType.IMAGE -> restoreImageDraft(task.id, item)
                MediaType.VIDEO -> restoreVideoDraft(task.id, item)
            }
            if (!prepared) {
                Log.e(TAG, "Draft media missing: task=${task.id}, media=${item.id}, type=${item.type}")
                allPrepared = false
            }
        }
        allPrepared
    }

    /**
     * 恢复图片草稿：查找压缩文件 → 回退到原始文件。
     * @return true 表示恢复成功
     */
    private fun restoreImageDraft(taskId: String, item: MediaItem): Boolean {
        val draftTaskDir = File(draftDir, "$TASK_DIR_PREFIX$taskId")
        val pubTaskDir = File(publishDir, "$TASK_DIR_PREFIX$taskId")
        // A compressed copy, if one exists, is used in preference to the original.
        val source = findCompressedFile(taskId, item)
        if (source != null) {
            val dest = File(compressedImagePath(taskId, item.id))
            if (!copyFileIfNeeded(source, dest)) return false
            item.compressedPath = dest.absolutePath
            // Both paths now point at the compressed copy, so later code reads the same file
            // whichever field it uses.
            item.originalPath = dest.absolutePath
            return true
        }
        // 回退到原始文件（原路径或草稿目录中的 src_ 文件）
        val fallback = firstExistingFile(
            item.originalPath,
            File(draftTaskDir, "src_${item.id}").absolutePath
        ) ?: return false
        // Named without an extension so that findSourceFile's image candidates find it.
        val dest = File(pubTaskDir, "src_${item.id}")
        if (!copyFileIfNeeded(fallback, dest)) return false
        item.originalPath = dest.absolutePath
        // Cleared so later lookups do not fall back to a compressed file from the draft folder.
        item.compressedPath = null
        return true
    }

    /**
     * 恢复视频草稿：先恢复封面图片，再查找压缩文件，最后回退到原始文件。
     * @return true 表示恢复成功
     */
    private fun restoreVideoDraft(taskId: String, item: MediaItem): Boolean {
        val draftTaskDir = File(draftDir, "$TASK_DIR_PREFIX$taskId")
        val pubTaskDir = File(publishDir, "$TASK_DIR_PREFIX$taskId")
        // 恢复封面
        val coverDest = File(getCoverPath(taskId))
        // Tries coverUrl first, then the draft cover. A missing cover or a failed copy does not
        // fail the restore; coverUrl is only replaced after a successful copy.
        firstExistingFile(item.coverUrl, File(draftTaskDir, "${COVER_PREFIX}$taskId.jpg").absolutePath)
            ?.let { cover ->
                if (copyFileIfNeeded(cover, coverDest)) item.coverUrl = coverDest.absolutePath
            }
        // 优先压缩视频
        val source = findCompressedFile(taskId, item)
        if (source != null) {
            val dest = File(compressedVideoPath(taskId, item.id))
            if (!copyFileIfNeeded(source, dest)) return false
            item.compressedPath = dest.absolutePath
            item.originalPath = dest.absolutePath
            return true
        }
        // 回退到原始文件（原路径或草稿目录中的 src_ 文件）
        val fallback = firstExistingFile(
            item.originalPath,
            File(draftTaskDir, "src_${item.id}.mp4").absolutePath,
            File(draftTaskDir, "src_${item.id}").absolutePath
        ) ?: return false
        // Always saved with .mp4 in the publish folder, even when the draft source had no
        // extension.
        val dest = File(pubTaskDir, "src_${item.id}.mp4")
        if (!copyFileIfNeeded(fallback, dest)) return false
        item.originalPath = dest.absolutePath
        item.compressedPath = null
        return true
    }

    /**
     * 通知草稿变更（在主线程发送广播）。
     */
    private fun postDraftsChangedNotification() {
        // Callers run on IO threads, so the broadcast is posted to the main looper and is sent
        // after this method returns.
        Handler(Looper.getMainLooper()).post {
            LocalBroadcaster.getInstance().sendBroadcast(Intent("drafts_changed"))
        }
    }

    // ============ 文件校验 ============

    /** 检查文件是否为有效的媒体文件（根据文件名路由到图片或视频校验器） */
    private fun isValidMediaFile(file: File): Boolean {
        // Routing is by file name only: "src_7.mp4" gets the video check, "cover_a.jpg" the image
        // check, and "src_7" only the non-zero size test.
        val name = file.name
        return when {
            name.startsWith(COMPRESSED_VID_PREFIX) || name.endsWith(".mp4") -> isValidVideo(file)
            name.startsWith(COMPRESSED_IMG_PREFIX) || name.startsWith(COVER_PREFIX) -> isValidImage(file)
            else -> file.length() > 0
        }
    }

    fun isValidImage(imageFile: File): Boolean {
        return try {
            // Files under 100 bytes are rejected without trying to decode them.
            if (!imageFile.exists() || imageFile.length() < 100) {
                Log.w(TAG, "图片文件不存在或太小: ${imageFile.absolutePath}, size=${imageFile.length()}")
                return false
            }
            // inJustDecodeBounds reads only the header, so no pixel memory is used; if decoding
            // fails, outWidth and outHeight are not positive.
            val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(imageFile.absolutePath, options)
            val ok = options.outWidth > 0 && options.outHeight > 0
            if (!ok) {
                Log.w(TAG, "图片解码失败: ${imageFile.absolutePath}, width=${options.outWidth}, height=${options.outHeight}")
            }
            ok
        } catch (e: Exception) {
            Log.e(TAG, "图片完整性检查失败: ${imageFile.absolutePath}", e)
            false
        }
    }

    fun isValidVideo(videoFile: File): Boolean {
        // Files under 1024 bytes are rejected before a retriever is created.
        if (!videoFile.exists() || videoFile.length() < 1024) {
            Log.w(TAG, "视频文件不存在或太小: ${videoFile.absolutePath}, size=${videoFile.length()}")
            return false
        }
        var retriever: MediaMetadataRetriever? = null
        try {
            retriever = MediaMetadataRetriever()
            retriever.setDataSource(videoFile.absolutePath)
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // Duration, width and height must all be present, and the duration must parse to more
            // than 0; a non-numeric duration counts as 0.
            val isValid = !duration.isNullOrEmpty()
                    && !width.isNullOrEmpty()
                    && !height.isNullOrEmpty()
                    && (duration.toLongOrNull() ?: 0) > 0
            if (!isValid) {
                Log.w(TAG, "视频元数据无效: ${videoFile.absolutePath}, duration=$duration, width=$width, height=$height")
            }
            return isValid
        } catch (e: Exception) {
            Log.e(TAG, "视频完整性检查失败: ${videoFile.absolutePath}", e)
            return false
        } finally {
            // release runs on every path, and an error from it is only logged, so the return value
            // is unchanged.
            try {
                retriever?.release()
            } catch (e: Exception) {
                Log.e(TAG, "释放 MediaMetadataRetriever 失败", e)
            }
        }
    }

    // ============ 复制 URI 到文件 ============

    /**
     * 从 file:// URI、content:// URI 或普通路径复制文件内容到目标 File。
     */
    fun copyUriToFile(sourceUri: String, destFile: File): Boolean {
        var inputStream: InputStream? = null
        var outputStream: BufferedOutputStream? = null
        return try {
            val uri = Uri.parse(sourceUri)
            inputStream = BufferedInputStream(when (uri.scheme) {
                "content" -> {
                    context.contentResolver.openInputStream(uri)
                        ?: throw IllegalArgumentException("can't open content:// URI: $sourceUri")
                }
                "file" -> {
                    val path = uri.path
                        ?: throw IllegalArgumentException("invalid file:// URI: $sourceUri")
                    FileInputStream(File(path))
                }
                else -> {
                    // Any other scheme is handed to ContentResolver; a string with no scheme, such
                    // as an absolute path, is opened as a file.
                    val scheme = uri.scheme
                    if (scheme != null) {
                        Log.w(TAG, "未知的 URI scheme: ${uri.scheme}，尝试使用 ContentResolver")
                        context.contentResolver.openInputStream(uri)
                            ?: throw IllegalArgumentException("can't open URI: $sourceUri")
                    } else {
                        FileInputStream(File(sourceUri))
                    }
                }
            })
            outputStream = BufferedOutputStream(FileOutputStream(destFile))
            // Copies in 8192-byte chunks until read returns -1.
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
            true
        } catch (e: Exception) {
            // A partly written destination is deleted so its size cannot make it pass the length
            // checks later.
            if (destFile.exists()) destFile.delete()
            false
        } finally {
            // Both streams are closed on every path, and close errors are printed, not thrown.
            try {
                inputStream?.close()
            } catch (e: Exception) { e.printStackTrace() }
            try {
                outputStream?.close()
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    // ============ 远程文件判断 ============

    /** 判断媒体项是否为远程文件（HTTP/HTTPS） */
    private fun isRemoteItem(item: MediaItem): Boolean {
        // The item counts as remote if either originalPath or uploadedUrl starts with http.
        return item.originalPath.startsWith("http") || item.uploadedUrl?.startsWith("http") == true
    }

    // ============ 任务文件夹 & 草稿存储 ============

    /** 检查指定任务的文件夹是否存在 */
    fun hasTaskFiles(taskId: String): Boolean = File(publishDir, "$TASK_DIR_PREFIX$taskId").exists()

    /** 删除过期的任务文件夹（超过指定时长） */
    suspend fun cleanupExpiredTasks(olderThanMs: Long = 24 * 60 * 60 * 1000): Unit = withContext(Dispatchers.IO) {
        // The default age is 24 hours, which is 86,400,000 ms.
        try {
            val now = System.currentTimeMillis()
            // Only task_ folders are listed, so the JSON task list in the same root is never
            // deleted here.
            val taskDirs = publishDir.listFiles(FileFilter { it.isDirectory && it.name.startsWith(TASK_DIR_PREFIX) })
                ?: return@withContext
            var cleanedCount = 0
            for (dir in taskDirs) {
                // Age is taken from the folder's own modification time; only folders that delete
                // fully are counted.
                if (now - dir.lastModified() > olderThanMs && dir.deleteRecursively()) {
                    cleanedCount++
                    Log.d(TAG, "清理过期任务文件夹: ${dir.name}")
                }
            }
            Log.d(TAG, "清理过期任务完成，共清理 $cleanedCount 个文件夹")
        } catch (e: Exception) {
            Log.e(TAG, "清理过期任务失败", e)
        }
    }

    /** 清理指定任务的文件夹 */
    suspend fun cleanupTaskFiles(taskId: String) = withContext(Dispatchers.IO) {
        try {
            val taskDir = getPublishTaskDir(taskId)
            if (taskDir.exists()) {
                val result = taskDir.deleteRecursively()
                Log.d(TAG, "清理任务文件夹: $taskId, 成功: $result")
            }
        } catch (e: Exception) {
            Log.e(TAG, "清理任务文件夹失败: $taskId", e)
        }
    }

    /** 返回有效的压缩文件信息（路径+类型），不存在或不完整时返回 null（不完整的文件会被删除）。 */
    fun findValidCompressedMedia(
        taskId: String, mediaId: String, mediaType: MediaType
    ): CompressedMedia? {
        // Only publish-folder paths are checked; compressed files left in the draft folder are not
        // looked at here.
        return when (mediaType) {
            MediaType.IMAGE -> {
                val imgPath = compressedImagePath(taskId, mediaId)
                val f = File(imgPath)
                // A missing file gives null without deleting anything; an invalid one is deleted
                // and gives null.
                if (f.exists()) {
                    val isValid = isValidImage(f)
                    if (isValid) CompressedMedia(imgPath, null, MediaType.IMAGE)
                    else {
                        Log.w(TAG, "压缩图片文件不完整，删除: $imgPath"); f.delete(); null
                    }
                } else null
            }
            MediaType.VIDEO -> {
                val vidPath = compressedVideoPath(taskId, mediaId)
                val coverPath = getCoverPath(taskId)
                val vf = File(vidPath)
                val cf = File(coverPath)
                // Both the video and the task's shared cover must exist; if either fails
                // validation, both files are deleted.
                if (vf.exists() && cf.exists()) {
                    val isValidVideo = isValidVideo(vf)
                    val isValidCover = isValidImage(cf)
                    if (isValidVideo && isValidCover) {
                        CompressedMedia(vidPath, coverPath, MediaType.VIDEO)
                    } else {
                        Log.w(TAG, "压缩视频或封面文件不完整，删除: video=$vidPath, cover=$coverPath")
                        vf.delete(); cf.delete(); null
                    }
                } else null
            }
        }
    }

    // ============ 草稿持久化（draft/task_{id}/） ============

    /** 获取草稿元数据文件（draft/{md5(uuid)}_publish_tasks.json） */
    private fun getDraftTasksFile(): File {
        // The UUID is read on every call, unlike publishTasksFile, which caches its path.
        val uuid = DeviceIdProvider.createSource().getUuid()
        return File(draftDir, "${uuid.md5()}_$PUBLISH_TASKS_FILE_NAME")
    }

    /** 从文件加载任务列表（含崩溃恢复 + 损坏备份） */
    private fun readTasksFrom(file: File): List<PublishTask> {
        // If the main file is missing, a leftover .tmp from an interrupted write is tried instead.
        if (!file.exists()) return recoverTasksFrom(file)
        return try {
            val json = file.readText()
            // Gson returns null for empty or "null" JSON, which is turned into an empty list.
            gson.fromJson<List<PublishTask>>(json, object : TypeToken<List<PublishTask>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            Log.e(TAG, "Failed to load tasks from ${file.absolutePath}", e)
            // An unreadable file is renamed aside before recovery, so the next write starts a
            // fresh file rather than overwriting it.
            backupCorruptedFile(file)
            recoverTasksFrom(file)
        }
    }

    /** 文件损坏时重命名备份（保留 .corrupted.timestamp 后缀）。 */
    private fun backupCorruptedFile(file: File) {
        try {
            // The backup name looks like "<name>.corrupted.<millis>"; nothing in this class
            // removes these backups.
            val backup = File(file.parentFile, "${file.name}.corrupted.${System.currentTimeMillis()}")
            if (file.renameTo(backup)) {
                Log.w(TAG, "Corrupted task file backed up to ${backup.absolutePath}")
            }
        } catch (e: Exception) {
            Log.e(TAG, "Failed to back up corrupted file ${file.absolutePath}", e)
        }
    }

    private fun tempFileFor(file: File): File = File(file.parentFile, "${file.name}.tmp")

    /** 从 .tmp 临时文件恢复任务列表，恢复成功后将其重命名为正式文件。 */
    private fun recoverTasksFrom(file: File): List<PublishTask> {
        val tempFile = tempFileFor(file)
        // A missing or empty .tmp gives an empty list.
        if (!tempFile.exists() || tempFile.length() <= 0) return emptyList()
        return try {
            val tasks: List<PublishTask> =
                gson.fromJson<List<PublishTask>>(tempFile.readText(), object : TypeToken<List<PublishTask>>() {}.type)
                    ?: return emptyList()
            // A successful rename promotes the .tmp to the main file; if the rename fails, the
            // parsed tasks are still returned and the .tmp is left in place.
            if (tempFile.renameTo(file)) {
                Log.w(TAG, "Recovered ${tasks.size} tasks from ${tempFile.absolutePath}")
            }
            tasks
        } catch (e: Exception) {
            Log.e(TAG, "Failed to recover tasks from ${tempFile.absolutePath}", e)
            emptyList()
        }
    }

    /** 将任务列表写入文件（先写 .tmp 再重命名）。 */
    private fun writeTasksToFile(file: File, tasks: Collection<PublishTask>) {
        try {
            file.parentFile?.takeIf { !it.exists() }?.mkdirs()
            // toList takes a snapshot, so later changes to the caller's collection do not affect
            // what is written.
            val json = gson.toJson(tasks.toList())

            val tempFile = tempFileFor(file)
            tempFile.outputStream().use { fos ->
                fos.write(json.toByteArray(Charsets.UTF_8))
                fos.flush()
                // sync forces the bytes to storage before the rename, so a crash leaves either the
                // old file or a complete .tmp.
                fos.fd.sync()
            }

            // If the rename fails, the old file is deleted and the rename retried; only if that
            // also fails is the main file written directly, without the .tmp step.
            if (!tempFile.renameTo(file)) {
                if (!file.delete() || !tempFile.renameTo(file)) {
                    Log.w(TAG, "Rename failed, fallback to direct write: ${file.absolutePath}")
                    file.writeText(json)
                    tempFile.delete()
                }
            }

            Log.d(TAG, "Saved ${tasks.size} tasks to ${file.absolutePath}")
        } catch (e: Exception) {
            // Errors are logged and not thrown, so callers cannot tell whether the save happened.
            Log.e(TAG, "Failed to save tasks to ${file.absolutePath}", e)
        }
    }

    suspend fun saveDraftsToDisk(tasks: Collection<PublishTask>) = withContext(Dispatchers.IO) {
        // Writing and notifying under the lock keeps this save from interleaving with the other
        // draft operations below.
        saveLock.withLock {
            writeTasksToFile(getDraftTasksFile(), tasks)
            postDraftsChangedNotification()
        }
    }

    /**
     * Runs on the caller's thread without the lock, so it can read while a locked write is in
     * progress.
     */
    fun loadDraftTasksSync(): List<PublishTask> = readTasksFrom(getDraftTasksFile())

    /** 合并单条草稿并裁剪上限，返回删除数量。 */
    suspend fun upsertDraft(task: PublishTask): Int = withContext(Dispatchers.IO) {
        saveLock.withLock { mergeTasks(listOf(task)) }
    }

    /** 合并多条草稿并裁剪上限，返回删除数量。 */
    suspend fun upsertDrafts(tasks: Collection<PublishTask>): Int = withContext(Dispatchers.IO) {
        saveLock.withLock { mergeTasks(tasks) }
    }

    /** 合并任务并裁剪上限，返回删除数量。 */
    private fun mergeTasks(tasks: Collection<PublishTask>): Int {
        if (tasks.isEmpty()) return 0
        // associateBy keeps the last task for each id, so duplicate ids in the input collapse to
        // one entry.
        val changedTasks = tasks.associateBy { it.id }
        // Saved tasks with the same id are replaced, and the new versions are appended at the end,
        // so they move to the end of the list.
        val merged = readTasksFrom(getDraftTasksFile())
            .filterNot { it.id in changedTasks.keys }
            .toMutableList()
            .apply { addAll(changedTasks.values) }
        writeTasksToFile(getDraftTasksFile(), merged)
        // trimOldDrafts reads back the file just written; a failed write goes unnoticed here.
        val trimmed = trimOldDrafts()
        postDraftsChangedNotification()
        return trimmed
    }

    /** 超出 MAX_DRAFTS 条时，按 updatedAt 升序删除最旧的草稿，返回删除数量。 */
    private fun trimOldDrafts(): Int {
        val tasks = readTasksFrom(getDraftTasksFile())
        // Nothing is removed while the list holds MAX_DRAFTS or fewer.
        if (tasks.size <= MAX_DRAFTS) return 0

        // Example: 53 drafts with a cap of 50 gives 3, so the 3 drafts with the smallest updatedAt
        // are removed.
        val removeCount = tasks.size - MAX_DRAFTS
        val removedIds = tasks.sortedBy { it.updatedAt }
            .take(removeCount).map { it.id }.toSet()

        // Media folders are deleted before the shortened list is written.
        removedIds.forEach { taskId ->
            File(draftDir, "$TASK_DIR_PREFIX$taskId").takeIf { it.exists() }?.deleteRecursively()
        }

        val remaining = tasks.filterNot { it.id in removedIds }
        writeTasksToFile(getDraftTasksFile(), remaining)
        return removeCount
    }

    /** 删除草稿（按 taskId）。 */
    suspend fun deleteDraft(taskId: String) = withContext(Dispatchers.IO) {
        saveLock.withLock {
            // The folder is removed first, then the entry; an id that is not in the list still
            // rewrites the file unchanged.
            File(draftDir, "$TASK_DIR_PREFIX$taskId").takeIf { it.exists() }?.deleteRecursively()
            val remaining = readTasksFrom(getDraftTasksFile()).filterNot { it.id == taskId }
            writeTasksToFile(getDraftTasksFile(), remaining)
            postDraftsChangedNotification()
        }
    }

    /** 加载所有草稿，含崩溃恢复 + 损坏备份 */
    suspend fun loadDraftsFromDisk(): List<PublishTask> = withContext(Dispatchers.IO) {
        // Reads without taking saveLock.
        readTasksFrom(getDraftTasksFile())
    }

    /** 删除多条草稿（按 taskId 集合）。 */
    suspend fun deleteDrafts(taskIds: Collection<String>) = withContext(Dispatchers.IO) {
        saveLock.withLock {
            // toSet removes duplicate ids, so each folder is deleted only once.
            val ids = taskIds.toSet()
            ids.forEach { taskId ->
                File(draftDir, "$TASK_DIR_PREFIX$taskId").takeIf { it.exists() }?.deleteRecursively()
            }
            val remaining = readTasksFrom(getDraftTasksFile()).filterNot { it.id in ids }
            writeTasksToFile(getDraftTasksFile(), remaining)
            postDraftsChangedNotification()
        }
    }

    /** 保存所有任务到磁盘（先写临时文件再替换） */
    suspend fun saveTasksToDisk(tasks: Collection<PublishTask>) = withContext(Dispatchers.IO) {
        // Writes the publish list without saveLock and without a drafts_changed broadcast.
        writeTasksToFile(publishTasksFile, tasks)
    }

    /** 加载所有发布任务 */
    suspend fun loadTasksFromDisk(): List<PublishTask> = withContext(Dispatchers.IO) {
        readTasksFrom(publishTasksFile).also {
            Log.d(TAG, "Loaded ${it.size} tasks from disk")
        }
    }

    /** 同步保存发布任务（不切换线程） */
    fun writePublishTasksSync(tasks: Collection<PublishTask>) = writeTasksToFile(publishTasksFile, tasks)

    /**
     * 计算目录总大小（字节）。
     */
    private fun computeFolderSize(dir: File): Long {
        // Sums file lengths recursively; a missing folder gives 0, and a listFiles that returns
        // null adds nothing.
        if (!dir.exists()) return 0
        var size = 0L
        dir.listFiles()?.forEach { file ->
            size += if (file.isDirectory) computeFolderSize(file) else file.length()
        }
        return size
    }
}
