/*
 * Maps feed items to integer view types, and maps each listed type to a ratio string with its
 * width and height numbers. getViewType picks a type from the item's type, its image size strings
 * and its video info. getRatioByViewType reads the ratio back, which getDefaultPicRes uses to
 * choose a placeholder and getMaterialType uses to compare a video's shape with its slot.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.fd.lib.common.CommonResources
import com.brimeto.android.model.ItemInfo
import com.brimeto.android.ui.home.fdtok.FdtokVideoInfo
import kotlin.math.abs

/**
 * Inflates without attaching, so the parent only supplies layout params; the !! turns a null
 * binding into a NullPointerException.
 */
fun <T : ViewDataBinding> inflateBinding(
    inflater: LayoutInflater,
    @LayoutRes resourceId: Int,
    parent: ViewGroup
): T {
    return DataBindingUtil.bind<T>(inflater.inflate(resourceId, parent, false))!!
}

// Compares the video's aspect ratio with the slot's: 1 if the video is narrower, 2 if it is wider, else 0.
fun getMaterialType(
    viewType: Int,
    fdtokVideoInfo: FdtokVideoInfo?
): Int {
    // Without a ratio for viewType there is no slot shape to compare, so the result is 0.
    val ratio = getRatioByViewType(viewType)
    if (ratio == null) {
        return 0
    }
    // Missing info or a non-positive dimension also gives 0, which keeps the division below from
    // dividing by zero.
    if (fdtokVideoInfo == null || (fdtokVideoInfo.materialWidth <= 0 || fdtokVideoInfo.materialHeight <= 0)) {
        return 0
    }
    // Example: 100834 maps to 3/4 = 0.75; a 720x1280 video gives 0.5625, which is smaller, so the
    // result is 1.
    val ratioValue = ratio.second / ratio.third.toFloat()
    val realRatioValue = fdtokVideoInfo.materialWidth / fdtokVideoInfo.materialHeight.toFloat()
    // Ratios within 0.000001 count as equal and fall through to 0.
    if (abs(realRatioValue - ratioValue) <= 0.000001) {

    } else if (realRatioValue < ratioValue) {
        return 1
    } else if (realRatioValue > ratioValue) {
        return 2
    }
    return 0
}

/**
 * Only the listed types have a ratio; any other type, such as 1004 or 1005 from getViewType, gives
 * null.
 */
internal fun getRatioByViewType(viewType: Int): Triple<String, Int, Int>? {
    return when (viewType) {
        100111,
        100211,
        100311,
        100611,
        100711,
        100811 -> Triple(RATIO_1_1, 1, 1)

        100134,
        100234,
        100334,
        100634,
        100734,
        100834 -> Triple(RATIO_3_4, 3, 4)

        100743,
        100843 -> Triple(RATIO_4_3, 4, 3)

        100745,
        100845 -> Triple(RATIO_4_5, 4, 5)

        100723,
        100823 -> Triple(RATIO_2_3, 2, 3)

        1007710,
        1008710 -> Triple(RATIO_7_10, 7, 10)
        else -> null
    }
}

private val SPAN_COUNT = 5.dp

val spanCount: Int get() = SPAN_COUNT

/** The feed's layout helpers as its Java-style callers reach them. */
object FeedLayoutUtils {
    @JvmStatic
    fun getSpanCount(): Int = spanCount

    /** Whether a wall cell's view type is a note's (a feed cell, 1007xx or 1008xx). */
    @JvmStatic
    fun isNoteType(viewType: Int): Boolean = isVideoViewType(viewType)
}

/**
 * getViewType compares these to "H," + width + ":" + height, built from the raw strings, so width
 * "3" and height "4" match RATIO_3_4 but "6" and "8" match nothing.
 */
const val RATIO_1_1 = "H,1:1"
const val RATIO_3_4 = "H,3:4"
const val RATIO_2_3 = "H,2:3"
const val RATIO_4_3 = "H,4:3"
const val RATIO_4_5 = "H,4:5"
const val RATIO_7_10 = "H,7:10"




/**
 * The 3:4, 2:3, 4:5 and 7:10 ratios are taller than wide and get the 34 placeholder; 1:1, 4:3 and
 * types without a ratio get the plain one.
 */
fun getDefaultPicRes(viewType: Int): Int {
    val ratio = getRatioByViewType(viewType) ?: return CommonResources.drawable.pic_default_photo
    return when (ratio.first) {
        RATIO_3_4, RATIO_2_3, RATIO_4_5, RATIO_7_10 -> CommonResources.drawable.pic_default_photo34
        else -> CommonResources.drawable.pic_default_photo
    }
}

fun getViewType(data: ItemInfo): Int {
    val w = data.image_width
    val h = data.image_height
    val gridRatio = "H," + w + ":" + h
    val viewType = when (data.type) {
        "rank" -> return 1004
        "goodsv2" -> {
            val goodsV2 = data
            val fdtokVideoInfo = goodsV2.videoInfo
            if (fdtokVideoInfo != null) {
                val videoUrl = fdtokVideoInfo.materialUrl
                if (!videoUrl.isNullOrEmpty()) {

                    // Square means both dimensions are the literal string "1"; a goodsv2 item with
                    // a non-empty video URL gets 100311 or 100334, otherwise it gets 100211 or
                    // 100234 below.
                    val isSquare = "1" == goodsV2.image_height && "1" == goodsV2.image_width
                    if (isSquare) {
                        return 100311
                    }

                    return 100334
                }
            }


            val isSquare = "1" == goodsV2.image_height && "1" == goodsV2.image_width
            return if (isSquare) 100211 else 100234
        }
        "category_card" -> {
            val isSquare = "1" == h && "1" == w
            return if (isSquare) {
                100611
            } else {
                100634
            }

        }
        "searchTips" -> 1005
        "feed" -> {

            // Feed items with video info get a 1008xx type and the others a 1007xx type, chosen by
            // exact ratio string; an unmatched ratio falls back to that family's 1:1 type.
            if (data.videoInfo != null) {

                when (gridRatio) {

                    RATIO_3_4 -> 100834
                    RATIO_2_3 -> 100823
                    RATIO_4_3 -> 100843
                    RATIO_4_5 -> 100845
                    RATIO_7_10 -> 1008710
                    else -> 100811
                }
            } else {

                when (gridRatio) {
                    RATIO_2_3 -> 100723
                    RATIO_3_4 -> 100734
                    RATIO_4_3 -> 100743
                    RATIO_4_5 -> 100745
                    RATIO_7_10 -> 1007710
                    else -> 100711
                }
            }
        }
        else -> if (w == "1" && h == "1") 100111 else 100134
    }
    return viewType
}

/**
 * Covers the feed types of both families; every other type, including goodsv2 video types such as
 * 100334, gives false.
 */
fun isVideoViewType(viewType: Int): Boolean {
    return when (viewType) {
        100723,
        1007710,
        100734,
        100745,
        100711,
        100743,

        100823,
        1008710,
        100834,
        100845,
        100811,
        100843 -> return true
        else -> return false
    }
}
