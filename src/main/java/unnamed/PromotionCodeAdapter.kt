/*
 * Shows promotionCodes in a RecyclerView, one coupon-code row per entry. Each row's remove action
 * deletes its code from that same list and animates the removal. It then reports the removed code
 * and the remaining list to onCodeRemovedListener. Callers that change promotionCodes directly
 * must call the adapter's notify methods themselves, or the rows will disagree with the list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.PromotionCode
import java.util.ArrayList
import java.util.Objects

/**
 * 促销码适配器类
 * 该类继承自RecyclerView.Adapter，用于管理和显示促销码列表
 * 
 * @property context 应用程序上下文，用于创建视图和访问资源
 */
class PromotionCodeAdapter(val context: Context) :
    RecyclerView.Adapter<CouponCodeViewHolder>() {
        
    // 促销码列表
    val promotionCodes: ArrayList<PromotionCode> = ArrayList<PromotionCode>()
    
    // 促销码被移除时的回调函数，接收被移除的促销码和剩余的促销码列表
    var onCodeRemovedListener: ((PromotionCode, List<PromotionCode>) -> Unit)? = null

    /**
     * 获取促销码列表中的项数
     * 
     * @return 促销码列表的大小
     */
    override fun getItemCount(): Int {
        return promotionCodes.size
    }

    /**
     * 绑定ViewHolder并设置数据
     * 
     * @param holder 要绑定数据的ViewHolder
     * @param position 数据在列表中的位置
     */
    override fun onBindViewHolder(holder: CouponCodeViewHolder, position: Int) {
        // get throws if position is outside the list, so the list must match the last notified
        // count.
        val code = promotionCodes.get(position)
        // 将促销码数据绑定到ViewHolder，并设置移除按钮的回调
        holder.bind(code) {
            // 当用户点击移除按钮时，从列表中移除该促销码
            // 按当前位置查找，因为之前的移除可能已使绑定时的位置失效
            val index = promotionCodes.indexOf(code)
            // indexOf matches by equals and returns the first equal entry. It returns -1 if the
            // code is already gone, for example after a second tap, and then nothing happens.
            if (index >= 0) {
                promotionCodes.removeAt(index)
                // The listener receives promotionCodes itself, so later removals change the list
                // it was given.
                notifyItemRemoved(index)
                // 通知监听器促销码已被移除
                onCodeRemovedListener?.invoke(code, promotionCodes)
            }
        }
    }

    /**
     * 创建新的ViewHolder实例
     * 
     * @param parent 父容器视图组
     * @param viewType 视图类型（此处未使用）
     * @return 新创建的CouponCodeViewHolder实例
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponCodeViewHolder {
        // requireNonNull throws NullPointerException if inflation yields null. With attachToRoot
        // false, parent only supplies layout params.
        return CouponCodeViewHolder(Objects.requireNonNull<View>(
            LayoutInflater.from(context)
                .inflate(TradeResIds.LayoutRes.item_checkout_coupon_code, parent, false)
        ))
    }
}
