/*
 * Shows a bottom payment tip as a text line plus a row of small images, one image per entry in
 * BottomTipInfo.images. bind fills the text, then builds one image view per index inside clImages.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.pay.BottomTipInfo

class BottomTipViewHolder(parent: ViewGroup) :
    BaseViewHolder4<PaymentSafeTipBinding>(
        parent.inflater().inflate(TradeResIds.LayoutRes.trade_payment_safe_tip, parent, false)
    ) {
    fun bind(info: BottomTipInfo) {
        ViewUtils3.bindText(binding.tvTip, info.text)
        binding.clImages.layoutImages(itemView.context, 0,
            ViewGroup.LayoutParams.WRAP_CONTENT, 12f, 12f,
            info.images?.size ?: 0) {
            // this refers to the holder, and it is the image index passed in by layoutImages.
            createImageView(this,info, it)
        }
    }

    companion object {

        private fun createImageView(holder: BottomTipViewHolder,  info: BottomTipInfo,
                                    it: Int): View {
            return ImageView(holder.itemView.context).apply {
                // Each image gets a fixed 50x24 dp box, whatever the size of its source.
                layoutParams = ViewGroup.MarginLayoutParams(
                    DensityUtils.dpToPx(50f),
                    DensityUtils.dpToPx(24f)
                )
                // An index past the end of the list makes getOrNull return null, and that null is
                // still passed to the loader.
                ImageLoader2.loadImageWithDefaultPhoto(
                    holder.itemView.context, info.images?.getOrNull(it),
                    this
                )
            }
        }
    }

}
