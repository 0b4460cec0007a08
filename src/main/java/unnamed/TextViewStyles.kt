package unnamed

import android.graphics.Typeface
import android.widget.TextView
import com.fd.mod.itemdetail.ItemDetailResources

/**
 * Both branches set the typeface and the colour, so a reused view never keeps the other state.
 */
fun TextView.setSelectedStyle(isSelect: Boolean) {
    if (isSelect) {
        setTypeface(Typeface.DEFAULT_BOLD)
        setTextColor(resolve(ItemDetailResources.color.base_txt_black_main))
    } else {
        setTypeface(Typeface.DEFAULT)
        setTextColor(resolve(ItemDetailResources.color.base_txt_grey))
    }
}
