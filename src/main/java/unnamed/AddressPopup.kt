/*
 * Shows a dropdown of address suggestions under an anchor view and reports the one the user taps.
 * showItems replaces the shared items list, refreshes the adapter, and then shows or dismisses the
 * popup depending on focus. The adapter formats each address into one line of text, and on tap it
 * dismisses the popup before calling onSelect. A touch interceptor filters outside touches, and
 * DividerDecoration2 draws inset lines between visible rows.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R
import com.brimeto.android.ui.trade.model.address.Address

@SuppressLint("ClickableViewAccessibility")
class AddressPopup(
    context: Context,
    layoutInflater: LayoutInflater,
    anchorWidth: Int,
    anchorHeight: Int,
    val onSelect: (Address) -> Unit,
    val onTouchOutside: () -> Unit
) : PopupWindow(context) {

    private val binding = AddressPopupBinding.inflate(layoutInflater)
    /**
     * The adapter reads this list by position, so it is only changed together with a notify call,
     * as showItems does.
     */
    private val items = ArrayList<Address>()
    val layoutManager = LinearLayoutManager(context)
    private val adapter = object : RecyclerView.Adapter<BindingViewHolder3<out ItemBinding>>() {
        // One builder is shared by every bind and is cleared at the start of each one.
        val text = SpannableStringBuilder()
        override fun getItemCount(): Int = items.size
        override fun onBindViewHolder(holder: BindingViewHolder3<out ItemBinding>, position: Int) {
            val address = items[position]
            text.clear()
            val zipcode = address.zipcode
            if (!zipcode.isNullOrEmpty()) {
                text.append(zipcode)
            }
            // A local division value wins whenever it is non-null, even when it is empty. For
            // example, a localDistrict of "" skips the district part even if address.district is
            // set. Zipcode "12345", city "Springfield" and state "IL" with no district give
            // "12345, Springfield, IL".
            val district = address.localDivisions?.localDistrict ?: address.district
            if (!district.isNullOrEmpty()) {
                text.append(", $district")
            }
            val city = address.localDivisions?.localCity ?: address.city
            if (!city.isNullOrEmpty()) {
                text.append(", $city")
            }
            val state = address.localDivisions?.localState ?: address.state
            if (!state.isNullOrEmpty()) {
                text.append(", $state")
            }


            holder.binding.textView.text = text
            // The listener is set again on every bind, so a recycled row reports the address it is
            // now showing.
            holder.binding.root.setOnClickListener {

                onItemClick(address, it)
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BindingViewHolder3<ItemBinding> {
            return BindingViewHolder3.create<ItemBinding>(
                R.layout.item_address_zipcode_autocomplete,
                parent
            )
        }

        private fun onItemClick(address: Address, it: View) {
            // The popup is dismissed before onSelect runs, so the callback sees a closed popup.
            dismiss()
            onSelect(address)
        }
    }

    init {
        width = anchorWidth
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        elevation = dpToPx(2f).toFloat()
        // Outside touches must be allowed for the interceptor to receive ACTION_OUTSIDE.
        isOutsideTouchable = true
        inputMethodMode = INPUT_METHOD_NEEDED
        contentView = binding.root
        setTouchInterceptor(View.OnTouchListener { v, event -> onTouch(anchorHeight, v, event) })
        setOnDismissListener { onDismiss() }
        binding.recyclerView.apply {
            layoutManager = this@AddressPopup.layoutManager
            setHasFixedSize(false)
            // The list is replaced all at once with notifyDataSetChanged, and no change animations
            // run.
            itemAnimator = null
            addItemDecoration(DividerDecoration2())
            adapter = this@AddressPopup.adapter
        }
    }

    // Outside touches just above the popup (over the anchor) are consumed; others notify the caller.
    private fun onTouch(anchorHeight: Int, v: View, event: MotionEvent): Boolean {
        // y is relative to the popup, so points above it are negative. With anchorHeight 120, y =
        // -50 is consumed. y = -200 calls onTouchOutside and then returns false.
        val eventY = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_OUTSIDE -> {
                if (eventY < 0 && eventY > -anchorHeight) {
                    return true
                }
                onTouchOutside()
            }
        }
        return false
    }


    private fun onDismiss() {
    }

    /**
     * Items are replaced even when the popup is about to hide, so the next show starts with
     * current data. Calling this again while shown only refreshes the rows.
     */
    fun showItems(anchor: View, data: List<Address>, hasFocus: Boolean) {
        items.clear()
        items.addAll(data)
        adapter.notifyDataSetChanged()
        if (!hasFocus) {
            if (isShowing) {
                dismiss()
            }
        } else {
            if (!isShowing) {
                showAsDropDown(anchor, 0, 0)
            }
        }
    }

    class DividerDecoration2 : RecyclerView.ItemDecoration() {
        private val horizontalInset = dpToPx(12f)
        private val dividerHeight = dpToPx(0.5f)
        private val dividerPaint = Paint().apply {
            color = ColorResolver.getColor(R.color.divider)
        }

        /**
         * No getItemOffsets is overridden, so each line is drawn over the bottom of the row above.
         * The check skips the first attached child, not adapter position 0. With a 36 px inset and
         * a row spanning 0 to 1000, the line runs from 36 to 964 and ends at the row's top edge.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val childCount = parent.childCount
            for (itemPosition in 0 until childCount) {
                val child = parent.getChildAt(itemPosition)
                if (itemPosition > 0) {
                    c.drawRect(
                        (child.left + horizontalInset).toFloat(),
                        (child.top - dividerHeight).toFloat(),
                        (child.right - horizontalInset).toFloat(),
                        child.top.toFloat(),
                        dividerPaint
                    )
                }
            }
        }
    }
}
