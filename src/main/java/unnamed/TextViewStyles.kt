/*
 * Gives a TextView a selected look (bold, main black) or an unselected look (regular weight,
 * grey); a static wrapper makes it callable from Java.
 */
package unnamed

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fd.mod.itemdetail.ItemDetailResources

fun TextView.setSelectedStyle(isSelect: Boolean) {
    if (isSelect) {
        setTypeface(Typeface.DEFAULT_BOLD)
        setTextColor(ContextCompat.getColor(context, ItemDetailResources.color.base_txt_black_main))
    } else {
        setTypeface(Typeface.DEFAULT)
        setTextColor(ContextCompat.getColor(context, ItemDetailResources.color.base_txt_grey))
    }
}

/** The selected style called as TextViewStyles.setSelectedStyle(view, selected). */
object TextViewStyles {
    /**
     * JvmStatic makes this a real static method for Java callers.
     */
    @JvmStatic
    fun setSelectedStyle(view: TextView, isSelect: Boolean) = view.setSelectedStyle(isSelect)
}
