/*
 * Pairs add-to-cart request parameters with the returned cart info; both may be null.
 */
package unnamed

import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams

data class AddCartParamResultBundle(
    val param: AddCartParams? = null,
    val reslut: AddCartInfo? = null
)
