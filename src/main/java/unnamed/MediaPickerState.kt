/*
 * Holds a media picker's mutable state: the selected bucket, page numbers and loaded lists for
 * each media type, and loading flags. setPage/getPage and setMedia/getMedia route a MediaType to
 * its own field, with ALL and AUDIO sharing mediaPage and allMedia. bucketId uses -1 and -2 as
 * special values checked by isBucketIdNone and isBucketIdRecent. createDefault gives the starting
 * state, which differs from a bare constructor.
 */
package unnamed

import com.fd.mod.media.mediapicker.lib.config.MediaType
import com.fd.mod.media.mediapicker.lib.entity.LocalMedia

/**
 * 媒体选择器状态
 */
class MediaPickerState {
    // 基础状态
    var bucketId: Long = 0
    var albumName: String? = null
    var coverImagePath: String? = null
    var coverVideoPath: String? = null

    // 分页状态
    var previewPage: Int = 0
    var videoPage: Int = 0
    var imagePage: Int = 0
    var livePhotoPage: Int = 0
    var mediaPage: Int = 0

    // 数据状态 - 使用空列表作为默认值
    var videoMedia: MutableList<LocalMedia?> = ArrayList<LocalMedia?>()
    var imageMedia: MutableList<LocalMedia?> = ArrayList<LocalMedia?>()
    var livePhotoMedia: MutableList<LocalMedia?> = ArrayList<LocalMedia?>()
    var allMedia: MutableList<LocalMedia?> = ArrayList<LocalMedia?>()

    // 加载状态
    var hasMoreData: Boolean = false
    var isRefreshing: Boolean = false

    // ==================== 状态转换工具方法 ====================
    fun isBucketIdNone(): Boolean {
        return this.bucketId == -1L
    }

    fun isBucketIdRecent(): Boolean {
        return this.bucketId == -2L
    }

    /**
     * The when covers every MediaType case, so adding a new type makes this, setMedia, getPage and
     * getMedia fail to compile until it is routed.
     */
    fun setPage(mediaType: MediaType, currentPage: Int) {
        when (mediaType) {
            MediaType.IMAGE -> this.imagePage = currentPage
            MediaType.VIDEO -> this.videoPage = currentPage
            MediaType.LIVE_PHOTO -> this.livePhotoPage = currentPage
            MediaType.ALL, MediaType.AUDIO -> this.mediaPage = currentPage
        }
    }

    /**
     * Copies into the existing list instead of storing currentSource, so a list previously
     * returned by getMedia keeps showing the current items, and later edits to currentSource do
     * not reach the state.
     */
    fun setMedia(mediaType: MediaType, currentSource: MutableList<LocalMedia?>) {
        when (mediaType) {
            MediaType.IMAGE -> {
                this.imageMedia.clear()
                this.imageMedia.addAll(currentSource)
            }

            MediaType.VIDEO -> {
                this.videoMedia.clear()
                this.videoMedia.addAll(currentSource)
            }

            MediaType.LIVE_PHOTO -> {
                this.livePhotoMedia.clear()
                this.livePhotoMedia.addAll(currentSource)
            }

            MediaType.ALL, MediaType.AUDIO -> {
                this.allMedia.clear()
                this.allMedia.addAll(currentSource)
            }
        }
    }

    fun getPage(mediaType: MediaType): Int {
        return when (mediaType) {
            MediaType.IMAGE -> this.imagePage
            MediaType.VIDEO -> this.videoPage
            MediaType.LIVE_PHOTO -> this.livePhotoPage
            MediaType.ALL, MediaType.AUDIO -> this.mediaPage
        }
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this state directly.
     */
    fun getMedia(mediaType: MediaType): MutableList<LocalMedia?> {
        return when (mediaType) {
            MediaType.IMAGE -> this.imageMedia
            MediaType.VIDEO -> this.videoMedia
            MediaType.LIVE_PHOTO -> this.livePhotoMedia
            MediaType.ALL, MediaType.AUDIO -> this.allMedia
        }
    }

    /**
     * Compares with the stored bucket; after createDefault, matchesBucket(-1) is true.
     */
    fun matchesBucket(bucketId: Long): Boolean {
        return this.bucketId == bucketId
    }

    companion object {
        /**
         * 创建默认状态
         */
        fun createDefault(): MediaPickerState {
            val state = MediaPickerState()
            // A bare constructor leaves bucketId at 0, which is neither special value. The default
            // starts at -1, so isBucketIdNone is true, and isRefreshing is set to true, while
            // hasMoreData stays false and the lists stay empty.
            state.bucketId = -1L
            state.imagePage = 0
            state.videoPage = 0
            state.livePhotoPage = 0
            state.mediaPage = 0
            state.previewPage = 0
            state.isRefreshing = true
            return state
        }
    }
}
