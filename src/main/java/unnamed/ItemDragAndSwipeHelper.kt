/*
 * Connects a BaseQuickAdapter's item list to an ItemTouchHelper so items can be dragged to reorder
 * and swiped to remove. The constructor builds a DragSwipeCallback around this helper and wraps it
 * in an ItemTouchHelper. The open event methods (onItemSelected, onMove, onSwiped and the rest)
 * edit the list returned by adapter.T(), notify the adapter, and forward events to the optional
 * drag and swipe listeners. attachToRecyclerView must be called, and initViewHolderListeners must
 * run for each bound holder, before handle views react.
 */
package unnamed

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.util.Collections

open class ItemDragAndSwipeHelper(baseQuickAdapter: BaseQuickAdapter<*, *>) : DragSwipeListenerHost {
    companion object {
        const val NO_DRAG_FLAGS: Int = 0
    }

    private lateinit var itemTouchHelper: ItemTouchHelper
    private lateinit var itemTouchHelperCallback: DragSwipeCallback
    private var dragTouchListener: View.OnTouchListener? = null
    private var longClickListener: View.OnLongClickListener? = null
    private var itemDragListener: ItemDragListener? = null
    private var itemSwipeListener: ItemSwipeListener? = null
    private val adapter: BaseQuickAdapter<*, *> = baseQuickAdapter
    private var longPressDragEnabled: Boolean = false
    // id of the item view that starts a drag
    private var dragFlags: Int = 0
    private var dragEnabled = false
    private var swipeEnabled = false

    /**
     * The flag is set through setLongPressDragEnabled, so longClickListener is ready before the
     * first bind.
     */
    init {
        initItemTouchHelper()
        setLongPressDragEnabled(true)
    }

    /**
     * When true, a long click on the handle passes its holder to itemTouchHelper.w and consumes
     * the click. When false, a touch listener does the same on ACTION_DOWN. Either way the other
     * listener is cleared, and only holders bound afterwards through initViewHolderListeners pick
     * up the change.
     */
    open fun setLongPressDragEnabled(value: Boolean) {
        longPressDragEnabled = value
        if (value) {
            dragTouchListener = null
            longClickListener = View.OnLongClickListener {
                if (isDragEnabled()) {
                    // The handle view was tagged with its ViewHolder in initViewHolderListeners,
                    // which is what lets this shared listener recover the holder.
                    itemTouchHelper.w(it.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                }
                true
            }
        } else {
            dragTouchListener = View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // This is rechecked at event time because isLongPressDragEnabled is open; if
                    // an override reports true, the event is left unconsumed.
                    if (isLongPressDragEnabled().not()) {
                        if (isDragEnabled()) {
                            itemTouchHelper.w(v.getTag(R.id.BaseQuickAdapter_viewholder_support) as RecyclerView.ViewHolder)
                        }

                        // ACTION_DOWN is consumed even when drag is disabled, so the view's own
                        // touch handling does not run for that event.
                        return@OnTouchListener true
                    }
                }
                false
            }
            longClickListener = null
        }
    }

    fun setItemTouchHelper(itemTouchHelper: ItemTouchHelper) {
        this.itemTouchHelper = itemTouchHelper
    }

    fun setItemTouchHelperCallback(itemTouchHelperCallback: DragSwipeCallback) {
        this.itemTouchHelperCallback = itemTouchHelperCallback
    }

    fun assignItemDragListener(onItemDragListener: ItemDragListener?) {
        this.itemDragListener = onItemDragListener
    }

    fun assignItemSwipeListener(onItemSwipeListener: ItemSwipeListener?) {
        this.itemSwipeListener = onItemSwipeListener
    }

    /**
     * A later setLongPressDragEnabled call replaces this listener.
     */
    fun setOnItemLongClickListener(longClickListener: View.OnLongClickListener?) {
        this.longClickListener = longClickListener
    }

    fun setOnItemTouchListener(onTouchListener: View.OnTouchListener?) {
        dragTouchListener = onTouchListener
    }

    fun setSwipeEnabled(swipeEnabled: Boolean) {
        this.swipeEnabled = swipeEnabled
    }


    /**
     * Zero (NO_DRAG_FLAGS) turns off handle binding in initViewHolderListeners; any other value is
     * looked up as a view id inside each item view.
     */
    fun setDragFlags(dragFlags: Int) {
        this.dragFlags = dragFlags
    }

    override fun setOnItemDragListener(onItemDragListener: ItemDragListener?) {
        itemDragListener = onItemDragListener
    }

    override fun setOnItemSwipeListener(onItemSwipeListener: ItemSwipeListener?) {
        itemSwipeListener = onItemSwipeListener
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        this.itemTouchHelper.attachToRecyclerView(recyclerView)
    }

    fun getItemTouchHelper(): ItemTouchHelper {
        return this.itemTouchHelper
    }

    fun getItemTouchHelperCallback(): DragSwipeCallback {
        return this.itemTouchHelperCallback
    }

    fun getOnItemDragListener(): ItemDragListener? {
        return this.itemDragListener
    }

    fun getOnItemSwipeListener(): ItemSwipeListener? {
        return this.itemSwipeListener
    }

    fun getOnItemLongClickListener(): View.OnLongClickListener? {
        return this.longClickListener
    }

    fun getOnItemTouchListener(): View.OnTouchListener? {
        return this.dragTouchListener
    }

    fun getDragFlags(): Int {
        return this.dragFlags
    }

    /**
     * Subtracts adapter.g0() from the adapter position to get an index into adapter.T(); e.g.
     * adapterPosition 5 with g0() returning 1 gives index 4.
     */
    protected fun getItemPosition(viewHolder: RecyclerView.ViewHolder): Int {
        return viewHolder.adapterPosition - adapter.g0()
    }

    protected open fun hasDragFlags(): Boolean {
        return this.dragFlags != NO_DRAG_FLAGS
    }

    protected fun isValidPosition(position: Int): Boolean {
        // The check runs against the current size of adapter.T(), so negative indexes from the
        // offset are rejected.
        return position >= 0 && position < adapter.T().size
    }

    private fun initItemTouchHelper() {
        itemTouchHelperCallback = DragSwipeCallback(this)
        itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
    }

    fun initViewHolderListeners(holder: BaseViewHolder) {
        // Nothing is bound unless drag is enabled and a handle id is set; an item without that
        // view is skipped silently.
        if (dragEnabled && hasDragFlags()) {
            holder.itemView.findViewById<View>(dragFlags)?.let {
                it.setTag(R.id.BaseQuickAdapter_viewholder_support, holder)
                // The listener is chosen at bind time, so toggling the long-press flag later does
                // not affect holders that are already bound.
                if (isLongPressDragEnabled()) {
                    it.setOnLongClickListener(longClickListener)
                } else {
                    it.setOnTouchListener(dragTouchListener)
                }
            }
        }
    }

    fun setDragEnabled(dragEnabled: Boolean) {
        this.dragEnabled = dragEnabled
    }

    fun isDragEnabled(): Boolean {
        return dragEnabled
    }

    open fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    fun isSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    /**
     * Unlike the swipe callbacks, drag notifications are not gated by dragEnabled.
     */
    open fun onItemSelected(viewHolder: RecyclerView.ViewHolder) {
        itemDragListener?.onDragStart(viewHolder, getItemPosition(viewHolder))
    }


    open fun onMove(source: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) {
        val from: Int = getItemPosition(source)
        val to: Int = getItemPosition(target)
        // The item is moved one adjacent swap at a time so the items between shift by one. For
        // example, moving from 1 to 3 swaps (1,2) then (2,3), and moving from 3 to 1 swaps (3,2)
        // then (2,1). When from equals to, no swap runs but notifyItemMoved still fires.
        if (isValidPosition(from) && isValidPosition(to)) {
            if (from < to) {
                for (i in from until to) {
                    Collections.swap(adapter.T(), i, i + 1)
                }
            } else {
                val min: Int = to + 1
                if (from >= min) {
                    for (i2 in from downTo min) {
                        Collections.swap(adapter.T(), i2, i2 - 1)
                    }
                }
            }
            adapter.notifyItemMoved(source.adapterPosition, target.adapterPosition)
        }
        // The drag listener is told about the move even when a position was invalid and the list
        // was left unchanged.
        itemDragListener?.onDragMoving(source, from, target, to)
    }

    open fun onItemClear(viewHolder: RecyclerView.ViewHolder) {
        itemDragListener?.onDragEnd(viewHolder, getItemPosition(viewHolder))
    }

    open fun onItemSwipeStart(viewHolder: RecyclerView.ViewHolder) {
        if (swipeEnabled) {
            itemSwipeListener?.onSwipeStart(viewHolder, getItemPosition(viewHolder))
        }
    }

    open fun onItemSwipeEnd(viewHolder: RecyclerView.ViewHolder) {
        if (swipeEnabled) {
            itemSwipeListener?.onSwipeClear(viewHolder, getItemPosition(viewHolder))
        }
    }

    open fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
        val pos: Int = getItemPosition(viewHolder)
        if (isValidPosition(pos)) {
            // The item is removed before the adapter is notified, so the adapter sees the new
            // count. The listener receives the list index, not the adapter position.
            adapter.T().removeAt(pos)
            adapter.notifyItemRemoved(viewHolder.adapterPosition)
            if (swipeEnabled) {
                itemSwipeListener?.onSwiped(viewHolder, pos)
            }
        }
    }

    open fun onChildDraw(
        canvas: Canvas?,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        isCurrentlyActive: Boolean
    ) {
        if (swipeEnabled) {
            itemSwipeListener?.onSwipeDraw(
                canvas,
                viewHolder,
                dX,
                dY,
                isCurrentlyActive
            )
        }
    }


}
