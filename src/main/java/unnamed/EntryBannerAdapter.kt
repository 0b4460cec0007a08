/*
 * A one-item adapter for a header that holds a throttled search bar and up to two banner images.
 * Its single BannerViewHolder is created once and cached. The holder starts observing entryBanner
 * when it is built, so each emission rebinds the images and their click targets, and
 * onBindViewHolder stays empty.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.brimeto.android.R
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexResource

class EntryBannerAdapter(
    val entryBanner: LiveData<ZebraData<Any, FlexIndexResource>>,
    val viewLifecycleOwner: LifecycleHolder,
    val onClickSearch: (View) -> Unit
) : RecyclerView.Adapter<EntryBannerAdapter.BannerViewHolder>() {

    /**
     * Cached row; onCreateViewHolder returns it instead of building a second holder.
     */
    var holder: BannerViewHolder? = null

    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BannerViewHolder {
        // Reusing the cached holder also avoids adding another entryBanner observer, since each
        // new holder registers one in init.
        val h = holder
        return if (h == null) {
            val newH = BannerViewHolder(parent)
            holder = newH
            newH
        } else {
            h
        }
    }

    inner class BannerViewHolder(
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_yep_home_top, parent, false)
    ) {
        val binding = EntryBannerBinding.bind(itemView)
        init {
            // Makes the header take the full width of the row.
            itemView.applyFullSpan()
            binding.searchBar.setOnThrottledClickListener(1000L, onClickSearch)
            // The observer lives as long as viewLifecycleOwner, and every emission calls bindList.
            entryBanner.observe(viewLifecycleOwner) { bindList(it) }
        }

        fun bindList(data: ZebraData<Any, FlexIndexResource>?) {
            // If the data or its list is null, the method returns early and the images from the
            // previous emission stay.
            val dataList = data?.list ?: return
            // Index 0 fills the first banner and index 1 fills the second. With a one-element
            // list, the second image and its click target keep whatever they held before.
            dataList.getOrNull(0)?.let { resource ->
                Glide.with(binding.firstBannerImage).load(resource.img)
                    .into(binding.firstBannerImage)
                binding.firstBannerImage.setOnThrottledClickListener(1000L) {
                    val client = resource.client_url
                    // Resolves the resource's client_url and opens the result with the row's
                    // context.
                    RouteRegistry.resolvePath(client).open(itemView.context)
                }
            }
            dataList.getOrNull(1)?.let { resource ->
                Glide.with(binding.secondBannerImage).load(resource.img)
                    .into(binding.secondBannerImage)
                binding.secondBannerImage.setOnThrottledClickListener(1000L) {
                    val client = resource.client_url
                    RouteRegistry.resolvePath(client).open(itemView.context)
                }
            }
        }
    }
}
