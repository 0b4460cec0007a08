/*
 * Shows exactly one row, bound from a single held item rather than from the base adapter's list.
 * setItem and setItemWithPayload replace that item and refresh position 0. Both bind overrides
 * ignore the list item they receive and pass the held item to bindItem or onBindItem. Every
 * list-changing method of the base adapter throws, so its list is never filled through them.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

abstract class BaseItemAdapter<T, VH : RecyclerView.ViewHolder>(mItem: T? = null) : BaseQuickAdapter<Any, VH>() {
    private var item: T? = mItem

    abstract fun bindItem(holder: VH, item: T?)

    /**
     * Subclasses can override this to apply partial updates from payloads such as the one sent by
     * setItemWithPayload; by default it does a full rebind.
     */
    open fun onBindItem(holder: VH, item: T?, payloads: List<Any>) {
        bindItem(holder, item)
    }

    fun setItem(value: T?) {
        item = value
        notifyItemChanged(0)
    }

    fun setItemWithPayload(value: T?, payload: Any?) {
        item = value
        notifyItemChanged(0, payload)
    }

    /**
     * The count is 1 even while the item is null, so bindItem must handle a null item.
     */
    final override fun getItemCount(items: List<Any>): Int {
        return 1
    }

    /**
     * The item argument comes from the base list and is ignored here.
     */
    final override fun onBindViewHolder(holder: VH, position: Int, item: Any?) {
        bindItem(holder, this.item)
    }

    final override fun onBindViewHolder(
        holder: VH,
        position: Int,
        item: Any?,
        payloads: List<Any>
    ) {
        onBindItem(holder, this.item, payloads)
    }

    override fun add(data: Any) {
        throw RuntimeException("Please use setItem()")
    }

    override fun removeAt(position: Int) {
        throw RuntimeException("Please use setItem()")
    }

    override fun removeAtRange(range: IntRange) {
        throw RuntimeException("Please use setItem()")
    }

    override fun set(position: Int, data: Any) {
        throw RuntimeException("Please use setItem()")
    }

    override fun add(position: Int, data: Any) {
        throw RuntimeException("Please use setItem()")
    }

    override fun remove(data: Any) {
        throw RuntimeException("Please use setItem()")
    }

    override fun addAll(position: Int, collection: Collection<Any>) {
        throw RuntimeException("Please use setItem()")
    }

    override fun addAll(collection: Collection<Any>) {
        throw RuntimeException("Please use setItem()")
    }

    override fun submitList(list: List<Any>?) {
        throw RuntimeException("Please use setItem()")
    }

    fun getItem(): T? {
        return item
    }
}
