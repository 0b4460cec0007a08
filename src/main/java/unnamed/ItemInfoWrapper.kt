package unnamed

import android.text.Spannable
import android.widget.TextView
import com.brimeto.android.model.CtmItem
import com.brimeto.android.model.InternalAddress
import com.brimeto.android.model.ItemInfo

/**
 * Wraps an ItemInfo for list display. image_width and image_height are strings and default to "1".
 */
data class ItemInfoWrapper(
    val viewType: Int,
    val itemInfo: ItemInfo,
    val tagList: MutableList<TextView>?,
    var image_width: String = "1",
    var image_height: String = "1",
    var spannableTitle: Spannable? = null,
    var categoryCardData: CategoryCardData? = null,
    var internalAddress: InternalAddress? = null,
    var isFirst: Boolean? = null,
) : CtmItem {
    /** The wrapped item's ctm, which list exposers report. */
    override val itemCtm: String? get() = itemInfo.ctm

    /** The category card's data under the name that its stylers write. */
    val cardData: CategoryCardData? get() = categoryCardData

    /** The wrapped item, under the names the list holders and trackers read it by. */
    val itemInfoValue: ItemInfo get() = itemInfo

    fun itemInfoValue(): ItemInfo = itemInfo
}
