package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * 订单图片列表适配器
 *
 * 用于在RecyclerView中展示订单相关的图片列表。
 * 支持多图片布局。
 * 基于BaseQuickAdapter实现。
 *
 * Order image list adapter
 *
 * Used to display order-related image lists in RecyclerView.
 * Supports multi-image layouts.
 * Implemented based on BaseQuickAdapter.
 */
class OrderImageAdapter : BaseQuickAdapter<List<String>, OrderImageAdapter.ImageViewHolder>() {

    /**
     * 创建图片列表项ViewHolder
     *
     * 加载图片列表项的布局。
     * 使用RefundImageItemBinding来管理布局绑定。
     *
     * Creates image list item ViewHolder
     *
     * Inflates the layout of an image list item.
     * Uses RefundImageItemBinding to manage layout binding.
     */
    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): ImageViewHolder {
        // Inflated against parent without attaching, so the layout params come from the
        // RecyclerView, which attaches the view itself.
        val binding: RefundImageItemBinding = RefundImageItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ImageViewHolder(binding.root)
    }

    /**
     * 绑定数据到ViewHolder
     *
     * 将图片列表数据绑定到对应的ViewHolder中。
     * 设置绑定的imageUrls属性。
     *
     * Binds data to ViewHolder
     *
     * Binds image list data to the corresponding ViewHolder.
     * Sets the imageUrls property of the binding.
     */
    override fun onBindViewHolder(holder: ImageViewHolder, position: Int, item: List<String>?) {
        // Each item is a whole list of URLs, not a single URL. A null item is passed to the
        // binding unchanged.
        holder.binding.imageUrls = item
    }

    /**
     * 图片列表项ViewHolder
     *
     * 管理单个图片列表项的视图和数据绑定。
     */
    class ImageViewHolder(itemView: View) : BindingViewHolder7<RefundImageItemBinding>(
        itemView
    ){

    }
}
