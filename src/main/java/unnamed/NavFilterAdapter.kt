/*
 * Shows a list of NavFilter items, reports clicks, and reports each item as exposed at most once.
 * exposedKeys holds the groupIndex and name key of every item already reported.
 * onViewAttachedToWindow reports items as they scroll in. submitFilters walks the visible children
 * after the new list is applied, so items already on screen are also reported. clearExposed lets
 * the same keys be reported again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.model.category.NavFilter

class NavFilterAdapter(
    private val onItemClick: (NavFilter, Int) -> Unit,
    private val onItemExposed: (NavFilter, Int) -> Unit
) : ListAdapter<NavFilter, NavFilterAdapter.NavFilterViewHolder>(DIFF_CALLBACK) {

    /**
     * Set only while the adapter is attached. While it is null, the click scroll and the
     * post-submit exposure pass do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * 已曝光过的键集合（Key：groupIndex:name）。
     * 记录已曝光的 item，防止重复曝光；由 [clearExposed] 清空。
     */
    private val exposedKeys = mutableSetOf<String>()

    /**
     * Key：groupIndex + ":" + name。
     */
    private fun NavFilter.exposureKey(): String = "$groupIndex:$name"

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun onBindViewHolder(holder: NavFilterViewHolder, position: Int) {
        val filter = getItem(position)
        holder.bind(filter)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NavFilterViewHolder {
        val binding = NavFilterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NavFilterViewHolder(binding)
    }

    /**
     * item 进入视口时触发曝光上报，每个 item 仅曝光一次。
     */
    override fun onViewAttachedToWindow(holder: NavFilterViewHolder) {
        val position = holder.bindingAdapterPosition
        // Skips a holder with no adapter position, or a position past the end of a list that has
        // shrunk, so getItem stays in range.
        if (position == RecyclerView.NO_POSITION || position >= itemCount) return
        val filter = getItem(position)
        reportExposure(filter, position)
    }

    /**
     * 上报曝光并记录 key，避免重复上报。
     */
    private fun reportExposure(filter: NavFilter, position: Int) {
        val key = filter.exposureKey()
        // add returns false for a key already present. For example, a filter with groupIndex 2 and
        // name Red is reported once, even if it appears again in a later submitted list.
        if (exposedKeys.add(key)) {
            onItemExposed.invoke(filter, position)
        }
    }

    /**
     * 供外部主动清空曝光记录。
     */
    fun clearExposed() {
        exposedKeys.clear()
    }

    /**
     *  更新列表，提交完成后对视口内尚未曝光的 item 执行曝光
     */
    fun submitFilters(filters: List<NavFilter>?) {
        // The callback runs only after the diff is applied, so child positions match the new list.
        submitList(filters) { recyclerView?.exposeVisibleItems() }
    }

    /** 对当前可见的 child 统一执行曝光，不重复上报已曝光的 item */
    private fun RecyclerView.exposeVisibleItems() {
        val recyclerView = this
        val childCount = recyclerView.childCount
        // Only children that are currently laid out are checked, not every item in the list.
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            val position = recyclerView.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= itemCount) continue
            val filter = getItem(position)
            reportExposure(filter,position)
        }
    }

    /** 点击时回调并滚动到该 item */
    inner class NavFilterViewHolder(val binding: NavFilterItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnThrottledClickListener(intervalMillis = 500) {
                // The position is read at click time rather than bind time, so it follows moves
                // made after binding.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnThrottledClickListener
                onItemClick.invoke(getItem(position), position)
                // Uses the same position as the callback, so the clicked item scrolls into view.
                recyclerView?.smoothScrollToPosition(position)
            }
        }
        fun bind(data: NavFilter) {
            binding.tvName.text = data.name
            binding.root.setSelected(data.selected)
            //根据 Tab 选中状态动态从资源文件中获取对应颜色
            val color = ColorResolver.getColor(
                binding.root.context,
                if (data.selected) com.fd.mod.search.SearchResources.color.search_nav_filter_selected
                else com.fd.mod.search.SearchResources.color.search_nav_filter_normal
            )
            // A null or blank icon hides the view, so a recycled holder does not show the previous
            // item's icon.
            if (!data.icon.isNullOrBlank()) {
                binding.ivIcon.setVisibility(View.VISIBLE)
                // The same selection-dependent colour tints both the icon and the text.
                binding.ivIcon.setColorFilter(color) //将计算好的颜色动态作用到 ImageView 的像素层面
                Glide.with(binding.ivIcon).load(data.icon).into(binding.ivIcon)
            } else {
                binding.ivIcon.setVisibility(View.GONE)
            }
            binding.tvName.setTextColor(color)
            binding.tvName.setTextWeight(if (data.selected) 500 else 400)
        }
    }
    companion object {
        val DIFF_CALLBACK = object: DiffUtil.ItemCallback<NavFilter>() {
            // Identity uses the same groupIndex and name pair as the exposure key. A changed
            // selected flag is therefore a content change of the same item, not a new item.
            override fun areItemsTheSame(oldItem: NavFilter, newItem: NavFilter) =
                oldItem.groupIndex == newItem.groupIndex && oldItem.name == newItem.name

            // Any difference found by equals, such as the selected flag, makes DiffUtil rebind the
            // row.
            override fun areContentsTheSame(oldItem: NavFilter, newItem: NavFilter) =
                oldItem == newItem
        }

    }
}
