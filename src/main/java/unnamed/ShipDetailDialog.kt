/*
 * Shows a bottom dialog with an item's shipping details, read from the item detail view model that
 * the host activity shares. onCreate fetches that view model, and onCreateView inflates the
 * binding and hands it to the base class. onViewCreated closes the dialog when there is no ship
 * detail; otherwise it binds the detail, submits its sections to a list adapter, sets the subtitle
 * text and color, and fills tvFastDesc. applyShipFlag appends a flag picture that loads
 * asynchronously and is set into the text view once it is ready.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fd.mod.itemdetail.ItemDetailResources
import androidx.databinding.ViewDataBinding
import com.brimeto.android.model.ShipDetailSection
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.base.utils.appendWithSpans

class ShipDetailDialog : BaseBottomDialog<ShipDetailBindingBase>() {

    private var itemDetailViewModel: ItemDetailActivityViewModel? = null

    fun dismissDialog() {
        dismiss()
    }

    override fun getTitle(): String {
        return ""
    }


    override fun getContentLayoutId(): Int {
        return ItemDetailResources.layout.dialog_ship_detail
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to mActivity, so the dialog gets the same view model instance, and so the same
        // result, as the activity that opened it.
        itemDetailViewModel = ViewModelProviders.of(mActivity).get(ItemDetailActivityViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding = ShipDetailBindingBase.inflate(inflater, container, false)
        setDataBinding(binding)
        return dataBindingChecked.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing view model, result value or data gives a null itemDetail here, and the dialog
        // then closes.
        val itemDetail = (itemDetailViewModel?.itemDetailResult?.value as Resource<*>?)?.data as ItemDetail?
        val shipDetail = itemDetail?.shipDetail
        if (shipDetail == null) {
            dismiss()
            return
        }
        // Adapter for the section rows, attached to rv before the list is submitted below.
        val itemShipSectionAdapter = createFragmentBinding<ShipDetailSection, ViewDataBinding>(this, ItemDetailResources.layout.item_ship_section)
        dataBindingChecked.rv.adapter = itemShipSectionAdapter
        (itemDetailViewModel?.itemDetailResult?.value as Resource<*>?)?.data?.let { it as ItemDetail }?.shipDetail?.let { shipDetail ->
            dataBindingChecked.setDetail(shipDetail)
            itemShipSectionAdapter.submitList(shipDetail.shipDetailSections)

            /***
             * shipmentTime.texts[1] is shown only when it is not empty.
             *
             * shipmentTime color:
             * 1. shipmentTime.delayDesc not blank, use black
             * 2. shipmentTime.delayDesc blank, use gray
             */
            val shipTime: String = shipDetail.shipmentTime.texts?.getOrNull(1) ?: ""
            // For example, texts ["Ships", "3-5 days"] shows "3-5 days" built with
            // shipmentTime.color. A one-entry list, or an empty second entry, hides the subtitle
            // instead.
            if (shipTime.isEmpty()) {
                ViewUtils3.hide(dataBindingChecked.tvSubTitle)
            } else {
                ViewUtils3.show(dataBindingChecked.tvSubTitle)
                dataBindingChecked.tvSubTitle.text = ItemDetailTextUtils.buildHighlightedLabel(shipTime, shipDetail.shipmentTime.color)
            }
            // Applied even when the subtitle was hidden just above.
            dataBindingChecked.tvSubTitle.setTextColor(
                shipDetail.shipmentTime.delayDesc?.takeIf { it.isNotBlank() }?.let { ColorResolver.resolveColor(ItemDetailResources.color.base_txt_black_main) } ?: ColorResolver.resolveColor(ItemDetailResources.color.f_gray_mid)
            )

            // A non-blank delayDesc goes into tvFastDesc in place of the shipDesc pair handled
            // below.
            shipDetail.shipmentTime.delayDesc?.takeIf { it.isNotBlank() }?.let { text ->
                dataBindingChecked.tvFastDesc.text = SpannableStringBuilder().appendWithSpans(text)
                ViewUtils3.show(dataBindingChecked.tvFastDesc)
            } ?: kotlin.run {
                // Both shipDesc entries are needed; if either is missing or blank, tvFastDesc
                // keeps its layout state.
                val len = shipDetail.shipDesc.getOrNull(0)
                val desc = shipDetail.shipDesc.getOrNull(1)
                if (len.isNullOrBlank() || desc.isNullOrBlank()) {
                    return@run
                }
                ViewUtils3.show(dataBindingChecked.tvFastDesc)
                // The result is the first entry, then two spaces when a flag url is present, then
                // the second entry. For example, with len "Fast" the flag span later covers index
                // 4 to 5.
                dataBindingChecked.tvFastDesc.text = applyShipFlag(
                    SpannableStringBuilder().appendWithSpans(len),
                    dataBindingChecked.tvFastDesc, shipDetail.shipFlag
                ).appendWithSpans(desc)
            }
        }
        dataBindingChecked.tvConfirm.setOnClickListener { dismissDialog() }
    }

    /** Puts the ship flag's picture after [text] (on the first of the two spaces added here) once it has loaded. */
    private fun applyShipFlag(text: SpannableStringBuilder, view: TextView, flagUrl: String): SpannableStringBuilder {
        // With a blank url no spaces are added, so desc follows len directly.
        if (flagUrl.isBlank()) return text
        val start = text.length
        text.append("  ")
        Glide.with(view).asBitmap().load(flagUrl).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // Rebuilds from what the view shows at load time and assigns the result back, so
                // the span lands on the displayed text.
                val shown = SpannableStringBuilder(view.text)
                // Skips when the view's text has become too short to hold the two added spaces,
                // for example after other text was set in the meantime. It also skips a
                // zero-height bitmap, which would divide by zero below.
                if (shown.length < start + 2 || resource.height == 0) return
                // 14dp high, the width in proportion, as the detail's ship row shows it.
                val height = ViewUtils3.dp2px(14)
                // If dp2px(14) is 42, a 60x30 bitmap scales to 42*60/30 = 84 by 42 pixels. Integer
                // division truncates any fraction of the width.
                val bitmap = Bitmap.createScaledBitmap(resource, height * resource.width / resource.height, height, true)
                // Only the first of the two spaces becomes the picture, from start to start+1. The
                // second space stays as a gap before desc.
                shown.setSpan(ImageSpan(view.context, bitmap, ImageSpan.ALIGN_BASELINE), start, start + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                view.text = shown
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        return text
    }
}
