package unnamed

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.fd.mod.refund.model.HistoryInfo
import com.google.android.flexbox.FlexboxLayout

class RefundHistoryViewHolder(val activity: Activity, val binding: RefundHistoryBinding) : BaseBindingViewHolder<HistoryInfo, RefundHistoryBinding>(binding) {

    override fun bind(item: HistoryInfo) {
        binding.item = item
        binding.tvDesc.setClickableText(activity, item.desc, null)

        // Holders are reused, so thumbnails from an earlier bind are removed before new ones are
        // added.
        binding.imageContainer.removeAllViews()
        if (!item.images.isNullOrEmpty()) {
            val context = binding.root.context
            item.images!!.forEachIndexed { index, url ->
                val view = ImageView(context).apply {
                    setBackgroundColor(context.resources.getColor(R.color.bg_gray))
                    // Each thumbnail gets the full image list plus its own index.
                    bindImageClick(item.images, index)
                    Glide.with(context)
                        .load(url)
                        .into(this)
                }
                // Every thumbnail is a 64 dp square, converted to pixels for the current display.
                val height = dpToPx(64)
                val lp = FlexboxLayout.LayoutParams(height, height)
                binding.imageContainer.addView(view, lp)
            }
        }
    }

}
