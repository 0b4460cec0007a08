/*
 * Row for one pickup point in a selection list. bind shows the check mark, icon, name, address,
 * distance and expandable opening-hours rows, and routes row clicks and expand toggles to
 * callbacks. Expansion is not stored here. The caller passes isExpanded, receives the toggled
 * value through onExpandChanged, and is expected to rebind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fd.mod.trade.R
import com.brimeto.android.model.address.PickupPoint

class PickupPointViewHolder(
    parent: ViewGroup,
    private val onItemClick: (PickupPoint) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.item_select_pickup_point,
        parent,
        false
    )
) {
    private val binding = ItemSelectPickupPointBinding.bind(itemView)
    /**
     * The inflater is created on first use, when a point with opening hours is bound.
     */
    private val inflater by lazy { LayoutInflater.from(parent.context) }

    /**
     * Styling is applied once per holder rather than on every bind.
     */
    init {
        binding.tvAddress.setTextWeight(600, true)
        binding.ivIcon.clipToRoundRect(4f)
    }

    fun bind(
        point: PickupPoint,
        isSelected: Boolean,
        isExpanded: Boolean,
        onExpandChanged: (Boolean) -> Unit
    ) {
        binding.ivCheck.setImageResource(
            if (isSelected) R.drawable.ic_pickup_check_true else R.drawable.ic_pickup_check_false
        )

        binding.llOpeningHours.isVisible = isExpanded
        binding.ivExpandArrow.setImageResource(
            if (isExpanded) R.drawable.ic_pickup_expand_arrow_up else R.drawable.ic_pickup_expand_arrow_down
        )

        // A null or empty icon hides the view. Otherwise the view is shown again, since a recycled
        // holder may have hidden it.
        if (point.icon.isNullOrEmpty()) {
            binding.ivIcon.isVisible = false
        } else {
            binding.ivIcon.isVisible = true
            Glide.with(binding.ivIcon).load(point.icon).into(binding.ivIcon)
        }

        binding.tvName.text = point.name ?: ""
        binding.tvAddress.text = point.location?.streetAddress ?: ""
        binding.tvDistance.text = point.distance?.display ?: ""

        // Rows from the previously bound point are removed first. Recycled holders would otherwise
        // accumulate hours from several points.
        binding.llOpeningHours.removeAllViews()
        point.bizHoursList?.forEach { time ->
            val row = inflater.inflate(
                R.layout.item_pickup_opening_hours_row,
                binding.llOpeningHours,
                false
            )
            // The row layout must contain tv_day and tv_hours, or the non-null assertion throws.
            // Missing values show as empty text.
            row.findViewById<TextView>(R.id.tv_day)!!.text = time.dayOfWeek ?: ""
            row.findViewById<TextView>(R.id.tv_hours)!!.text = time.timeRange ?: ""
            binding.llOpeningHours.addView(
                row,
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }

        // Listeners are replaced on every bind, so they capture the current point and expansion
        // state.
        itemView.setOnClickListener {
            onItemClick(point)
        }
        binding.layoutExpand.setOnClickListener {
            onExpandChanged(!isExpanded)
        }
    }
}
