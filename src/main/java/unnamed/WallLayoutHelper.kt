/*
 * Computes layout data for a staggered wall feed. It turns ItemInfo lists into WallItem entries
 * with numeric style codes and drops duplicates by id through a caller-owned id set that persists
 * across calls. It also derives card widths, spacing and video resize modes from screen metrics
 * and from image and video dimensions. Style codes come from getItemLayoutType, which keys on the
 * item type and on an "H,w:h" string built from the raw image sizes; the ratio constants use the
 * same format. Spacing and screen width are read once, when the object initializes.
 */
package unnamed

import android.view.ViewGroup
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.model.RankItem
import kotlin.math.abs

object WallLayoutHelper {
    const val ASPECT_2_3 = "H,2:3"
    const val ASPECT_3_4 = "H,3:4"
    const val ASPECT_4_3 = "H,4:3"
    const val ASPECT_4_5 = "H,4:5"

    const val WALL_VIDEO_URL = "local://ic_wall_video"

    const val ASPECT_1_1 = "H,1:1"
    const val ASPECT_7_10 = "H,7:10"

    private val ITEM_SPACING = dp(5f).toInt()

    private val ITEM_SPACING_LARGE = dp(6f).toInt()

    /**
     * Read once when the object initializes, so computeItemWidth keeps using this value even if
     * the display width changes later.
     */
    private val SCREEN_WIDTH = screenWidth()

    /**
     * Evaluates getCardMarginBottom on first access and caches the result, so later remote config
     * changes are not picked up.
     */
    private val columnCountLazy by lazy {
        getCardMarginBottom()
    }

    /**
     * 获取卡片距离底部的margin
     */
    fun getCardMarginBottom(): Int {
        val exposureCardMarginBottom =
            RemoteConfigHelper.getConfigValue("wall.ctm.exposure.card.margin.bottom")
        // A missing or non-integer config value falls back to 30. For example, "24" yields dp of
        // 24 and "abc" yields dp of 30.
        return dp(exposureCardMarginBottom?.toIntOrNull() ?: 30)
    }

    fun buildWallItems(
        isRefresh: Boolean,
        internalAddress: InternalAddress?,
        idSet: MutableSet<String>,
        docs: List<ItemInfo>,
        showCollectedBtn: Boolean = false,
    ): List<WallItem> {
        val items = mutableListOf<WallItem>()
        docs.forEachIndexed { index, itemInfo ->
            val id = itemInfo.id
            // 跳过重复的id，并将已收集的id数量拼接到ctm
            if (!id.isNullOrEmpty()) {
                // An item whose id is already in idSet, whether added in this call or an earlier
                // one sharing the set, is skipped. A new id appends the set size to ctm, so the
                // third distinct id turns ctm "x" into "x.3". Items with a null or empty id are
                // never deduplicated.
                if (idSet.contains(id)) return@forEachIndexed
                idSet.add(id)
                itemInfo.ctm += "." + idSet.size
            }

            // A nearby tip goes before a split feed item only when both address names are present.
            // The flag uses the position in docs, so if the first doc was skipped as a duplicate,
            // no tip gets it.
            if (itemInfo.type == "feed" &&
                itemInfo.split_feed &&
                internalAddress != null &&
                !internalAddress.homepageLocalDisplayAddressName.isNullOrEmpty() &&
                !internalAddress.homeDefaultDisplayAddressName.isNullOrEmpty()
            ) {
                // 插入一个“我周边” tip
                items.add(
                    WallItem(
                        4,
                        ItemInfo().apply { type = "nearby_tip" },
                        internalAddress,
                        isRefresh && index == 0, // 仅在刷新且为第一项时为true
                    ),
                )
            }


            // With showCollectedBtn set, every doc gets style 7 whatever its type, and
            // getItemLayoutType is not called.
            val walStyle = if (showCollectedBtn) {
                7 // 带收藏按钮的样式
            } else {
                getItemLayoutType(itemInfo)
            }
            items.add(WallItem(walStyle, itemInfo))
        }
        return items
    }

    fun computeItemWidth(spanCount: Int = 2): Int {
        val safeSpanCount = spanCount.coerceAtLeast(1)
        // Spacing is counted at both outer edges plus each gap between columns. For example, a
        // 1080 px screen with 15 px spacing and 2 spans gives (1080 - 45) / 2 = 517 px.
        val availableWidth = SCREEN_WIDTH - ITEM_SPACING * (safeSpanCount + 1)
        return (availableWidth.toFloat() / safeSpanCount).toInt()
    }

    /**
     * Compute item width for a parent RecyclerView, accounting for current span count.
     * Uses span count 2 when the layout manager is not a StaggeredGridLayoutManager.
     */
    fun computeItemWidthFor(parent: ViewGroup): Int {
        val rv = parent as? RecyclerView
        val lm = rv?.layoutManager

        // A parent that is not a RecyclerView, or any other layout manager, is treated as having 2
        // spans.
        val spanCount = when (lm) {
            is StaggeredGridLayoutManager -> lm.spanCount
            else -> 2
        }

        // For tablet
        if (WindowSizeHelper.isTablet(parent.context)) {
            // Tablets use the live display width rather than the cached SCREEN_WIDTH and count two
            // edge paddings plus the inner gaps only. For example, 2000 px with 10 px padding, 16
            // px gaps and 2 spans gives (2000 - 36) / 2 = 982 px.
            val screenWidth = parent.context.resources.displayMetrics.widthPixels
            val horizontalPadding = dp(5f) // 5dp padding on each side
            val itemSpacing = dp(8f) // 8dp spacing between items
            val safeSpanCount = spanCount.coerceAtLeast(1)
            val totalSpacing = 2 * horizontalPadding + (safeSpanCount - 1) * itemSpacing
            val availableWidth = screenWidth - totalSpacing
            return (availableWidth.toFloat() / safeSpanCount).toInt()
        }

        // For phone
        return computeItemWidth(spanCount)
    }

    fun getCardLayoutCode(aspectRatio: String): Int {
        // Only ASPECT_3_4 has its own code; every other ratio string gets the default.
        return when (aspectRatio) {
            ASPECT_3_4 -> 534
            else -> 511
        }
    }

    fun getVideoCardLayoutCode(aspectRatio: String): Int {
        return when (aspectRatio) {
            ASPECT_3_4 -> 634
            else -> 611
        }
    }

    fun getScreenWidth(): Int {
        return SCREEN_WIDTH
    }

    /**
     * How a wall card's video fills its cover-shaped player: zoom when it has the cover's shape,
     * else fit by height (a narrower video) or by width (a wider one).
     */
    fun resizeModeOf(itemInfo: ItemInfo): Int = when (getVideoOrientation(itemInfo)) {
        1 -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        2 -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        else -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
    }

    /**
     * 比较视频与图像的宽高比：0 表示相近或无法比较，1 表示视频更窄，2 表示视频更宽
     */
    fun getVideoOrientation(itemInfo: ItemInfo): Int {
        // Missing, empty or non-numeric sizes parse to 0, which makes this method return 0.
        val imgWidth = parseSize(itemInfo.image_width)
        val imgHeight = parseSize(itemInfo.image_height)
        if (imgWidth <= 0 || imgHeight <= 0) {
            return 0
        }
        val imgRatio = imgWidth.toFloat() / imgHeight

        val videoInfo = itemInfo.videoInfo
        if (videoInfo == null || videoInfo.materialWidth <= 0 || videoInfo.materialHeight <= 0) {
            return 0
        }
        val videoRatio = videoInfo.materialWidth.toFloat() / videoInfo.materialHeight
        // A 300x400 image (0.75) with a 720x1280 video (0.5625) gives 1, a narrower video. The
        // 1e-6 tolerance treats nearly equal float ratios as a match.
        return when {
            // 视频与图像宽高比相近
            abs(videoRatio - imgRatio) <= 1e-6 -> return 0
            // 视频宽高比小于图像宽高比
            videoRatio < imgRatio -> 1
            // 视频宽高比大于图像宽高比
            videoRatio > imgRatio -> 2
            else -> 0
        }
    }

    fun getItemSpacing(): Int {
        return ITEM_SPACING
    }

    fun getItemSpacingLarge(): Int {
        return ITEM_SPACING_LARGE
    }

    fun getAspectLayoutCode(aspectRatio: String): Int {
        return when (aspectRatio) {
            ASPECT_2_3 -> 123
            ASPECT_3_4 -> 134
            ASPECT_4_5 -> 145
            ASPECT_4_3 -> 143
            ASPECT_7_10 -> 1710
            else -> 111
        }
    }

    fun getItemLayoutType(info: ItemInfo): Int {
        // The string is built from the raw size strings, so it matches the constants only for
        // exact values such as "3" and "4". For example, "600" and "800" give "H,600:800", which
        // falls back to 111, 211, 511 or 611.
        val aspectRatio = "H," + info.image_width + ":" + info.image_height
        return when (info.type) {
            "feed" -> {
                val videoInfo = info.videoInfo
                if (videoInfo != null && !videoInfo.materialUrl.isNullOrEmpty()) {
                    // FEED video
                    getVideoAspectLayoutCode(aspectRatio)
                } else {
                    getAspectLayoutCode(aspectRatio)
                }
            }

            "draft" -> {
                // 草稿卡片
                8
            }

            "searchTips" -> {
                // A null items list is replaced by a new empty list stored on info, so later reads
                // see a non-null list. Counts of 0, 1 or more than 9 map to 31.
                val rankItems = info.items ?: mutableListOf<RankItem>().also {
                    info.items = it
                }
                when (rankItems.size) {
                    2 -> 32
                    3 -> 33
                    4 -> 34
                    5 -> 35
                    6 -> 36
                    7 -> 37
                    8 -> 38
                    9 -> 39
                    else -> 31
                }
            }

            "goodsv2" -> {
                val videoInfo = info.videoInfo
                if (videoInfo != null && !videoInfo.materialUrl.isNullOrEmpty()) {
                    // goodsv2 video
                    getVideoCardLayoutCode(aspectRatio)
                } else {
                    getCardLayoutCode(aspectRatio)
                }
            }

            // 兜底
            else -> 0
        }
    }

    fun getVideoAspectLayoutCode(aspectRatio: String): Int {
        return when (aspectRatio) {
            ASPECT_2_3 -> 223
            ASPECT_3_4 -> 234
            ASPECT_4_5 -> 245
            ASPECT_4_3 -> 243
            ASPECT_7_10 -> 2710
            else -> 211
        }
    }

    fun getColumnCount(): Int {
        return columnCountLazy
    }

    /**
     * Returns 0 for null, empty or non-integer text such as "12.5"; for non-integer text it also
     * prints the stack trace.
     */
    fun parseSize(text: String?): Int {
        text?.let {
            if (it.isNotEmpty()) {
                return try {
                    it.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                    0
                }
            } else {
                return 0
            }
        }
        return 0
    }
}
