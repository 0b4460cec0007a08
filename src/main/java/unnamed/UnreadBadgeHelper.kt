package unnamed

import android.view.ViewGroup
import android.widget.TextView
import com.fd.lib.common.CommonResources

/**
 * 未读数 badge（TextView）显示统一封装
 *
 * 说明：
 * - count > 9：进入“长条”样式，并支持 `99+`
 * - count 1..9：显示圆形单字符样式
 * - count <= 0：隐藏
 * - count == null：隐藏
 */
object UnreadBadgeHelper {

    /**
     * @param count
     * - null：隐藏 badge
     * - <=0：隐藏 badge
     * - 1..9：圆形单数字样式
     * - >=10：长条样式（上限 `99+`）
     */
    @JvmStatic
    fun updateBadge(textView: TextView, count: Int?) {
        if (count != null && count > 0) {
            if (count > 9) { // 大于 9 时，切换为长条 badge 样式
                ViewUtils3.showView(textView)
                textView.setBackgroundResource(CommonResources.drawable.shape_badge_unread)

                val layoutParams = textView.layoutParams as ViewGroup.LayoutParams
                layoutParams.run {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    textView.layoutParams = this
                }

                if (count > 99) { // 最多显示 99+
                    textView.text = "99+"
                } else {
                    textView.text = count.toString()
                }
            } else { // 小于等于 9 时，使用圆形单字符样式
                ViewUtils3.showView(textView)
                textView.text = count.toString()
                textView.setBackgroundResource(CommonResources.drawable.shape_badge_unread_single)

                val layoutParams = textView.layoutParams as ViewGroup.LayoutParams
                layoutParams.run {
                    width = ViewUtils3.dp(18)
                    height = ViewUtils3.dp(18)
                    textView.layoutParams = this
                }
            }
        } else {
            ViewUtils3.hideView(textView)
        }
    }
}
