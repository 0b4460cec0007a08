/*
 * Shows Places autocomplete predictions as a dropdown under an anchor view. Callers pass each new
 * result list to updatePredictions, which replaces the shared predictions list, refreshes the
 * adapter, and shows or dismisses the popup according to the anchor's focus. A row tap dismisses
 * the popup and then calls onSelect. A touch outside the popup calls onTouchOutside, unless it
 * lands on the anchor just above the popup.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brimeto.android.R
import com.google.android.libraries.places.api.model.AutocompletePrediction

@SuppressLint("ClickableViewAccessibility")
class AddressPredictionPopup(
    context: Context,
    layoutInflater: LayoutInflater,
    anchorWidth: Int,
    anchorHeight: Int,
    val onSelect: (AutocompletePrediction) -> Unit,
    val onTouchOutside: (() -> Unit)
) : PopupWindow(context) {

    private val binding = BaseRecyclerBinding.inflate(layoutInflater)
    /**
     * Backing list that the adapter reads directly; only updatePredictions changes it, and always
     * follows the change with notifyDataSetChanged.
     */
    private val predictions = arrayListOf<AutocompletePrediction>()
    val layoutManager = LinearLayoutManager(context)
    private val adapter = object : RecyclerView.Adapter<BindingViewHolder3<out ItemAddAddressV3AutocompleteBinding>>() {
        override fun getItemCount(): Int {
            return predictions.size
        }

        override fun onBindViewHolder(holder: BindingViewHolder3<out ItemAddAddressV3AutocompleteBinding>, position: Int) {
            val item = predictions[position]
            holder.binding.tvPrimaryText.text = item.getPrimaryText(null)
            holder.binding.tvSecondaryText.text = item.getSecondaryText(null)
            // The listener is reset on every bind, so it captures whichever item is at this
            // position now.
            holder.binding.root.setOnClickListener {
                onPredictionClick(this@AddressPredictionPopup, item, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder3<ItemAddAddressV3AutocompleteBinding> {
            return BindingViewHolder3.create(R.layout.item_add_address_v3_autocomplete, parent)
        }
    }

    init {
        width = anchorWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = DensityUtils2.dp2px(2f).toFloat()
        isOutsideTouchable = true
        // INPUT_METHOD_NEEDED keeps the soft keyboard usable while the list is shown.
        inputMethodMode = INPUT_METHOD_NEEDED
        contentView = binding.root
        setTouchInterceptor { view, event ->
            return@setTouchInterceptor handleTouch(anchorHeight, view, event, this)
        }

        setOnDismissListener {
            onDismiss()
        }
        binding.recyclerView.also {
            it.layoutManager = layoutManager
            it.setHasFixedSize(false)
            // With no item animator, each full refresh redraws the rows without change animations.
            it.itemAnimator = null
            it.adapter = adapter
        }
    }

    private fun handleTouch(anchorHeight: Int, view: View, event: MotionEvent, popupWindow: PopupWindow): Boolean {
        // For ACTION_OUTSIDE, y is relative to the popup's top, so negative values lie above it.
        val yDelta = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                // touches on the anchor just above the popup are consumed
                if (yDelta < 0 && yDelta > -anchorHeight) {
                    return true
                }
                // With anchorHeight 120, a y of -50 is consumed above without any call, while a y
                // of -200, or any touch below the popup, reaches onTouchOutside.
                onTouchOutside.invoke()
            }
        }

        // Returning false leaves the event to the popup's default handling, which dismisses it
        // because isOutsideTouchable is set.
        return false
    }
    private fun onPredictionClick(
        popup: AddressPredictionPopup, prediction: AutocompletePrediction, view: View
    ) {
        // Dismissing before onSelect means the callback runs with the popup already closed.
        popup.dismiss()
        popup.onSelect(prediction)
    }

    fun onDismiss() {}

    fun updatePredictions(anchor: View, data: List<AutocompletePrediction>, hasFocus: Boolean, yoff: Int = 0) {
        predictions.clear()
        predictions.addAll(data)
        adapter.notifyDataSetChanged()
        if (!hasFocus) {
            if (isShowing) {
                dismiss()
            }
            return
        }
        // The popup is shown only once, and yoff applies only to that first show; an empty list
        // still shows an empty popup while the anchor has focus.
        if (!isShowing) {
            this.showAsDropDown(anchor, 0, yoff)
        }
    }
}
