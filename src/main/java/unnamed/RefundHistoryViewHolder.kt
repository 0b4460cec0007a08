/*
 * Binds one refund history entry into a list row: its read state, the poster and formatted time as
 * one line, and a wrapping row of image thumbnails. Tapping the row opens the
 * refund_negoti_history route for the activity's reverse number and reports the click. It then
 * marks both the bound item and the binding as read on a later UI pass.
 */
package unnamed

import com.fd.mod.refund.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.fd.mod.refund.detail.RefundDetailActivity
import com.fd.mod.refund.model.HistoryInfo
import com.google.android.flexbox.FlexboxLayout
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 退货历史
 */
class RefundHistoryViewHolder(val activity: RefundDetailActivity, val binding: RefundHistoryItemBinding) :
    BaseBindingViewHolder<HistoryInfo?, RefundHistoryItemBinding>(binding) {

    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

    init {
        binding.root.setOnClickListener {
            Router.resolvePath("refund_negoti_history?reverseNo=${activity.getReverseNo()}").open(activity)
            activity.trackHistoryClick()
            binding.root.post {
                binding.item?.let {
                    it.isRead = true
                    binding.read = true
                }
            }
        }
    }

    override fun bind(item: HistoryInfo?) {
        // A null item counts as read. The early return that follows then leaves the previous
        // item's text and images in place.
        binding.read = item?.isRead ?: true
        binding.item = item
        item ?: return

        // 时间
        binding.infoText.text = "${item.postBy ?: ""} ${item.time?.let { dateFormat.format(Date(it.time)) } ?: ""}"

        // Views are cleared first because a reused row would otherwise keep the previous item's
        // images. Each url then gets a 64dp square view, with the whole list and its own index
        // passed to onImageClick.
        binding.imageContainer.apply {
            removeAllViews()
            item.images?.takeIf { it.isNotEmpty() }?.let { images ->
                val context = binding.root.context
                images.forEachIndexed { index, url ->
                    val imageView = ImageView(context)
                    imageView.setBackgroundColor(context.resources.getColor(R.color.bg_gray))
                    imageView.onImageClick(images, index)
                    Glide.with(context).load(url).into(imageView)
                    addView(
                        imageView, FlexboxLayout.LayoutParams(64.dpToPx(), 64.dpToPx())
                    )
                }
            }
        }
    }
}
