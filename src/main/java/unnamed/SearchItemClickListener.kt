package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.fd.mod.search.R

/**
 * The Yep search page's result list: one card per item (image, title, price); a tap hands the
 * item's client_url to onItemClick.
 */
class SearchItemClickListener(private val onItemClick: (String) -> Unit) :
    BaseBindingAdapter<ItemInfoWrapper, ItemSearchResultYepBinding>(ItemDiffCallback()) {

    override fun createBinding(parent: ViewGroup): ItemSearchResultYepBinding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_search_result_yep, parent, false)

    override fun bindItem(binding: ItemSearchResultYepBinding, item: ItemInfoWrapper, position: Int) {
        val info = item.itemInfoValue
        Glide.with(binding.image).load(info.display_image).into(binding.image)
        binding.title.text = info.title
        binding.price.text = info.display_discount_price
        binding.root.setOnClickListener { onItemClick(info.client_url) }
    }
}
