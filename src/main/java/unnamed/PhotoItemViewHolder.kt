/*
 * Binds item info into a data-bound row; a tap opens the route in that info's client_url, and does
 * nothing while no info is bound.
 */
package unnamed

import android.view.View

class PhotoItemViewHolder(val binding: ItemPhotoBinding) :
    BaseViewHolder2(binding.root) {
    init {
        binding.root.setOnClickListener {
            onItemClick(it)
        }
    }

    private fun onItemClick(v: View) {
        binding.itemInfo?.run {
            RouteRegistry.resolvePath(client_url)
                .open(v.context)
        }
    }

    override fun bind(item: ItemInfoWrapper?) {
        binding.itemInfo = item?.itemInfoValue
        binding.executePendingBindings()
    }
}
