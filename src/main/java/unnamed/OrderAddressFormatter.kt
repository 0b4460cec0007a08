/*
 * Turns an Address into display text and styles an order button TextView from the numeric style in
 * its ButtonControl.
 */
package unnamed

import com.fd.lib.common.R
import android.graphics.Color
import android.widget.TextView
import com.fd.lib.extension.applyMainButtonStyle
import com.fd.lib.extension.applySecondaryButtonStyle
import com.fd.mod.orders.models.ButtonControl
import com.brimeto.android.ui.trade.model.address.Address

/**
 * 订单地址格式化工具类
 */
object OrderAddressFormatter {

    /**
     * 返回地址的格式化字符串，为空时返回空串
     */
    fun formatAddress(address: Address): String {
        // A null formattedStr becomes an empty string, so callers never receive null.
        return address.formattedStr ?:""
    }

    /**
     * 按 style 设置按钮样式
     * style 2 主按钮样式，3 白字绿底，其它为次要按钮样式
     */
    fun applyButtonStyle(btn: TextView, btnControl: ButtonControl) {
        // Styles 2 and 3 get their own looks, and any other value, including unknown ones, falls
        // back to the secondary style.
        when (btnControl.style) {
            2 -> btn.applyMainButtonStyle()
            3 -> {
                btn.setTextColor(Color.WHITE)
                ButtonStyler.setCornerRadius(btn, ColorResolver.getDimen(R.dimen.corner_btn))
                btn.setBackgroundColor(ColorResolver.getColor(R.color.base_green))
            }

            else -> btn.applySecondaryButtonStyle()
        }
    }

}
