/*
 * Fills a header row with an optional icon, loaded with Glide, and a title; the row goes through
 * ViewUtils.markFullSpan when the holder is created.
 */
package unnamed

import android.view.View

import com.bumptech.glide.Glide
import com.brimeto.android.util.ViewUtils

class HeaderViewHolder(view: View) : BindingViewHolder7<ProductsHeaderBinding>(view) {
    init {
        ViewUtils.markFullSpan(itemView)
    }

    fun bindHeader(data: InspiredProductHeader?) {
        // Without an icon, no load runs, so the image view keeps whatever it showed before.
        data?.icon?.let {
            Glide.with(itemView).load(it).into(binding.headerIcon)
        }
        binding.headerTitle.setText(data?.text)
    }
}
