package unnamed

import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams

/** What the SKU dialog hands the item detail after an add to cart: the request's parameters and the cart's answer. */
data class AddCartResultBundle(
    val cartParams: AddCartParams,
    val cartInfo: AddCartInfo?,
)
