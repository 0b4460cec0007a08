/*
 * Binds one banner image into a row: it sizes the image from the width and height read from the
 * image string, loads it with Glide and forwards clicks with the banner's client URL.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.wallet.WalletResources
import com.brimeto.android.model.ResourceBannerInfo

class BannerViewHolder(
    parent: ViewGroup,
    val onClickBanner: (String) -> Unit,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(WalletResources.layout.item_wallet_banner, parent, false)
) {

    private val binding = ItemWalletBannerBinding.bind(itemView)
    private var bannerInfo: ResourceBannerInfo? = null
    private val bannerWidth = 343
    private val bannerHeight = 66

    init {
        ButtonStyler.setCornerRadius(binding.bannerImage, 6f)
    }

    fun bindBanner(info: ResourceBannerInfo) {
        // Layout is recomputed only when the banner changes; the image load and the click listener
        // below run on every bind.
        if (bannerInfo != info) {
            var height = bannerHeight
            val (imgWidth, imgHeight) = info.img.parseSuffixSize()
            if (imgWidth > 0 && imgHeight > 0) {
                // Scales the image height to a 343-wide banner with integer division, for example
                // 300*343/1029 = 100; results outside 1..342 keep the default height of 66.
                val itemHeight = imgHeight * bannerWidth / imgWidth
                if (itemHeight in 1 until bannerWidth) {
                    height = itemHeight
                }
            }
            var lp = binding.bannerImage.layoutParams as ConstraintLayout.LayoutParams
            lp.dimensionRatio = String.format("H,%s:%s", bannerWidth, height)
            binding.bannerImage.layoutParams = lp
        }

        Glide.with(binding.bannerImage.context)
            .load(info.img)
            .into(binding.bannerImage)

        binding.bannerImage.setOnClickListener {
            onClickBanner(info.client_url)
        }
    }

}
