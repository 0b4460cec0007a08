package unnamed

import android.view.View
import androidx.core.view.ViewCompat
import com.brimeto.android.R

/** View binding of item_wish_list_empty_header: the root and its "go shopping" button (id tv_shopping). */
class WishListEmptyBinding2(val root: View, val btnGoShopping: View) {
    companion object {
        @JvmStatic
        fun bind(view: View) = WishListEmptyBinding2(view, ViewCompat.requireViewById<View>(view, R.id.tv_shopping))
    }
}
