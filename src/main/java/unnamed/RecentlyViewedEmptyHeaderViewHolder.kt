/*
 * View holder for the header shown when no recently viewed items exist; it inflates its layout,
 * marks the item view through ViewUtils.markFullSpan and forwards go-shopping button clicks to the
 * callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.usersettings.R
import com.brimeto.android.util.ViewUtils

/**
 * 最近游览数量为0时的顶部标题栏 ui 控制 viewHolder
 */
class RecentlyViewedEmptyHeaderViewHolder(parent: ViewGroup, private val goShoppingCallback: () -> Unit) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_recently_viewed_empty_header, parent, false)
    ) {

    private val binding: EmptyHeaderBinding = EmptyHeaderBinding.bind(itemView)

    /**
     * Does nothing; all setup happens once in init.
     */
    fun onBind() {
    }

    init {
        ViewUtils.markFullSpan(itemView)
        binding.goShoppingButton.setOnClickListener {
            goShoppingCallback()
        }
    }
}
