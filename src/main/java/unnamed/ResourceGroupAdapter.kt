/*
 * Adapter that always shows one full-width row of images, filled from liveData rather than from
 * bind calls. The single view holder is cached, and when created it starts observing liveData for
 * viewLifecycleOwner. Each update rebuilds the row's images and reports their ctm values, and a
 * tap passes the resource's client URL to onClickItem.
 */
package unnamed

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexResourceGroup
import com.bumptech.glide.Glide

/**
 * A card of resource images (a group of banners side by side): one holder that follows liveData,
 * each image opening its client_url.
 */
class ResourceGroupAdapter(
    val liveData: MutableLiveData<ZebraData<Any, FlexIndexResourceGroup>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    val onClickItem: (String?) -> Unit
) : RecyclerView.Adapter<ResourceGroupAdapter.ResourceGroupViewHolder>() {

    /**
     * Cached, so onCreateViewHolder keeps returning the same holder and only one liveData observer
     * is registered.
     */
    var holder: ResourceGroupViewHolder? = null

    override fun getItemCount(): Int = 1

    /**
     * Empty because the holder fills itself from liveData, not from the position.
     */
    override fun onBindViewHolder(holder: ResourceGroupViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceGroupViewHolder =
        holder ?: ResourceGroupViewHolder(LinearLayout(parent.context)).also {
            holder = it
        }

    inner class ResourceGroupViewHolder(private val row: LinearLayout) : RecyclerView.ViewHolder(row) {

        init {
            row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            row.applyFullSpan()
            // Registered once per holder creation. The observer is removed when viewLifecycleOwner
            // is destroyed.
            liveData.observe(viewLifecycleOwner) { bindData(it) }
        }

        // Each group row holds one image per resource, of equal width and the resource's height (dp).
        private fun bindData(data: ZebraData<Any, FlexIndexResourceGroup>?) {
            // Cleared first, so each new value replaces the previous images instead of adding to
            // them.
            row.removeAllViews()
            // Only the first group's slist is shown. A null value, list or slist gives an empty
            // row.
            val resources = data?.list?.firstOrNull()?.slist.orEmpty()
            for (resource in resources) {
                val image = ImageView(row.context)
                image.scaleType = ImageView.ScaleType.CENTER_CROP
                resource.background_color.parseColorOrNull()?.let { image.setBackgroundColor(it) }
                // Width 0 with weight 1 shares the row equally; for example, three resources each
                // take a third of it.
                row.addView(image, LinearLayout.LayoutParams(0, resource.height.dp, 1f))
                Glide.with(image).load(resource.img).into(image)
                image.setOnClickListener { onClickItem(resource.client_url) }
                // Reported on every rebuild, so each resource is exposed again whenever liveData
                // emits.
                ctmExposer?.expose(resource.ctm)
            }
        }
    }
}
