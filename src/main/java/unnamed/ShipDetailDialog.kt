package unnamed

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.base.utils.appendWithSpans

/**
 * Bottom sheet that shows the ship detail of the item loaded by the host activity, read through
 * the activity's view model.
 */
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
        // Scoped to the host activity, so this reads the same item detail result the activity
        // already loaded.
        itemDetailViewModel = ViewModelProviders.of(mActivity).get(ItemDetailActivityViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var binding = ShipDetailBindingBase.inflate(inflater, container, false)
        setDataBinding(binding)
        return dataBindingChecked.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the result has no data or no shipDetail, the dialog closes at once rather than
        // showing empty content.
        val itemDetail = (itemDetailViewModel?.itemDetailResult?.value as Resource<*>?)?.data as ItemDetail?
        val shipDetail = itemDetail?.shipDetail
        if (shipDetail == null) {
            dismiss()
            return
        }
        // The adapter is attached before the data arrives, so the section list is empty until
        // submitList runs.
        val itemShipSectionAdapter = newFragmentBinding(this, ItemDetailResources.layout.item_ship_section)
        dataBindingChecked.sectionList.adapter = itemShipSectionAdapter
        (itemDetailViewModel?.itemDetailResult?.value as Resource<*>?)?.data?.let { it as ItemDetail }?.shipDetail?.let { shipDetail ->
            dataBindingChecked.bindShipDetail(shipDetail)
            itemShipSectionAdapter.submitList(shipDetail.shipDetailSections)

            /***
             * shipmentTime.texts[1] is shown only when it is not empty.
             *
             * shipmentTime color:
             * 1. shipmentTime.delayDesc not blank, use black
             * 2. shipmentTime.delayDesc blank, use gray
             */
            val shipTime: String = shipDetail.shipmentTime.texts.getOrNull(1) ?: ""
            // Only the second entry of texts is shown; a list with fewer than two entries hides
            // the view, like an empty string.
            if (shipTime.isEmpty()) {
                ViewUtils.gone(dataBindingChecked.shipmentTimeView)
            } else {
                ViewUtils.visible(dataBindingChecked.shipmentTimeView)
                dataBindingChecked.shipmentTimeView.text = ItemDetailTextUtils.buildHighlightedLabel(shipTime, shipDetail.shipmentTime.color)
            }
            dataBindingChecked.shipmentTimeView.setTextColor(
                shipDetail.shipmentTime.delayDesc?.takeIf { it.isNotBlank() }?.let { resolveColor(ItemDetailResources.color.base_txt_black_main) } ?: resolveColor(ItemDetailResources.color.f_gray_mid)
            )

            // A non-blank delayDesc takes this slot; otherwise the two shipDesc entries are shown
            // instead.
            shipDetail.shipmentTime.delayDesc?.takeIf { it.isNotBlank() }?.let { text ->
                dataBindingChecked.delayDescView.text = SpannableStringBuilder().appendWithSpans(text)
                ViewUtils.visible(dataBindingChecked.delayDescView)
            } ?: kotlin.run {
                // Both shipDesc entries are needed; if either is missing or blank, delayDescView
                // keeps its layout state.
                val len = shipDetail.shipDesc.getOrNull(0)
                val desc = shipDetail.shipDesc.getOrNull(1)
                if (len.isNullOrBlank() || desc.isNullOrBlank()) {
                    return@run
                }
                ViewUtils.visible(dataBindingChecked.delayDescView)
                // The flag is applied to the first part, then desc is appended after it.
                dataBindingChecked.delayDescView.text = ViewUtils.applyShipFlag(
                    SpannableStringBuilder().appendWithSpans(len),
                    dataBindingChecked.delayDescView, shipDetail.shipFlag
                ).appendWithSpans(desc)
            }
        }
        // Only reached with a shipDetail present, since the dialog dismisses itself earlier
        // otherwise.
        dataBindingChecked.closeView.setOnClickListener { dismissDialog() }
    }
}
