/*
 * Shows one banner in a card whose views are built in code and filled from LiveData rather than by
 * the adapter. init observes liveData for as long as viewLifecycleOwner lives. Every emission runs
 * bindData, which either hides the card or shows the first banner in the list.
 */
package unnamed

import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexCommonBanner
import com.bumptech.glide.Glide

/**
 * The home's banner card: follows liveData and shows its first banner, with the banner's margins
 * and background colour; a tap opens the banner's client_url.
 */
class FlexCommonBannerHolder(
    val liveData: MutableLiveData<ZebraData<Any, FlexCommonBanner>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    parent: ViewGroup,
    val onClickBanner: (String?) -> Unit
) : RecyclerView.ViewHolder(FrameLayout(parent.context)) {

    private val container = itemView as FrameLayout
    private val image = ImageView(parent.context)

    init {
        // The FrameLayout is created here, so it gets its full-width, content-height params here
        // too.
        container.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With adjustViewBounds and a WRAP_CONTENT height, the image's height follows its aspect
        // ratio at full width.
        image.adjustViewBounds = true
        image.scaleType = ImageView.ScaleType.FIT_CENTER
        container.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        container.applyFullSpan()
        liveData.observe(viewLifecycleOwner) { bindData(it) }
    }

    private fun bindData(data: ZebraData<Any, FlexCommonBanner>?) {
        val banner = data?.list?.firstOrNull()
        // Without a banner the card takes no room.
        if (banner == null) {
            container.visibility = android.view.View.GONE
            return
        }
        // Made visible again, since an earlier emission may have hidden it. Null margins then
        // count as 0, and a left_margin of 12 is passed as 12.dp.
        container.visibility = android.view.View.VISIBLE
        (image.layoutParams as FrameLayout.LayoutParams).setMargins(
            (banner.left_margin ?: 0).dp, 0, (banner.right_margin ?: 0).dp, (banner.bottom_margin ?: 0).dp
        )
        // A null from parseColorOrNull leaves the background as it was.
        banner.bg_color.parseColorOrNull()?.let { container.setBackgroundColor(it) }
        Glide.with(image).load(banner.img).into(image)
        image.setOnClickListener { onClickBanner(banner.client_url) }
        // Exposure is reported again on every emission that carries a banner.
        ctmExposer?.expose(banner.ctm)
    }
}
