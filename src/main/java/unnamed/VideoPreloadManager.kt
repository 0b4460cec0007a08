package unnamed

import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.source.preload.PreloadException

/**
 * 视频笔记详情页的视频预加载管理
 */
object VideoPreloadManager {

    const val TAG = "VideoNoteDetailPreloadManager"

    const val PRELOAD_START_DISTANCE = 2
    const val PRELOAD_END_DISTANCE = 6
    const val PRELOAD_DELAY_MS = 500L

    /**
     * Items already handed to the player, checked by mediaId to avoid adding one twice.
     */
    val preloadItems = ArrayList<MediaItem>()

    val rankingStrategy = RankingStrategy()

    val player: f25 by lazy {
        val context = AppContext.instance.context
        f25.b(context, rankingStrategy)
            .x(androidx.media3.exoplayer.source.f(VideoCacheProvider.dataSourceFactory()))
            .z(g35(context))
            .s(dy4.o(context))
            .t(VideoCacheProvider.loadControl())
            .a()
            .apply {
                m(preloadListener)
            }
    }

    val preloadListener: dte = object : dte() {
        override fun a(mediaItem: MediaItem) {
            val url = mediaItem.localConfiguration?.uri
            Logger4.log(TAG, "onCompleted: mediaId=${mediaItem.mediaId}, url=$url")
        }

        override fun b(preloadException: PreloadException) {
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
            // With the index at -1, the ranking strategy returns the default status for every
            // item.
            rankingStrategy.currentIndex = -1
            player.R()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun removeFeeds(feedIds: Collection<String>) {
        val localItems = preloadItems
        if (localItems.isEmpty()) return
        val detach = mutableListOf<MediaItem>()
        localItems.forEach {
            // Matches on mediaId, which is set from the item id when preloading.
            if (feedIds.contains(it.mediaId)) {
                detach += it
            }
        }
        if (detach.isEmpty()) return

        detach.forEach {
            player.M(it)
        }
    }

    fun preloadAround(currentPlayingIndex: Int, list: List<WallItem>) {
        if (currentPlayingIndex < 0 || list.isEmpty()) {
            return
        }

        // 预加载到当前 item 之后的第 6 个 item
        val end = minOf(currentPlayingIndex + PRELOAD_END_DISTANCE + 1, list.size)
        // Items from index 0 are considered, not only those after the current one. For example,
        // current 3 in a 20-item list gives end 10.
        val preloadList = list.subList(0, end)

        preloadList.forEachIndexed { index, item ->
            val id = item.item.id
            if (id.isNullOrEmpty()) return@forEachIndexed // 无效数据不进行预加载
            // Each mediaId is added only once. Its list index is passed to the player along with
            // it.
            if (preloadItems.none { m -> m.mediaId == id }) {
                val videoInfo = item.item.videoInfo
                val url = videoInfo?.fullUrl
                if (url.isNullOrEmpty()) return@forEachIndexed // 无效数据不进行预加载

                val mediaItem = MediaItem.Builder()
                    .setUri(url)
                    .setMediaId(id)
                    .build()
                player.k(mediaItem, index)
                preloadItems.add(mediaItem)
            }
        }

        // 更新当前下标
        rankingStrategy.currentIndex = currentPlayingIndex
        player.e0(currentPlayingIndex)
        player.x()
    }

    class RankingStrategy : fqi {
        @Volatile
        var currentIndex = -1

        override fun a(rankingData: Any?): Any {
            // rankingData must be a Number; anything else throws ClassCastException.
            return getTargetPreloadStatus((rankingData as Number).toInt())
        }

        fun getTargetPreloadStatus(rankingData: Int): f25.g {
            // Read once, because the volatile field may change between checks.
            val current = currentIndex
            if (current == -1) {
                return f25.g.i
            }

            // For example, with current index 4, indexes 6 through 10 get a preload delayed by 500
            // ms. Index 5 and the current item get the default status.
            val distance = rankingData - current
            // 策略：预加载当前 index 之后第 2-6 个视频
            if ((distance in PRELOAD_START_DISTANCE..PRELOAD_END_DISTANCE)) {
                Logger4.log(TAG, "getTargetPreloadStatus: rankingData=$rankingData, current=$current, distance=$distance")
                return f25.g.g(PRELOAD_DELAY_MS)
            }
            return f25.g.i
        }
    }
}
