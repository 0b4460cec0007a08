package unnamed

import com.bumptech.glide.Glide
import com.fd.mod.refund.model.ReturnInfo
import com.brimeto.android.FordealBaseActivity

class ReturnInfoViewHolder2(val activity : FordealBaseActivity, val binding: ReturnInfoBaseBinding):
    BaseBindingViewHolder<ReturnInfo, ReturnInfoBaseBinding>(binding) {
    override fun bind(item: ReturnInfo) {
        // This must run before setReturnInfo so the bound label already ends with the colon.
        item.shipmentNoKey?.apply {
            item.shipmentNoKey = "${this}:"
        }
        binding.setReturnInfo(item)
        item.logisticTicketImageUrl?.apply {
            Glide.with(binding.root.context).load(this).into(binding.ticketImage)
        }
        // Both ticket views open the same gallery; with no image URL, only the trace event fires.
        binding.ticketImage.setOnClickListener {
            showTicketImage(item.logisticTicketImageUrl)
        }
        binding.ticketImageButton.setOnClickListener {
            showTicketImage(item.logisticTicketImageUrl)
        }
        binding.logisticsNo.setOnClickListener {
            // Reads the value currently bound rather than the captured item.
            binding.getReturnInfo()?.logisticsNo.copyText()
        }
        binding.nearbyTap.setOnClickListener {
            openNearbyLink()
        }
        binding.nearbyButton.setOnClickListener {
            openNearbyLink()
        }
        binding.introButton.setOnClickListener {
            openIntroLink()
        }
        binding.introTap.setOnClickListener {
            openIntroLink()
        }
    }

    private fun openIntroLink(){
        // The route opens only when the link map has a "value" entry; the trace event is logged
        // either way.
        binding.getReturnInfo()?.instructLink?.get("value")?.run{
            RouteRegistry.resolvePath(this).open(activity)
        }
        activity.addTraceEvent("event_refund_detail_introsmsa_clicked")
    }

    private fun openNearbyLink(){
        binding.getReturnInfo()?.nearbyLink?.get("value")?.run{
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
