/*
 * Turns ItemTouchHelper gesture callbacks into calls on an adapter callback and on optional drag
 * and swipe listeners, with setters that return the same instance for chaining. One
 * ItemTouchHelper is built around this object and bound through attachToRecyclerView, which also
 * stores the view for the position-based start methods. Moves and swipes reach the adapter
 * callback first and the listener second, and only when positions are valid. onSelectedChanged
 * raises isDragActive or isSwipeActive, and clearView reads that flag to send one end event and
 * reset it.
 */
package unnamed

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * 拖拽行为的事件转换
 */
open class DragSwipeCallback :
    ItemTouchHelper.Callback() {

    /**
     * Null until attachToRecyclerView or setRecyclerView runs; while null, startDragAt and
     * startSwipeAt do nothing.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Both start at zero and are read on every getMovementFlags call, so a change through
     * setDragFlags or setSwipeFlags applies to the next gesture check.
     */
    private var dragFlags = 0
    private var swipeFlags = 0

    private var dragListener: OnItemDragListener? = null
    private var swipeListener: OnItemSwipeListener? = null
    private var adapterCallback: ItemDragAdapter? = null

    /** 如果正在拖拽 **/
    private var isDragActive: Boolean = false
    /** 如果正在“滑动” */
    private var isSwipeActive: Boolean = false
    /**
     * Built once around this callback, so every gesture it tracks reports back to the overrides
     * below.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(this)

    private var longPressDragEnabled: Boolean = true
    private var swipeEnabled: Boolean = true

    /** 判断是否可以拖拽 */
    override fun onMove(
        recyclerView: RecyclerView,
            current: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning true lets ItemTouchHelper go on to onMoved, so an item moves only over another
        // of the same view type; a type-1 row dragged over a type-2 row stays put.
        val currentItemView = current.itemViewType
        val targetItemViewType = target.itemViewType
        return currentItemView == targetItemViewType
    }

    override fun onMoved(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        fromPosition: Int,
        target: RecyclerView.ViewHolder,
        toPosition: Int,
        x: Int,
        y: Int
    ) {
        super.onMoved(recyclerView, source, fromPosition, target, toPosition, x, y)

        // Despite the names, these hold the binding adapter positions of the dragged and target
        // holders, either of which can be NO_POSITION.
        val verticalScrollOffset = source.bindingAdapterPosition
        val verticalScrollOffset2 = target.bindingAdapterPosition

        //deliver event only when position is valid
        if (verticalScrollOffset != RecyclerView.NO_POSITION && verticalScrollOffset2 != RecyclerView.NO_POSITION) {
            // The adapter callback is called before the drag listener, and both get the same pair
            // of positions.
            adapterCallback?.onItemMoved(verticalScrollOffset, verticalScrollOffset2)
            dragListener?.onItemDragMoving(source, verticalScrollOffset, target, verticalScrollOffset2)
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only the drag and swipe states raise a flag; any other state, such as idle on release,
        // goes straight to super.
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> {
                isDragActive = true
                dragListener?.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder))
            }
            ItemTouchHelper.ACTION_STATE_SWIPE -> {
                isSwipeActive = true
                swipeListener?.onItemSwipeStart(viewHolder, getViewHolderPosition(viewHolder))
            }
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // A swiped holder whose position is no longer valid is dropped without telling the adapter
        // or the listener.
        val position = viewHolder.bindingAdapterPosition

        if (position != RecyclerView.NO_POSITION) {
            adapterCallback?.onItemSwiped(position)
            swipeListener?.onItemSwiped(viewHolder, direction, position)
        }
    }

    open fun attachToRecyclerView(recyclerView: RecyclerView): DragSwipeCallback {
        // Attaching to the same view again still re-attaches the helper; only a different view
        // replaces the stored reference.
        if(this.recyclerView == recyclerView){
            itemTouchHelper.attachToRecyclerView(recyclerView)
            return this
        }
        this.recyclerView = recyclerView
        itemTouchHelper.attachToRecyclerView(recyclerView)
        return this
    }

    fun getAdapterCallback(): ItemDragAdapter {
        // Falls back to Preconditions4.failIllegalState when setAdapterCallback was never called.
        return adapterCallback ?: Preconditions4.failIllegalState("Please set _adapterImpl")
    }

    fun getDragFlags() = dragFlags

    fun getItemTouchHelper() = itemTouchHelper

    fun getRecyclerView() = recyclerView

    fun getSwipeFlags() = swipeFlags

    fun getViewHolderPosition(viewHolder: RecyclerView.ViewHolder?): Int {
        return viewHolder?.bindingAdapterPosition ?: RecyclerView.NO_POSITION
    }

    fun isNonDraggable(viewHolder: RecyclerView.ViewHolder?): Boolean {
        // view holders of this type get no movement flags
        return viewHolder is ReviewStateViewHolder
    }

    fun setAdapterCallback(callback: ItemDragAdapter): DragSwipeCallback {
        adapterCallback = callback
        return this
    }

    fun setDragFlags(dragMoveFlags: Int): DragSwipeCallback {
        dragFlags = dragMoveFlags
        return this
    }

    fun setDragListener(onItemDragListener: OnItemDragListener?): DragSwipeCallback {
        this.dragListener = onItemDragListener
        return this
    }

    fun setSwipeListener(onItemSwipeListener: OnItemSwipeListener?): DragSwipeCallback {
        this.swipeListener = onItemSwipeListener
        return this
    }

    fun setSwipeEnabled(isItemViewSwipeEnabled: Boolean): DragSwipeCallback {
        swipeEnabled = isItemViewSwipeEnabled
        return this
    }

    fun setLongPressDragEnabled(isLongPressDragEnabled: Boolean): DragSwipeCallback {
        longPressDragEnabled = isLongPressDragEnabled
        return this
    }

    fun setRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
    }

    fun setSwipeFlags(swipeMoveFlags: Int): DragSwipeCallback {
        swipeFlags = swipeMoveFlags
        return this
    }

    open fun startDragAt(position: Int): DragSwipeCallback {
        recyclerView?.findViewHolderForAdapterPosition(position)?.let { itemTouchHelper.w(it) }
        return this
    }

    open fun startDrag(holder: RecyclerView.ViewHolder): DragSwipeCallback {
        itemTouchHelper.w(holder)
        return this
    }

    open fun startSwipeAt(position: Int): DragSwipeCallback {
        recyclerView?.findViewHolderForAdapterPosition(position)?.let { itemTouchHelper.y(it) }
        return this
    }

    open fun startSwipe(holder: RecyclerView.ViewHolder): DragSwipeCallback {
        itemTouchHelper.y(holder)
        return this
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Despite its name, this holds the holder's binding adapter position, passed to the end
        // listeners without the NO_POSITION check used in onMoved and onSwiped.
        val alpha = viewHolder.bindingAdapterPosition

        // Each flag is cleared right after its end event, so one gesture yields at most one end
        // call per listener.
        if (isSwipeActive) {
            swipeListener?.onItemSwipeEnd(viewHolder, alpha)
            isSwipeActive = false
        }
        if (isDragActive) {
            dragListener?.onItemDragEnd(viewHolder, alpha)
            isDragActive = false
        }
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return if (isNonDraggable(viewHolder)) {
            v(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.ACTION_STATE_IDLE)
        } else v(dragFlags, swipeFlags)
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return swipeEnabled
    }

    override fun isLongPressDragEnabled(): Boolean {
        return longPressDragEnabled
    }

    override fun w(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        super.w(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        // Only swipe movement is forwarded here; drag movement reaches the listener through
        // onMoved instead.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            swipeListener?.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive)
        }
    }
}
