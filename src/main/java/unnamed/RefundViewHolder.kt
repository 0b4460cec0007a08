package unnamed

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.R
import com.fd.mod.refund.model.ButtonControlDTO
import com.fd.mod.refund.model.RefundOrder
import com.fd.mod.refund.model.ReverseStatus
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.util.ColorUtils
import java.util.Locale

/**
 * 售后/退款订单项ViewHolder
 *
 * 负责退款订单列表中单个订单项的视图管理和交互处理。
 * 包含订单信息绑定、图片展示、退款详情显示、按钮交互等功能。
 * 构造参数：ac 所属Activity，item 订单项视图
 *
 * ViewHolder for after-sales/refund order items
 *
 * Manages view rendering and interaction for individual items in refund order lists.
 * Handles order information binding, image display, refund detail presentation, and button interactions.
 * Constructor params: ac parent activity, item order item view
 */
class RefundViewHolder(
    ac: FordealBaseActivity, // 所属的Activity
    item: View // 订单项视图
) : RecyclerView.ViewHolder(item) {

    // 视图根布局
    val rootView: View = item

    // 数据绑定实例
    @JvmField
    val binding: RefundItemBinding = BindingUtil.bind(item)!! // 数据绑定实例
    /**
     * These three are assigned exactly once, in init.
     */
    private val imageAdapter: ImageAdapter // 图片适配器
    private val context: Context // 上下文
    private val reverseAdapter: RefundDetailRouter // 退款详情路由

    /**
     * 初始化ViewHolder
     *
     * 1. 获取上下文和布局方向信息
     * 2. 初始化图片RecyclerView
     * 3. 设置RecyclerView布局管理器和适配器
     * 4. 添加间距装饰器
     * 5. 根据布局方向设置相关视图
     *
     * Initializes the ViewHolder.
     *
     * 1. Retrieves context and layout direction information
     * 2. Initializes the image RecyclerView
     * 3. Sets RecyclerView layout manager and adapter
     * 4. Adds spacing decoration
     * 5. Configures related views based on layout direction
     */
    init {
        context = item.context
        // The direction is read only at construction, so the decoration and button row do not
        // follow a later direction change.
        val isRtl = item.context.isRtl()
        imageAdapter = ImageAdapter(item.context)
        reverseAdapter = RefundDetailRouter(ac)

        // 初始化图片RecyclerView
        val rvImages: RecyclerView = binding.rvImages
        // Horizontal and not reversed. Visual order comes from the RecyclerView's layout
        // direction.
        rvImages.layoutManager = LinearLayoutManager(
            rvImages.context,
            RecyclerView.HORIZONTAL,
            false
        )
        rvImages.adapter = imageAdapter
        // Added once per holder. Adding it again in bind would stack the spacing on every rebind.
        rvImages.addItemDecoration(ItemSpacingDecoration(isRtl))

        // 根据布局方向设置视图对齐
        if (isRtl) {
            // The button row always takes the opposite of the item's direction, so its children
            // are ordered mirrored relative to the rest of the item.
            binding.rlButtons.layoutDirection = View.LAYOUT_DIRECTION_LTR
        } else {
            binding.rlButtons.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * 绑定订单数据到视图
     *
     * 1. 绑定订单图片
     * 2. 绑定订单基本信息
     * 3. 格式化并显示创建时间
     * 4. 处理退款订单的特殊逻辑
     * 5. 更新订单状态和颜色
     * 6. 处理按钮点击事件
     * 7. 显示退款金额信息
     * 8. 设置项点击事件
     *
     * Binds order data to the view.
     *
     * 1. Binds order images
     * 2. Binds basic order information
     * 3. Formats and displays creation time
     * 4. Handles special logic for refund orders
     * 5. Updates order status and color
     * 6. Handles button click events
     * 7. Displays refund amount information
     * 8. Sets item click events
     */
    fun bind(
        refundOrder: RefundOrder, // 退款订单数据
        pos: Int, // 项位置
        onItemClickListener: RefundOrderAdapter.RefundActionListener? = null // 点击事件监听器
    ) {
        // 绑定订单图片
        bindImages(refundOrder)

        // 绑定订单基本信息
        binding.refundOrder = refundOrder
        // createdAt is in seconds and formatDate takes milliseconds. For example, 5 becomes 5000.
        // Locale.ENGLISH keeps the output independent of the device locale.
        val format: CharSequence = ClipboardUtil.formatDate(
            "yyyy-MM-dd HH:mm:ss",
            refundOrder.createdAt * 1000L,
            Locale.ENGLISH
        )
        binding.createTime.text = format.toString()

        // 处理退款订单的特殊逻辑
        val refundList = refundOrder.orderRefundSimpleDTOS
        val hasRefunds = !refundList.isNullOrEmpty()
        binding.hasRefunds = hasRefunds
        if (hasRefunds) {
            // When the refund list is non-empty, reverseNo must be non-null, or the !! throws.
            binding.llRefundList.bindRefundList(refundList!!, refundOrder.reverseNo!!, reverseAdapter)
        }

        // 更新订单状态和颜色
        val reverseStatusInfo: ReverseStatus? = refundOrder.reverseStatus
        // When reverseStatus is null, the status and moreDesc views are not touched in this call.
        reverseStatusInfo?.let { statusInfo ->
            binding.status.text = statusInfo.desc
            val statusColor = ColorUtils.parseColor(statusInfo.color, R.color.f_black)
            binding.status.setTextColor(statusColor)
            if (TextUtils.isEmpty(statusInfo.moreDesc)) {
                binding.moreDesc.visibility = View.GONE
                ViewUtils3.hideView(binding.llLine2)
            } else {
                binding.moreDesc.text = statusInfo.moreDesc
                binding.moreDesc.visibility = View.VISIBLE
                ViewUtils3.showView(binding.llLine2)
            }
        }

        // 处理按钮点击事件
        val btnList = refundOrder.buttonControlDTOList
            ?.filter { buttonControl -> "REVERSE_DETAIL" != buttonControl.button }
        binding.rlButtons.setButtons(btnList) { dto -> onButtonClick(onItemClickListener, dto) }

        // 显示退款金额信息
        val refundTotal = refundOrder.refundTotal
        // A null refundTotal leaves the text as it was.
        refundTotal?.let {
            binding.refundTotal.text =
                "${context.resources.getString(R.string.refund_detail_refund_total)}: ${refundTotal.displayWithCur}"
        }
        val applyTotal = refundOrder.applyTotal
        ViewUtils3.hideView(binding.applyReturnAmount)
        applyTotal?.let {
            // The applied amount is made visible only when applyTotal is present.
            ViewUtils3.showView(binding.applyReturnAmount)
            binding.applyReturnAmount.text =
                "${context.resources.getString(R.string.refund_detail_apply_refund_amount)}: ${applyTotal.displayWithCur}"
        }

        // 设置项点击事件
        itemView.setOnClickListener { view ->
            onItemClick(onItemClickListener, refundOrder, view)
        }
    }

    /**
     * 绑定订单图片
     *
     * 根据图片数量决定显示方式：
     * - 单张图片：显示在单图ImageView中
     * - 多张图片：显示在RecyclerView中
     *
     * Binds order images.
     *
     * Displays single images in ImageView, multiple images in RecyclerView.
     */
    private fun bindImages(refundOrder: RefundOrder) {
        val imageUrls = refundOrder.imageUrls
        // A null or empty list is not treated as single. The RecyclerView is shown and its data is
        // cleared.
        val isSingleImage = imageUrls?.size == 1

        // 切换视图可见性
        binding.singleImage.visibility = if (isSingleImage) View.VISIBLE else View.GONE
        binding.rvImages.visibility = if (isSingleImage) View.GONE else View.VISIBLE

        // 更新图片数据
        if (!isSingleImage) {
            // Clearing first keeps a recycled holder from showing the previous order's images.
            imageAdapter.data.clear()
            imageUrls?.let { imageAdapter.data.addAll(it) }
            imageAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 图片RecyclerView间距装饰器
     *
     * 为图片列表项添加水平间距。
     * 在RTL布局下，间距添加在左侧。
     *
     * Spacing decorator for the image RecyclerView.
     *
     * Adds horizontal spacing between image items.
     * Applies spacing on the left side in RTL layout.
     */
    private class ItemSpacingDecoration(
        private val isRtl: Boolean // 布局方向
    ) : RecyclerView.ItemDecoration() {

        /**
         * 设置项间距
         *
         * Sets item offsets.
         */
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // 根据布局方向设置间距
            if (isRtl) {
                // The 12dp gap goes on the trailing side of every item, including the last. That
                // is the left side in RTL and the right side in LTR.
                outRect.set(12f.dpToPx(), 0, 0, 0)
            } else {
                outRect.set(0, 0, 12f.dpToPx(), 0)
            }
        }
    }

    companion object {
        /**
         * 处理按钮点击事件
         *
         * Handles button click events.
         */
        private fun onButtonClick(
            listener: RefundOrderAdapter.RefundActionListener?, // 点击事件监听器
            buttonDTO: ButtonControlDTO // 按钮数据
        ) {
            // With no listener, button clicks do nothing.
            listener?.onButtonClick(buttonDTO)
        }

        /**
         * 处理项点击事件
         *
         * Handles item click events.
         */
        private fun onItemClick(
            listener: RefundOrderAdapter.RefundActionListener?, // 点击事件监听器
            data: RefundOrder, // 当前项数据
            view: View // 点击的视图
        ) {
            // With no listener, item clicks do nothing.
            listener?.onOrderClick(data)
        }
    }
}
