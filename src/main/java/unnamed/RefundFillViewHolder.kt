/*
 * Binds one SKU row of a refund form: data-binding fields, attribute text, three picture slots, a
 * help link and an add-picture button. Whether the picture group and the description box show
 * depends on whether pictures are required or already chosen. The description box is capped at 500
 * characters and asks its parent not to intercept its touch events. The album picker and the tip
 * dialog open only when the hosting activity is a RefundFillInActivity.
 */
package unnamed

import com.fd.mod.refund.R
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.fill.RefundFillInActivity
import com.fd.mod.refund.model.FillSkuDetail
import com.fd.mod.refund.model.ReasonDetail
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster

class RefundFillViewHolder(val activity: FordealBaseActivity, val binding: ItemFillSkuBinding, val listener: RefundActionListener) : RecyclerView.ViewHolder(binding.root){

    init {
        // Listeners are attached once per holder in init rather than on every bind, so they stay
        // in place when the holder is recycled.
        binding.etDescription.setOnTouchListener { v, event ->
            onEditTouch(v,event)
        }
        binding.etDescription.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                binding.apply {
                    // Text is trimmed only while the box is focused, so text over 500 characters
                    // set without focus stays. Setting the text re-enters this watcher, but the
                    // new length of 500 fails the check, so the trim does not repeat.
                    if (etDescription.isFocused && etDescription.text.toString().length > 500) {
                        etDescription.setText(p0.toString().substring(0, 500))
                        etDescription.setSelection(etDescription.text.length)
                        Toaster.show(R.string.refund_apply_details_incorrect)
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

    }

    fun bind(data: FillSkuDetail){
        binding.setData( data)
        // Distinct attribute values are joined with commas; for example, {color: Red, size: Red}
        // gives "Red". A null map gives null.
        binding.setAttrText(data.attributeMap?.map { it.value }?.distinct()?.joinToString (","))
        binding.setListener(listener)
        // Slots fill in order, so two chosen pictures enable slots 1 and 2. A null picture list
        // counts as none.
        binding.picLayout.setHasPic1((data.choosedPic?.size ?: 0) >= 1)
        binding.picLayout.setHasPic2((data.choosedPic?.size ?: 0) >= 2)
        binding.picLayout.setHasPic3((data.choosedPic?.size ?: 0) >= 3)
        data.reason?.let { reason ->
            binding.picLayout.tvHelp.setClickableText(
                activity,
                reason.helpText,
                reason.helpUrl,
                true
            ) {
                onHelpClick(reason)
            }
        }

        // When the SKU or its reason requires images, the picture group and description are always
        // shown and the add button hidden. Otherwise the add button shows only while no picture is
        // chosen.
        if (data.imageRequire || data.reason?.imageRequire == true) {
            binding.picLayout.picGroup.visibility = View.VISIBLE
            binding.addPicLayout.btnAddPic.visibility = View.GONE
            binding.etDescription.visibility = View.VISIBLE
        } else {
            if (data.choosedPic.isNullOrEmpty()) {
                binding.picLayout.picGroup.visibility = View.GONE
                binding.addPicLayout.btnAddPic.visibility = View.VISIBLE
                binding.etDescription.visibility = View.GONE
            } else {
                binding.picLayout.picGroup.visibility = View.VISIBLE
                binding.addPicLayout.btnAddPic.visibility = View.GONE
                binding.etDescription.visibility = View.VISIBLE
            }
        }

        // The listener is set on each bind so the click acts on the currently bound data.
        binding.addPicLayout.btnAddPic.setOnClickListener {
            if (activity is RefundFillInActivity) {
                activity.showAlbumPicker(data)
            }
        }
        // Applies pending binding changes immediately so the row is up to date before it is drawn.
        binding.executePendingBindings()
    }

    private fun onHelpClick(detail: ReasonDetail) {
        // The trace event is logged on every help click, even when no dialog follows.
        activity.addTraceEvent("event_refund_submit_image_clicked", null)
        if (activity is RefundFillInActivity) {
            val url = detail.helpUrl
            if (url != null) {
                // The dialog needs a help URL, and a missing popup title becomes a single space.
                activity.showTipDialog(detail.popupTitle ?: " ", "",
                    url
                )
            }
        }
    }

    private fun onEditTouch(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Returning false leaves the touch to the EditText's normal handling.
        return false
    }
}
