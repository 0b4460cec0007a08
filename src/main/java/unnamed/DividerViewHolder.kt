/*
 * Inflates the common divider layout and styles it once at construction. Its defaults are the
 * shared divider color, 0.5dp converted to pixels, and zero horizontal margin.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fd.lib.common.CommonResources

class DividerViewHolder(
    parent: ViewGroup,
    @ColorValue color: Int = ColorResolver.resolve(CommonResources.color.divider),
    heightPx: Int = DensityUtils.dpToPx(0.5f),
    marginHorizontalPx: Int = DEFAULT_MARGIN_HORIZONTAL,
) : RecyclerView.ViewHolder(
    LayoutInflater
        .from(parent.context)
        .inflate(CommonResources.layout.item_common_divider, parent, false)
) {
    val binding = ItemCommonDividerBinding.bind(itemView)

    init {
        itemView.applyFullSpan()
        binding.divider.setBackgroundColor(color)
        // The cast requires the divider's params in the inflated layout to support margins,
        // otherwise it throws ClassCastException. Reassigning lp afterwards applies the new size.
        val lp = binding.divider.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = heightPx
        lp.marginStart = marginHorizontalPx
        lp.marginEnd = marginHorizontalPx
        binding.divider.layoutParams = lp
    }

    companion object {
        private const val DEFAULT_MARGIN_HORIZONTAL = 0
    }
}
