/*
 * Binds a resource banner into a RecyclerView row. Construction inflates item_me_banner and rounds
 * the image corners once. Each bind loads info.img with Glide and sends info.client_url to
 * onClickBanner when the image is tapped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.brimeto.android.model.ResourceBannerInfo

class BannerViewHolder2(parent: ViewGroup, val onClickBanner: (url: String) -> Unit) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_me_banner, parent, false)
) {
    private val bannerImage = itemView.findViewById<ImageView>(R.id.iv)!!

    init {
        clipToRoundRect(bannerImage, 4f)
    }

    fun bind(info: ResourceBannerInfo) {
        Glide.with(bannerImage).load(info.img).into(bannerImage)
        // The click listener is replaced on every bind, so a recycled holder reports the URL of
        // the item it shows now.
        bannerImage.setOnClickListener {
            onClickBanner(info.client_url)
        }
    }
}
