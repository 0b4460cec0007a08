package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * 一个实现了 [AdapterUpdateCallback] 接口的类，用于通过 `BaseQuickAdapter` 来处理数据更新事件。
 *
 * 这个通知器充当 `BaseQuickAdapter` 的更新事件与 [AdapterUpdateCallback] 接口之间的桥梁，
 * 从而确保在数据集发生变化时能够正确地通知 adapter 进行相应的更新。
 *
 * @property adapter 用于通知更新的 [BaseQuickAdapter] 实例。
 */
class QuickAdapterNotifier(val adapter: BaseQuickAdapter<*, *>) : AdapterUpdateCallback {
    /**
     * 当数据集中有项目被插入时，通过 adapter 进行通知。
     *
     * @param position 项目被插入的起始位置。
     * @param count 插入的项目数量。
     */
    override fun notifyInserted(position: Int, count: Int) {
        // Every position is offset by adapter.g0(); for example, position 2 with g0() = 1 notifies
        // starting at 3.
        adapter.notifyItemRangeInserted(position + adapter.g0(), count)
    }

    /**
     * 当数据集中有项目被移除时，通过 adapter 进行通知。
     *
     * 此方法会检查 adapter 的加载更多模块。
     * 如果加载更多模块存在、可以加载更多且 adapter 中没有项目，则多通知移除一项。
     *
     * @param position 项目被移除的起始位置。
     * @param count 移除的项目数量。
     */
    override fun notifyRemoved(position: Int, count: Int) {
        val loadMoreModule = adapter.o0()
        // All three conditions must hold before one extra item is included.
        if (loadMoreModule != null && loadMoreModule.canLoadMore()
            && adapter.itemCount == 0
        ) {
            // With position 0, count 2 and g0() = 1, this removes 3 items starting at 1.
            adapter.notifyItemRangeRemoved(position + adapter.g0(), count + 1)
        } else {
            adapter.notifyItemRangeRemoved(position + adapter.g0(), count)
        }
    }

    /**
     * 当数据集中有项目被改变时，通过 adapter 进行通知。
     *
     * @param position 项目开始改变的位置。
     * @param count 改变的项目数量。
     * @param payload 用于项目局部刷新的 payload。
     */
    override fun notifyChanged(position: Int, count: Int, payload: Any?) {
        adapter.notifyItemRangeChanged(position + adapter.g0(), count, payload)
    }

    /**
     * 当数据集中有项目被移动时，通过 adapter 进行通知。
     *
     * @param fromPosition 项目被移动前的起始位置。
     * @param toPosition 项目被移动后的目标位置。
     */
    override fun notifyMoved(fromPosition: Int, toPosition: Int) {
        // Both ends get the same g0() offset, so the distance of the move is unchanged.
        adapter.notifyItemMoved(
            fromPosition + adapter.g0(),
            toPosition + adapter.g0()
        )
    }
}
