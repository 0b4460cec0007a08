/*
 * Feeds a RecyclerView that shows either one status row (loading, empty or error) or one row per
 * pickup point. Each show method switches the mode, replaces the backing list and triggers a full
 * refresh. getItemCount, getItemViewType and onBindViewHolder all branch on that mode. The
 * selected point and the per-point checked flags are kept here, so they survive when recycled rows
 * are rebound.
 */
package com.fd.mod.trade.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.EmptyPickupPointViewHolder as StateViewHolder
import unnamed.PickupPointViewHolder
import com.brimeto.android.model.address.PickupPoint

class SelectPickupPointAdapter(
    private val onItemClick: (PickupPoint) -> Unit,
    private val onResetLocationClick: () -> Unit,
    private val onRetryClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    enum class State {
        LOADING,
        EMPTY,
        ERROR,
        DATA
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 0
        private const val VIEW_TYPE_STATE = 1
    }

    /**
     * Starts in LOADING, so a new adapter shows one loading row before any show call.
     */
    private var state: State = State.LOADING
    val items: ArrayList<PickupPoint> = arrayListOf()
    var selectedPoint: PickupPoint? = null
        private set

    /**
     * 是否确认的 Map<PickupPoint, Boolean>
     */
    val checkedStates: MutableMap<PickupPoint, Boolean> = mutableMapOf()

    fun showLoading() {
        state = State.LOADING
        items.clear()
        selectedPoint = null
        // Only showLoading clears the selection and checked flags; showEmpty, showError and
        // showData leave them as they are.
        checkedStates.clear()
        notifyDataSetChanged()
    }

    fun showEmpty() {
        state = State.EMPTY
        items.clear()
        notifyDataSetChanged()
    }

    fun showError() {
        state = State.ERROR
        items.clear()
        notifyDataSetChanged()
    }

    fun showData(newItems: List<PickupPoint>) {
        state = State.DATA
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun selectPoint(point: PickupPoint) {
        // indexOf matches by equals. If the old point is no longer in items, it gives -1 and that
        // row's refresh is skipped. Only the two affected rows are redrawn, not the whole list.
        val oldPosition =
            selectedPoint?.let { items.indexOf(it) } ?: RecyclerView.NO_POSITION
        selectedPoint = point
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition)
        }
        val newPosition = items.indexOf(point)
        if (newPosition >= 0) {
            notifyItemChanged(newPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (state) {
            State.LOADING,
            State.EMPTY,
            State.ERROR -> VIEW_TYPE_STATE

            State.DATA -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return when (state) {
            State.LOADING,
            State.EMPTY,
            State.ERROR -> 1

            State.DATA -> items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_STATE) {
            StateViewHolder(parent, onResetLocationClick, onRetryClick)
        } else {
            PickupPointViewHolder(parent, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is StateViewHolder -> {
                when (state) {
                    State.LOADING -> holder.showLoadingState()
                    State.EMPTY -> holder.showEmptyState()
                    State.ERROR -> holder.showRetryState()
                    else -> {}
                }
            }

            is PickupPointViewHolder -> {
                val item = items[position]
                // Selection is matched by equals, so an equal point from a reloaded list still
                // shows as selected.
                val isSelected = item == selectedPoint
                // A point with no entry in checkedStates counts as unchecked.
                val isChecked = checkedStates[item] == true
                holder.bind(
                    item,
                    isSelected,
                    isChecked,
                ) { isChecked ->
                    checkedStates[item] = isChecked
                    // The flag is stored by point, then the row is redrawn so that bind reads it
                    // back from checkedStates.
                    notifyItemChanged(position)
                }
            }
        }
    }
}
