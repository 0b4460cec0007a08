package unnamed

import com.bumptech.glide.Glide
import com.fd.mod.refund.model.ReturnInfo
import com.brimeto.android.FordealBaseActivity

class ReturnInfoViewHolder2(val activity : FordealBaseActivity, val binding: ReturnInfoBaseBinding):
    BaseBindingViewHolder<ReturnInfo, ReturnInfoBaseBinding>(binding) {
    override fun bind(item: ReturnInfo) {
        // This must run before setReturnInfo so the bound label already ends with the colon. A key
        // that ends with it already, as after an earlier bind of this item, is kept.
        item.shipmentNoKey?.takeUnless { it.endsWith(":") }?.apply {
            item.shipmentNoKey = "${this}:"
        }
        binding.setInfo(item)
        // With no URL, Glide clears the image that an earlier item left in the view.
        Glide.with(binding.root.context).load(item.logisticTicketImageUrl).into(binding.ivSmsaCard)
        // Both ticket views open the same gallery; with no image URL, only the trace event fires.
        binding.ivSmsaCard.setOnClickListener {
            showTicketImage(item.logisticTicketImageUrl)
        }
        binding.llCheck.setOnClickListener {
            showTicketImage(item.logisticTicketImageUrl)
        }
        binding.tvLogisticsNo.setOnClickListener {
            // Reads the value currently bound rather than the captured item.
            ClipboardUtil.copyText(binding.getInfo()?.logisticsNo)
        }
        binding.tvNearbyLink.setOnClickListener {
            openNearbyLink()
        }
        binding.ivLocation.setOnClickListener {
            openNearbyLink()
        }
        binding.ivHelp.setOnClickListener {
            openIntroLink()
        }
        binding.tvInstructLink.setOnClickListener {
            openIntroLink()
        }
    }

    private fun openIntroLink(){
        // The route opens only when the link map has a "value" entry; the trace event is logged
        // either way.
        binding.getInfo()?.instructLink?.get("value")?.run{
            RouteRegistry.resolvePath(this).open(activity)
        }
        activity.addTraceEvent("event_refund_detail_introsmsa_clicked")
    }

    private fun openNearbyLink(){
        binding.getInfo()?.nearbyLink?.get("value")?.run{
            RouteRegistry.resolvePath(this).open(activity)
        }
        activity.addTraceEvent("event_refund_detail_nearbysmsa_clicked")
    }

    private fun showTicketImage(imgUrl : String?){
        activity.addTraceEvent("event_refund_detail_waybillview_clicked")
        imgUrl?.apply {
            // Opens a one-image gallery starting at index 0.
            activity.openImageGallery(listOf(this), 0)
        }
    }
}
