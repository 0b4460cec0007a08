/*
 * Builds the empty wish-list header row by inflating its layout into the holder's item view and
 * binding it. Every click on the go-shopping button goes to the supplied callback. Nothing else
 * happens: the holder keeps no data and unbind does no work.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.usersettings.UserSettingsRes
import com.brimeto.android.util.ViewUtils

/**
 * 空头部ViewHolder类
 * 用于显示愿望单为空时的头部视图，包含"去购物"按钮
 * 
 * @param parent ViewGroup父容器
 * @param goShoppingCallback () -> Unit 点击"去购物"按钮时的回调函数
 */
internal class EmptyHeaderViewHolder(
    parent: ViewGroup,
    private val goShoppingCallback: () -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        UserSettingsRes.LayoutRes.item_wish_list_empty_header,
        parent,
        false
    )
) {

    // 视图绑定对象
    val binding: WishListEmptyBinding2

    /**
     * 初始化方法
     * 在init块中初始化视图和点击监听器
     */
    init {
        // 使用视图绑定获取视图引用
        binding = WishListEmptyBinding2.bind(itemView)

        // This runs once per holder at construction, not on every bind.
        ViewUtils.markFullSpan(itemView)

        // 设置"去购物"按钮的点击监听器
        binding.btnGoShopping.setOnClickListener { view: View ->
            goShoppingCallback()
        }
    }

    /**
     * 解绑方法（当前为空实现）
     */
    fun unbind() {
    }
}
