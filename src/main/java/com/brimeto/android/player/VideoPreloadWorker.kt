/*
 * Downloads a video into the local media cache in the background through WorkManager, so that
 * later playback can read it from the cache. createRequest puts the URL into the work input data,
 * and doWork reads it back and passes it to preloadVideo. preloadVideo runs a CacheWriter over a
 * cache-backed data source that is built when the worker is constructed. The writer is kept in a
 * field so that onStopped can cancel a download that is still running. Progress is logged in steps
 * of five percent.
 */
package com.brimeto.android.player

import android.content.Context
import android.net.Uri
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.Worker
import androidx.work.WorkerParameters
import unnamed.Logger4 as Logger
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.datasource.cache.CacheWriter

/**
 *  exoPlayer 视频预加载任务
 */
class VideoPreloadWorker(context: Context, workerParameters: WorkerParameters) :
    Worker(context, workerParameters) {

    companion object {
        const val VIDEO_URL = "video_url"

        fun createRequest(url: String): OneTimeWorkRequest {
            val data = Data.Builder().putString(VIDEO_URL, url).build()
            return OneTimeWorkRequest.Builder(VideoPreloadWorker::class.java).apply {
                setInputData(data)
            }.build()
        }

        /**
         * Logs only when the truncated percentage is a multiple of 5. For example, 50 of 200 bytes
         * gives 25 and is logged, while 52 of 200 gives 26 and is skipped.
         */
        private fun onCacheProgress(url: String, requestLength: Long, bytesCached: Long, newBytesCached: Long) {
            val percent = ((bytesCached * 100.0) / requestLength).toInt()
            if (percent % 5 == 0) {
                Logger.d("VideoPreloadWorker", "$url:percent->${percent}%")
            }
        }
    }

    private val cacheDataSource: CacheDataSource
    private var cacheWriter: CacheWriter? = null

    init {
        val cacheDataSourceFactory =
            VideoCacheUtils.getCacheDataSourceFactory(ContextProvider.getCache(context))
        // The data source is created once per worker and is shared by the writer created in
        // startCaching.
        cacheDataSource = cacheDataSourceFactory.createDataSource()
    }

    private fun startCaching(dataSpec: DataSpec, listener: CacheWriter.ProgressListener) {
        val writer = CacheWriter(cacheDataSource, dataSpec, null, listener)
        cacheWriter = writer
        // cache() blocks the worker thread until the range is fully cached, cancelled through
        // onStopped, or fails. Its exceptions reach the catch in doWork.
        writer.cache()
    }


    private fun preloadVideo(url: String?) {
        // An empty URL returns here without caching anything, and doWork still reports success.
        if (url == null || url.isEmpty()) {
            return
        }
        val uri = Uri.parse(url)
        val dataSpec = DataSpec.Builder().setUri(uri).build()
        val listener = CacheWriter.ProgressListener { requestLength, bytesCached, newBytesCached ->
            onCacheProgress(url, requestLength, bytesCached, newBytesCached)
        }
        Logger.d("VideoPreloadWorker", "预加载-》开始$url")
        startCaching(dataSpec, listener)
        Logger.d("VideoPreloadWorker", "预加载-》结束$url")
    }

    override fun onStopped() {
        super.onStopped()
        cacheWriter?.cancel()
    }

    override fun doWork(): Result {
        return try {
            val url = inputData.getString(VIDEO_URL)
            // A missing URL throws here, and the catch below turns that into Result.failure.
            preloadVideo(url!!)
            Result.success()
        } catch (e: Exception) {
            Logger.d("VideoPreloadWorker", "work failure ${e.message}")
            Result.failure()
        }
    }
}
