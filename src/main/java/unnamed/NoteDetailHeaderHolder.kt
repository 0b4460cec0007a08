/*
 * Binds a feed detail's media into a paging banner at the top of a note detail list: image entries
 * that carry a video URL become video groups, the banner is sized from the first media's aspect
 * ratio, and the image URLs go to a preloader. Each page selection updates the indicator, the
 * NoteViewModel's media index, the preloader window and video playback. playVideoAt and stopVideo
 * keep at most one playing page, recorded in playingPosition. The adapter is given syncCurrentItem
 * as a callback, and bindFeedDetail also posts it, so playback follows the page currently shown.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.View
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.itemdetail.R
import com.brimeto.android.model.CommonItem
import com.brimeto.android.model.item.MediaGroup
import com.brimeto.android.model.item.MediaType
import com.brimeto.android.note.model.FeedDetail
import com.brimeto.android.note.model.MediaImageItem
import com.brimeto.android.note.viewmodel.NoteParentViewModel
import com.brimeto.android.note.viewmodel.NoteViewModel
import com.brimeto.android.ui.home.ItemDetailBinder
import com.brimeto.android.util.ViewUtils
import com.youth.banner.listener.OnPageChangeListener

class NoteDetailHeaderHolder(
    view: View,
    private val activity: ComponentActivity,
    onDoubleTapListener: ((downX: Float, downY: Float) -> Unit)?,
    onLongClickListener: (() -> Unit)?
) : BindingViewHolder7<InspiredImageHeaderBinding>(view) {
    /**
     * Created on first use, which is the setAdapter call in init. It starts empty and is filled by
     * replaceMedia in bindFeedDetail.
     */
    private val adapter: MediaBannerAdapter by lazy {
        MediaBannerAdapter(
            activity,
            view,
            ArrayList(),
            onDoubleTapListener, onLongClickListener
        ) { this.syncCurrentItem() }
    }
    /**
     * Comes from the activity-scoped NoteParentViewModel, so the media index written on page
     * change is shared with that activity's other users of it.
     */
    private val viewModel: NoteViewModel by lazy {
        ViewModelProvider(
            activity
        ).get(NoteParentViewModel::class.java).getNoteViewModel()
    }
    private val headerHelper: ImagePreloader = ImagePreloader(activity)
    private var imageUrls: List<String> = emptyList()

    /**
     * If the item at position is not a type-2 video group, any playing video is stopped. Otherwise
     * does nothing unless the page on screen is a VideoViewHolder.
     */
    fun playVideoAt(position: Int) {
        // getOrNull makes an out-of-range position, such as one before any data is bound, count as
        // not a video.
        val mediaItem = adapter.mediaList.getOrNull(position)
        // 类型 2 为视频媒体组
        if (mediaItem == null || mediaItem.type != 2) {
            // When leaving a video page, the old player is released and the marker is cleared, so
            // stopVideo is not repeated for that page.
            if (playingPosition != RecyclerView.NO_POSITION) stopVideo()
            playingPosition = RecyclerView.NO_POSITION
            return
        }

        // If the page shown is not yet a VideoViewHolder, the method returns and leaves
        // playingPosition unchanged.
        val holder = binding.banner.viewPager2.getCurrentViewHolder()
        if (holder !is MediaBannerAdapter.VideoViewHolder) return

        (mediaItem.`object` as? MediaGroup)
            ?.getList()
            ?.firstOrNull()
            ?.let { videoUrl ->
                if (playingPosition != RecyclerView.NO_POSITION) stopVideo()
                // The group's first URL is the video URL that bindFeedDetail built from
                // media.videoUrl. The previous player is released first.
                holder.playVideo(videoUrl)
                playingPosition = position
            }
    }

    /**
     * NO_POSITION means nothing is playing. It is set to a page only after playVideo has been
     * called for that page.
     */
    var playingPosition = RecyclerView.NO_POSITION

    /**
     * Nothing is released if the holder at playingPosition is gone or is not a video holder.
     * Callers reset playingPosition themselves.
     */
    fun stopVideo() {
        (binding.banner.viewPager2.getViewHolderAt(playingPosition) as? MediaBannerAdapter.VideoViewHolder)?.releasePlayer()
    }

    init {
        ViewUtils.markFullSpan(itemView)
        // On tablets the banner gets a background drawable and is clipped to its outline.
        if (WindowSizeHelper.isTablet(view.getContext())) {
            binding.banner.setBackgroundResource(R.drawable.bg_note_detail_image_header_pad)
            binding.banner.setClipToOutline(true)
        }
        binding.banner.setAdapter(this.adapter)

        binding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Re-enables long press, which onPageScrollStateChanged turned off when a drag
                // began.
                adapter.longPressDisabled = false
                binding.pageIndicator.setCurrentSelected(position)
                // setValue must run on the main thread, where these page callbacks are delivered.
                viewModel.mediaIndexLiveData.setValue(position)
                headerHelper.updateWindow(position)
                playVideoAt(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // State 1 is the dragging state, so long press is off while the user swipes.
                if (state == 1) adapter.longPressDisabled = true
            }
        })
    }
    @SuppressLint("SetTextI18n")
    fun bindFeedDetail(feedDetail: FeedDetail, onFindMoreClick: ((Int, Int) -> Unit)? = null) {
        // Rebinding an equal feed detail is skipped, so the adapter is not reset and the video is
        // not restarted.
        if (feedDetail == binding.feedDetail) return
        binding.setFeedDetail(feedDetail)
        val findMoreView = binding.nextImage
        // After a click, further taps are ignored for 1000 ms, and the callback always gets (0,
        // 0).
        findMoreView.setOnClickListener(
            DebouncedClickListener(
                findMoreView,
                1000L,
                onFindMoreClick
            )
        )
        // mediaImageList is used first. Otherwise each imageList URL is wrapped with type 0, so it
        // is never turned into a video. With both null, the list is empty.
        val mediaList: List<MediaImageItem> = if (feedDetail.mediaImageList == null) {
             if (feedDetail.imageList == null) {
                emptyList()  // 若都为空
            } else {
                // 转换 imageList 中的每个 imageUrl 为 MediaImageItem
                feedDetail.imageList!!.map { imageUrl ->
                    MediaImageItem(0, imageUrl)
                }
            }
        } else {
            // 如果 mediaImageList 不为空，直接返回它
            feedDetail.mediaImageList!!
        }
        val firstMedia = mediaList.firstOrNull()

        // 1. 解析尺寸
        val parsed = ImageSizeUtils.parseFirstSize(firstMedia?.imageUrl)
        // Example: parsed is (0, 0) and the feed gives 1080×1440, so (1080, 1440) is used. If
        // neither source is positive, the parsed values are kept even when they are zero.
        val (width, height) = when {
            parsed.first > 0 && parsed.second > 0 -> parsed
            feedDetail.imageWidth > 0 && feedDetail.imageHeight > 0 -> {
                feedDetail.imageWidth.toInt() to feedDetail.imageHeight.toInt()
            }
            else -> parsed
        }

        val (aspectRatioWidth,aspectRatioHeight) = ImageRatio.calcRatio(width,height)

        // 4. 应用到布局
        val bannerParams = binding.banner.layoutParams as ConstraintLayout.LayoutParams
        // "H," means the height is derived from the width; a ratio of 3:4 makes the height four
        // thirds of the width.
        bannerParams.dimensionRatio = "H,${aspectRatioWidth}:${aspectRatioHeight}"

        // 5. 计算适配后的实际高度
        val screenWidth = ScreenUtils2.width()
        // Example: a screen width of 1080 with a 3:4 ratio gives 1080 × 4 / 3 = 1440.
        val adaptedHeight = (screenWidth * aspectRatioHeight / aspectRatioWidth).toInt()

        // CommonItem 类型：1 为图片，2 为视频
        adapter.replaceMedia(
            ArrayList<CommonItem>().apply {
                // Type 1 with a non-empty videoUrl becomes a type-2 item: a CDN video group with a
                // localized tag and the image URL as cover, or an empty string if that is null.
                // Type 2 is the value playVideoAt checks for.
                addAll(mediaList.map { media ->
                    if (media.type == 1 && !media.videoUrl.isNullOrEmpty()) {
                        CommonItem(
                            2,
                            MediaGroup(
                                MediaType.CDN_VIDEO,
                                listOf(media.videoUrl!!),
                                AppContext.getApplication().resources.getString(R.string.detail_header_tag_video),
                                listOf(media.imageUrl ?: "")
                            ))
                    } else {
                        CommonItem(1, media.imageUrl)
                    }
                })
            }
        )

        //背景图使用适配相同宽度的高度适配
        imageUrls = mediaList.mapNotNull { if (it.type == 1 && !it.videoUrl.isNullOrEmpty()) it.imageUrl else  it.imageUrl }
        // Both branches take imageUrl, and nulls are dropped. The preloader also gets whether
        // wallItemInfo is set, plus the width and adapted height.
        headerHelper.setData(imageUrls,viewModel.wallItemInfo != null,screenWidth,adaptedHeight)
        // 更新指示器
        binding.pageIndicator.setCount(mediaList.size, 5, 0)
        // The indicator is hidden when there are fewer than two pages.
        if (adapter.mediaList.size < 2) {
            ViewUtils3.hide(binding.pageIndicator)
        } else {
            ViewUtils3.show(binding.pageIndicator)
        }
        val bannerImage: String? = feedDetail.targetActBannerInfo?.image
        val bannerUrl: String? = feedDetail.targetActBannerInfo?.url
        ItemDetailBinder.loadBannerImage(bannerImage, bannerUrl, binding.prevImage, binding.container)
        // Posted so the current item is read after the pager has taken the new data, which starts
        // the first page's video if it has one.
        itemView.post(Runnable { this.syncCurrentItem() })
    }

    /**
     * 用于防止快速连续点击的点击监听器
     * 在指定时间内只允许一次点击生效
     */
    private class DebouncedClickListener(
        private val targetView: View,
        private val delay: Long,
        private val onClickCallback: ((Int, Int) -> Unit)?
    ) : View.OnClickListener {
        /**
         * While the view is not clickable, taps do not produce clicks until the delayed reset
         * runs.
         */
        override fun onClick(v: View) {
            targetView.isClickable = false
            onClickCallback?.invoke(0, 0)
            targetView.postDelayed(ClickableResetRunnable(targetView), delay)
        }

        /**
         * 用于重置视图可点击状态的Runnable
         */
        private class ClickableResetRunnable(private val targetView: View) : Runnable {
            override fun run() {
                targetView.isClickable = true
            }
        }
    }

    /**
     * Used both as the adapter's callback and by the post in bindFeedDetail.
     */
    private fun syncCurrentItem() {
        playVideoAt(binding.banner.viewPager2.currentItem)
    }
}
