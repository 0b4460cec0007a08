/*
 * Fills one withdrawal timeline row from its adapter item, and RecyclerView reuses it for item
 * after item. bind resets every view it touches on each call, rebuilds the photo strip, and routes
 * taps on photos and on the result link to the callbacks given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.model.AdapterItem
import com.fd.mod.balance.model.TransactionDetailData
import com.fd.mod.wallet.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One node of the withdrawal timeline: status, time, details and the result photos. The
 * decoration draws the dot and line beside it.
 */
class WithdrawImageViewHolder(
    parent: ViewGroup,
    private val onClickPhoto: (ArrayList<String>, Int) -> Unit,
    private val onClickResultLink: (String) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_transaction_detail_withdraw_image, parent, false)
) {
    private val binding = ItemTransactionDetailWithdrawImageBinding.bind(itemView)

    fun bind(checkWallet: Boolean?, item: AdapterItem) {
        // An item whose viewData is not a status entry returns here, leaving whatever the recycled
        // row last showed.
        val info = item.viewData as? TransactionDetailData.WithdrawStatusInfo ?: return
        binding.statusText.text = info.statusDesc
        binding.statusText.isEnabled = info.valid
        // statusTime is read as epoch milliseconds; 0 or less leaves the time empty and hidden.
        binding.timeText.text = if (info.statusTime > 0) {
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(info.statusTime))
        } else ""
        binding.timeText.visibility = if (info.statusTime > 0) View.VISIBLE else View.GONE
        binding.descText.text = info.moreDesc
        binding.descText.visibility = if (info.moreDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        val images = info.resultImage.orEmpty()
        // A recycled row still holds the previous item's photos, so they are removed before new
        // ones are added; without this they would pile up.
        binding.imageContainer.removeAllViews()
        binding.imageContainer.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        val size = itemView.resources.getDimensionPixelSize(R.dimen.withdraw_result_image_size)
        images.forEachIndexed { index, url ->
            val image = ImageView(itemView.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            // The gap after each photo is an eighth of its side, so a 64 px size gives an 8 px
            // margin.
            image.layoutParams = LinearLayout.LayoutParams(size, size).apply { marginEnd = size / 8 }
            // Each tap passes a fresh copy of all photo URLs plus the tapped index.
            image.setOnClickListener { onClickPhoto(ArrayList(images), index) }
            Glide.with(image).load(url).into(image)
            binding.imageContainer.addView(image)
        }
        // The result link (contact) shows when the server gives one; the wallet hint shows on
        // the last reached node of a successful withdrawal when the detail asks for it.
        val link = info.resultV2
        binding.linkText.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.walletHint.visibility =
            if (checkWallet == true && item.lastValid && info.success) View.VISIBLE else View.GONE
        // The listener uses the link captured by this bind call, so a recycled row opens only its
        // current item's link.
        binding.linkText.setOnClickListener { if (!link.isNullOrEmpty()) onClickResultLink(link) }
    }
}
