/*
 * Listens for wall data and ignores refresh events. For each goods item it drops any gift tag
 * whose content type is not "gift". It then builds a spannable title from the bold brand name, a
 * space and the plain title.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.fd.lib.wall.model.WallParam

/**
 * title = "<b>${brandName}</b> ${title}"
 */
class GoodsTitleDecorator : WallDataListener {
    override fun onRefresh() {
        //nothing
    }

    override fun onWallData(param: WallParam, data: GoodsInfoBundle?) {
        data?.goodsList()?.forEach {
            //重置giffttag
            it.itemInfo.giftTag = it.itemInfo.giftTag?.takeIf { it.contentType =="gift"}
            val builder = SpannableStringBuilder()

            it.itemInfo.brandName?.let {
                builder.append(it)
                // The bold span is set before the space and title are appended, so it covers only
                // the brand. For brand "Acme" and title "Shoe" this gives "Acme Shoe" with bold on
                // 0 until 4. With no brand the title is unstyled, and with neither value the title
                // is empty.
                builder.setSpan(StyleSpan(android.graphics.Typeface.BOLD), 0, builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(" ")
            }
            it.itemInfo.title?.let {
                builder.append(it)
            }
            it.spannableTitle = SpannableString.valueOf(builder)
        }
    }
}
