/*
 * Supplies default factory methods that each wrap the given BaseQuickAdapter in a new helper
 * object; an implementer may override any of them.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

interface AdapterModuleProvider {
    fun createDraggableModule(adapter: BaseQuickAdapter<*, *>): ItemDragAndSwipeHelper = ItemDragAndSwipeHelper(adapter)
    fun createAnimationModule(adapter: BaseQuickAdapter<*, *>): LoadMoreModule = LoadMoreModule(adapter)
    fun createSwipeModule(adapter: BaseQuickAdapter<*, *>): LoadMoreHelper = LoadMoreHelper(adapter)
}
