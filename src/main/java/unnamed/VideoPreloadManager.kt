/*
 * Keeps one Media3 DefaultPreloadManager that preloads feed videos around the playing position.
 * preloadAround registers items by list index and media id and records each in preloadItems so it
 * is added only once. It then moves the shared current index in RankingStrategy and in the
 * manager, and invalidates so statuses are recomputed. RankingStrategy answers for each index from
 * that current index, while removeFeeds and releaseAll undo registrations.
 */
package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager
import androidx.media3.exoplayer.source.preload.PreloadManagerListener
import androidx.media3.exoplayer.source.preload.TargetPreloadStatusControl
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelector
import androidx.media3.exoplayer.source.preload.PreloadException

/**
 * 视频笔记详情页的视频预加载管理
 */
object VideoPreloadManager {

    const val TAG = "VideoNoteDetailPreloadManager"

    /**
     * Bounds, in items after the playing one, of the window RankingStrategy preloads;
     * PRELOAD_END_DISTANCE also caps how far preloadAround registers items.
     */
    const val PRELOAD_START_DISTANCE = 2
    const val PRELOAD_END_DISTANCE = 6
    /**
     * Passed to specifiedRangeLoaded as the amount of each item to load, in milliseconds.
     */
    const val PRELOAD_DELAY_MS = 500L

    /**
     * Mirrors the MediaItems added to the manager; used to skip duplicate mediaIds and to find
     * items for removeFeeds.
     */
    val preloadItems = ArrayList<MediaItem>()

    val rankingStrategy = RankingStrategy()

    /**
     * Built on first use with the application context; the object is fully initialized by then, so
     * preloadListener is already set when it is attached.
     */
    val player: DefaultPreloadManager by lazy {
        val context = AppContext.getContext()
        DefaultPreloadManager.Builder(context, rankingStrategy)
            .setMediaSourceFactory(DefaultMediaSourceFactory(VideoCacheProvider.dataSourceFactory()))
            .setRenderersFactory(DefaultRenderersFactory(context))
            .setTrackSelectorFactory(TrackSelector.Factory { DefaultTrackSelector(it) })
            .setLoadControl(VideoCacheProvider.loadControl())
            .build()
            .apply {
                addListener(preloadListener)
            }
    }

    /**
     * Only logs outcomes; onError catches failures while reading the exception so none escape the
     * callback.
     */
    val preloadListener: PreloadManagerListener = object : PreloadManagerListener {
        override fun onCompleted(mediaItem: MediaItem) {
            val url = mediaItem.localConfiguration?.uri
            Logger4.log(TAG, "onCompleted: mediaId=${mediaItem.mediaId}, url=$url")
        }

        override fun onError(preloadException: PreloadException) {
            try {
                val mediaId = preloadException.mediaItem.mediaId
                val url = preloadException.mediaItem.localConfiguration?.uri
                val message = preloadException.message
                Logger4.log(TAG, "onError: mediaId=$mediaId, url=$url, error=$message")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmStatic
    fun releaseAll() {
        try {
            preloadItems.clear()
            // The index goes to -1 before reset, so any later status request answers not
            // preloaded.
            rankingStrategy.currentIndex = -1
            player.reset()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeFeeds(feedIds: Collection<String>) {
        val localItems = preloadItems
        if (localItems.isEmpty()) return
        // Matches are gathered first because removing from preloadItems while iterating it would
        // throw ConcurrentModificationException.
        val detach = mutableListOf<MediaItem>()
        localItems.forEach {
            if (feedIds.contains(it.mediaId)) {
                detach += it
            }
        }
        if (detach.isEmpty()) return

        detach.forEach {
            player.remove(it)
            preloadItems.remove(it)
        }
    }

    fun preloadAround(currentPlayingIndex: Int, list: List<WallItem>) {
        // A negative index or an empty list leaves the manager untouched.
        if (currentPlayingIndex < 0 || list.isEmpty()) {
            return
        }

        // 预加载到当前 item 之后的第 6 个 item
        val end = minOf(currentPlayingIndex + PRELOAD_END_DISTANCE + 1, list.size)
        // Registration starts at index 0, not at the current item: with current 3 and 20 items,
        // end is min(10, 20) = 10, so indices 0 to 9 are candidates and RankingStrategy decides
        // which of them load.
        val preloadList = list.subList(0, end)

        preloadList.forEachIndexed { index, item ->
            val id = item.itemInfo.id
            if (id.isNullOrEmpty()) return@forEachIndexed // 无效数据不进行预加载
            // An id already registered is not added again, so it keeps the index it was first
            // added with.
            if (preloadItems.none { m -> m.mediaId == id }) {
                val videoInfo = item.itemInfo.videoInfo
                val url = videoInfo?.fullUrl
                if (url.isNullOrEmpty()) return@forEachIndexed // 无效数据不进行预加载

                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .setMediaId(id)
                    .build()
                // The list index becomes the ranking data that RankingStrategy receives.
                player.add(mediaItem, index)
                preloadItems.add(mediaItem)
            }
        }

        // 更新当前下标
        rankingStrategy.currentIndex = currentPlayingIndex
        // invalidate makes the manager ask for target statuses again using the new current index.
        player.setCurrentPlayingIndex(currentPlayingIndex)
        player.invalidate()
    }

    class RankingStrategy : TargetPreloadStatusControl<Int, DefaultPreloadManager.PreloadStatus> {
        /**
         * Written by preloadAround and releaseAll and read whenever the manager asks for a status,
         * possibly on another thread; -1 means nothing is preloaded.
         */
        @Volatile
        var currentIndex = -1

        override fun getTargetPreloadStatus(rankingData: Int): DefaultPreloadManager.PreloadStatus {
            val current = currentIndex
            if (current == -1) {
                return DefaultPreloadManager.PreloadStatus.PRELOAD_STATUS_NOT_PRELOADED
            }

            // For example, with current index 4, indexes 6 through 10 get their first 500 ms
            // loaded. Index 5 and the current item are not preloaded.
            val distance = rankingData - current
            // 策略：预加载当前 index 之后第 2-6 个视频
            if ((distance in PRELOAD_START_DISTANCE..PRELOAD_END_DISTANCE)) {
                Logger4.log(TAG, "getTargetPreloadStatus: rankingData=$rankingData, current=$current, distance=$distance")
                return DefaultPreloadManager.PreloadStatus.specifiedRangeLoaded(PRELOAD_DELAY_MS)
            }
            return DefaultPreloadManager.PreloadStatus.PRELOAD_STATUS_NOT_PRELOADED
        }
    }
}
