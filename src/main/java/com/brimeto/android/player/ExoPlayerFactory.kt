/*
 * Builds ExoPlayer instances and cache helpers that all share one lazily created SimpleCache and
 * the CacheDataSource.Factory built on it. Players read through that factory, and the
 * DownloadManager writes through it, so data from either path lands in the same cache. Helper
 * methods then inspect the cached spans to judge completeness or join them into an .mp4 file.
 * Per-URL callbacks sit in two maps keyed by buildCacheKey2: cache listeners fire once a given
 * byte count is cached, and error listeners receive load errors reported by any player from
 * createPlayer.
 */
package com.brimeto.android.player

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.Cache
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheSpan
import androidx.media3.datasource.cache.ContentMetadata
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.offline.DefaultDownloaderFactory
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadManager
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.brimeto.android.MyAppGlideModule
import unnamed.AppContextHolder2 as AppContextHolder

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@UnstableApi
object ExoPlayerFactory {

    // 创建并管理SimpleCache实例
    private val simpleCache by lazy {
        // Created on first access, so the cache opens only when a method first touches it; every
        // player, download and span query in this object uses this one instance.
        createSimpleCache()
    }

    // 创建并管理CacheDataSourceFactory
    private val cacheDataSourceFactory by lazy {
        // Reading this forces simpleCache to be created first. Its cacheKeyFactory is also what
        // buildCacheKey2 uses, so listener keys match the keys the cache stores data under.
        createCacheDataSourceFactory()
    }

    /**
     * Maps a cache key to the listener currently attached to simpleCache for it, so there is at
     * most one per key; the methods here lock the map itself before changing it.
     */
    private val cacheListeners = HashMap<String, Cache.Listener>()

    /**
     * Keyed the same way as cacheListeners and read by LoadErrorListener when a player reports a
     * failed load.
     */
    private val errorListeners = HashMap<String, ErrorListener>()

    /**
     * 创建SimpleCache
     */
    private fun createSimpleCache(): SimpleCache {
        return VideoCacheUtils.getSimpleCache(AppContextHolder.getContext())
    }

    /**
     * 创建CacheDataSourceFactory
     */
    private fun createCacheDataSourceFactory(): CacheDataSource.Factory {
        return VideoCacheUtils.getCacheDataSourceFactory(simpleCache)
    }

    /**
     * Adds up the lengths of all spans and ignores where they sit; e.g. spans of 1000 and 1500
     * bytes give 2500, so a totalLength of 2500 passes and 3000 does not. A totalLength of zero or
     * less always gives false.
     */
    private fun isCacheComplete(cacheKey: String, totalLength: Long): Boolean {
        val cachedSpans = simpleCache.getCachedSpans(cacheKey)
        if (cachedSpans.isEmpty()) return false

        var cachedBytes = 0L
        cachedSpans.forEach { span ->
            cachedBytes += span.length
        }

        return totalLength > 0 && cachedBytes >= totalLength
    }

    /**
     * A one-shot listener: once cached bytes for its key reach totalLength, it detaches itself
     * from both the map and the cache before running the callback.
     */
    class CacheThresholdListener(
        private val key: String,
        private val totalLength: Long,
        private val callback: () -> Unit
    ) : Cache.Listener {

        override fun onSpanRemoved(cache: Cache, span: CacheSpan) {
        }

        override fun onSpanAdded(cache: Cache, span: CacheSpan) {
            Log.e("ExoPlayer", "onSpanAdded: $cache")
            // 添加新缓存区域时触发
            if (isCacheComplete(key, totalLength)) {
                // The map entry is removed before the callback runs, so a callback that calls
                // addCompletionCallback again for the same URL keeps its new listener.
                synchronized(cacheListeners) { cacheListeners.remove(key) }
                simpleCache.removeListener(key, this)
                callback.invoke()
            }
        }

        override fun onSpanTouched(cache: Cache, oldSpan: CacheSpan, newSpan: CacheSpan) {
            // 删除旧的缓存区域且添加新的缓存区域时触发
        }

    }

    /**
     * Turns the failed load's URI into a cache key with the same factory, so the error reaches the
     * listener added through addErrorListener for that URL; with no matching listener the error is
     * only logged.
     */
    class LoadErrorListener : AnalyticsListener {
        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            Log.e("ExoPlayer", "${loadEventInfo.uri}加载错误: ${error.message}, 是否取消: $wasCanceled")
            if (errorListeners.isNotEmpty()) {
                val cacheKey = buildCacheKey2(loadEventInfo.uri.toString())
                errorListeners[cacheKey]?.onError(error.message)
            }
        }

    }

    /**
     * Reports the completion of one download. The success callback runs only on STATE_COMPLETED,
     * and the listener removes itself on either completion or failure.
     */
    class DownloadListener(private val onSuccessCallback: (() -> Unit)?) : DownloadManager.Listener {
        var requestId: String? = null

        override fun onWaitingForRequirementsChanged(downloadManager: DownloadManager, waitingForRequirements: Boolean) {
            super.onWaitingForRequirementsChanged(downloadManager, waitingForRequirements)
            Log.d("Download", "onWaitingForRequirementsChanged:${waitingForRequirements}")
        }

        override fun onDownloadRemoved(
            downloadManager: DownloadManager,
            download: Download
        ) {
            Log.d("Download", "下载已移除: ${download.request.id}")
        }

        override fun onDownloadsPausedChanged(downloadManager: DownloadManager, downloadsPaused: Boolean) {
            super.onDownloadsPausedChanged(downloadManager, downloadsPaused)
            Log.d("Download", "onDownloadsPausedChanged:${downloadsPaused}")
        }

        override fun onIdle(downloadManager: DownloadManager) {
            super.onIdle(downloadManager)
            Log.d("Download", "onIdle")
        }

        override fun onRequirementsStateChanged(
            downloadManager: DownloadManager,
            requirements: Requirements,
            notMetRequirements: Int
        ) {
            super.onRequirementsStateChanged(downloadManager, requirements, notMetRequirements)
            Log.d("Download", "onRequirementsStateChanged:${notMetRequirements}")
        }

        override fun onDownloadChanged(
            downloadManager: DownloadManager,
            download: Download,
            finalException: Exception?
        ) {
            // DownloadManager tells every listener about every download, so events for other
            // request ids are dropped; with requestId left null, every download is handled.
            if (requestId != null && download.request.id != requestId) return
            when (download.state) {
                Download.STATE_COMPLETED -> {
                    Log.d("Download", "下载完成: ${download.request.id}")
                    onSuccessCallback?.invoke()
                    downloadManager.removeListener(this)

                }

                Download.STATE_FAILED -> {
                    downloadManager.removeListener(this)
                    Log.e("Download", "下载失败: ${download.request.id}")
                }

                else -> {
                    Log.d("Download", "下载状态: ${download.state}, 已下载: ${download.bytesDownloaded} 字节")
                }
            }

        }

        override fun onInitialized(downloadManager: DownloadManager) {
            super.onInitialized(downloadManager)
            Log.d("Download", "onInitialized:${downloadManager}")

        }
    }

    /**
     * Three threads that DefaultDownloaderFactory uses to run download tasks.
     */
    private val downloadExecutor: ExecutorService = Executors.newFixedThreadPool(3)

    // 创建下载管理器（全局单例）
    val downloadManager by lazy {
        // Built on the same cacheDataSourceFactory, so downloaded bytes go into simpleCache and
        // players can then play them from the cache. The download index is kept in a database from
        // StandaloneDatabaseProvider.
        DownloadManager(
            AppContextHolder.getContext(),
            androidx.media3.exoplayer.offline.DefaultDownloadIndex(
                StandaloneDatabaseProvider(AppContextHolder.getContext())
            ),
            DefaultDownloaderFactory(
                cacheDataSourceFactory,
                downloadExecutor
            )
        )
    }

    /**
     * Sorts spans by their start offset in the resource, from lowest to highest.
     */
    class SpanPositionComparator : Comparator<CacheSpan> {
        override fun compare(o1: CacheSpan, o2: CacheSpan): Int {
            return compareValues(o1.position, o2.position)
        }
    }

    /**
     * 根据 URL 从 SimpleCache 拼接数据并写入文件
     * @param url 视频 URL
     * @param outputFile 保存路径
     * @return 是否成功
     */
    fun writeCacheToFile(simpleCache: SimpleCache, url: String, outputFile: File): Boolean {

        // 1. 获取缓存 key
        val cacheKey = url
        // 2. 获取所有缓存分片
        val spans = simpleCache.getCachedSpans(cacheKey)
            .sortedWith(SpanPositionComparator())
        // The URL itself is used as the cache key here, not buildCacheKey2.
        if (spans.isNullOrEmpty()) {
            println("未找到缓存分片")
            return false
        }
        // 3. 检查缓存是否完整
        val lastSpanEnd = spans.last().position + spans.last().length
        var totalCachedSize = 0L
        spans.forEach { totalCachedSize += it.length }
        val contentLength = ContentMetadata.getContentLength(simpleCache.getContentMetadata(cacheKey))
        // Spans do not overlap, so a sum below lastSpanEnd means a gap: spans [0,1000) and
        // [1500,2000) sum to 1500, which is less than 2000. The file is also rejected when the
        // stored content length is unknown or lies beyond the last cached byte.
        if (totalCachedSize < lastSpanEnd || contentLength == C.LENGTH_UNSET.toLong() || lastSpanEnd < contentLength) {
            println("缓存不完整，无法生成完整 MP4 文件")
            return false
        }
        // 4. 按顺序读取缓存分片并写入目标文件
        FileOutputStream(outputFile).use { fos ->
            spans.forEach { span ->
                span.file?.let { file ->
                    FileInputStream(file).use { fis ->
                        fis.copyTo(fos)
                    }
                }
            }
        }

        // Reached once every span file has been appended in position order; a span without a file
        // is skipped. The output file is opened for overwrite, not append.
        println("完整 MP4 文件已生成: ${outputFile.absolutePath}")
        return true
    }

    /**
     * 合并缓存到文件
     * @param targetDir
     * @param url
     * @return
     */
    suspend fun mergeCacheToVideoFile(targetDir: File, url: String): File {
        // The name depends only on url.hashCode(), so the same URL always maps to the same file in
        // targetDir.
        val file =
            File(targetDir, "${url.hashCode()}.mp4")
        withContext(Dispatchers.IO) {
            // An existing file is returned as is, without checking the cache again. The Boolean
            // from writeCacheToFile is dropped, so when the cache is incomplete the returned File
            // does not exist.
            if (!file.exists()) {
                writeCacheToFile(simpleCache, url, file)
            }
        }
        return file
    }

    /**
     * 删除存储的视频缓存文件
     * @param targetDir
     * @param url
     * @return
     */
    suspend fun deleteMergeCacheVideoFile(targetDir: File, url: String) {
        // Uses the same name rule as mergeCacheToVideoFile, so it removes the file that method
        // wrote.
        val file =
            File(targetDir, "${url.hashCode()}.mp4")
        withContext(Dispatchers.IO) {
            if (file.exists()) {
                file.delete()
            }

        }
    }

    /**
     * 添加缓存app监听器
     * @param url
     * @param totalLength
     * @param callback
     */
    fun addCompletionCallback(url: String, totalLength: Long, callback: () -> Unit) {

        // Keyed by buildCacheKey2, so removeCacheListener and the listener's own self-removal find
        // this entry under the same key.
        val cacheKey = buildCacheKey2(url)
        val listener =
            CacheThresholdListener(cacheKey, totalLength, callback)
        // Registering again for the same key replaces the earlier listener, which is also
        // detached from the cache.
        val previous = synchronized(cacheListeners) { cacheListeners.put(cacheKey, listener) }
        previous?.let { simpleCache.removeListener(cacheKey, it) }
        // Attached only after the map holds the listener, so a span added right away can find and
        // remove its entry.
        simpleCache.addListener(cacheKey, listener)
    }

    /**
     * 添加错误监听器
     * @param url
     * @param errorListener
     */
    fun addErrorListener(url: String, errorListener: ErrorListener) {
        // Replaces any error listener registered earlier for the same URL.
        errorListeners[buildCacheKey2(url)] = errorListener
    }

    /**
     * 移除缓存监听器
     * @param url
     */
    fun removeCacheListener(url: String) {
        val cacheKey = buildCacheKey2(url)
        // Does nothing when no listener is registered for this URL.
        val listener = synchronized(cacheListeners) { cacheListeners[cacheKey] }
        if (listener != null) {
            synchronized(cacheListeners) { cacheListeners.remove(cacheKey) }
            simpleCache?.removeListener(cacheKey, listener)
        }
    }

    /**
     * 移除错误监听器
     * @param url
     */
    fun removeErrorListener(url: String) {
        errorListeners.remove(buildCacheKey2(url))
    }


    /**
     * Builds a DataSpec with only this URI and passes it through the factory's key function, the
     * same function the cache data source applies to each request.
     */
    private fun buildCacheKey2(url: String): String {
        return cacheDataSourceFactory.cacheKeyFactory.buildCacheKey(DataSpec.Builder().setUri(url).build())
    }

    /**
     * Returns the end offset of the last span in the collection's iteration order; e.g. spans
     * (0,100) then (100,50) give 150. An empty collection gives 0.
     */
    private fun getLastSpanEnd(spans: Collection<CacheSpan>): Long {
        val keys = spans.map { it.position }
        val values = spans.map { it.position + it.length }
        return if (keys.isNotEmpty() && values.isNotEmpty()) {
            values.lastOrNull() ?: 0
        } else {
            0
        }
    }

    /**
     * 下载非流式视频
     * @param url
     * @param context
     * @return
     */
    fun downloadVideo(
        context: Context,
        url: String,
        onSuccessCallback: (() -> Unit)?
    ) {
        // The request id is url.hashCode() as text, so adding the same URL again refers to the
        // same download entry and id.
        val downloadRequest = DownloadRequest.Builder(
            url.hashCode().toString(),
            Uri.parse(url)
        ).build()
        // The listener is attached before addDownload so it does not miss the first state change,
        // and its requestId limits it to this download.
        downloadManager.addListener(DownloadListener(onSuccessCallback).also { it.requestId = downloadRequest.id })
        downloadManager.addDownload(downloadRequest)
        // Clears the manager's paused state so queued downloads can start.
        downloadManager.resumeDownloads()
    }

    fun createPlayer(context: Context): ExoPlayer {
        // Minimum and maximum buffer are Int.MAX_VALUE ms, so loading keeps running ahead.
        // Playback starts after 1000 ms is buffered and resumes after a rebuffer once 2000 ms is
        // buffered.
        val player = ExoPlayer.Builder(context)
            .setRenderersFactory(DefaultRenderersFactory(context))
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(cacheDataSourceFactory)
            )
            .setLoadControl(
                DefaultLoadControl.Builder().setBufferDurationsMs(
                    Int.MAX_VALUE, Int.MAX_VALUE, 1000, 2000
                ).build()
            )
            .setTrackSelector(
                DefaultTrackSelector(context.applicationContext).also { trackSelector ->
                    trackSelector.setParameters(
                        DefaultTrackSelector.Parameters.Builder(context)
                            .build()
                    )
                },
            )
            .build()
        // 这里有异常会回调给业务方
        player.addAnalyticsListener(LoadErrorListener())
        // Marks the audio as media playback of movie content; the false argument means the player
        // does not manage audio focus itself.
        val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
        player.setAudioAttributes(audioAttributes, false)
        return player
    }

    /**
     * Takes a cache key, not a URL. It returns the first span file that exists, in the order the
     * cache gives, so with several spans the path holds only part of the data; it returns null
     * when none exists.
     */
    fun findCachedFile(cacheKey: String): String? {
        val cachedSpans = simpleCache.getCachedSpans(cacheKey)
        if (cachedSpans.isNotEmpty()) {
            // 如果有多个片段，这里简化处理，只返回第一个找到的文件路径
            val files = cachedSpans.mapNotNull { it.file }
            files.forEach { file ->
                if (file.exists()) {
                    return file.absolutePath
                }
            }
        }
        return null
    }

    /**
     * 通过请求的响应头拿 contentLength
     * @param url
     * @return
     */
    fun fetchContentLength(url: String): Long {
        // Uses the app's shared OkHttp client rather than the cache, so this always asks the
        // server.
        val dataSource = androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(MyAppGlideModule.getOkHttpClient(AppContextHolder.getContext()))
            .createDataSource()

        return try {
            dataSource.open(
                DataSpec.Builder().setUri(Uri.parse(url)).build()
            )
            val headers = dataSource.responseHeaders
            // Takes the first Content-Length value; a missing or non-numeric header gives -1, and
            // any exception during open also gives -1.
            val contentLength = headers["Content-Length"]?.get(0)?.toLongOrNull() ?: -1
            dataSource.close()
            contentLength
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
    }

    /**
     * Same byte-sum rule as isCacheComplete, but the key comes from a URL. It never suspends, so
     * it runs on the caller's thread.
     */
    suspend fun checkCacheComplete(url: String, totalLength: Long): Boolean {
        val cacheKey = buildCacheKey2(url)
        val cachedSpans = simpleCache.getCachedSpans(cacheKey)
        if (cachedSpans.isEmpty()) return false

        var cachedBytes = 0L
        cachedSpans.forEach { span ->
            cachedBytes += span.length
        }

        return totalLength > 0 && cachedBytes >= totalLength
    }

    /**
     * Uses the content length stored in cache metadata instead of one passed in; e.g. length 5000
     * with spans of 3000 and 2000 gives true, and an unknown length gives false.
     */
    fun isFullyCachedByLength(url: String): Boolean {
        val cacheKey = buildCacheKey2(url)
        val length = ContentMetadata.getContentLength(simpleCache.getContentMetadata(cacheKey))
        if (length == C.LENGTH_UNSET.toLong()) return false

        val cachedSpans = simpleCache.getCachedSpans(cacheKey)
        val cachedBytes = cachedSpans.sumOf { it.length }
        return cachedBytes >= length
    }
}
