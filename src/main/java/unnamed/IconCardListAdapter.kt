/*
 * Shows chat Items as cards, each with an icon and a title. The inner view holder binds its row
 * from the adapter's data and forwards row clicks to onItemClick, which callers set after
 * construction.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fd.mod.customservice.AppResources
import com.tencent.qcloud.tuikit.tuichat.bean.Item

/**
 * Starts with an empty list, so the item count is zero until data is supplied.
 */
class IconCardListAdapter(context: Context) : BaseDataAdapter<List<Item>>(context,ArrayList()) {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDataAdapter.BaseViewHolder2 {
        return IconCardViewHolder(inflater.inflate(AppResources.LayoutRes.message_icon_list_card_item, parent, false))
    }

    inner class IconCardViewHolder(itemView: View) : BaseDataAdapter.BindingViewHolder<IconCardItemBinding>(itemView) {
        override fun bind(position: Int) {
            val context = binding.root.context
            val item = data[position]
            binding.tvTitle.text = item.itemTitle
            ImageLoader2.loadImageSimple(context,  item.iconUrl, binding.ivIcon)
            // The listener captures the item bound at this position, so a later rebind replaces
            // it.
            binding.root.setOnClickListener {
                onItemClick?.invoke(it, item)
            }
        }
    }

    /**
     * This is read at click time, so setting it after binding still takes effect. While it is
     * null, clicks do nothing.
     */
    var onItemClick:((View,Item)->Unit)?=null
}
