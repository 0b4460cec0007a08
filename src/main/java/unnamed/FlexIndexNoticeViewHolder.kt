/*
 * Shows up to several notices in one full-span row that stays hidden until it has data. The row
 * redraws from liveData for the lifetime of viewLifecycleOwner. A single notice fills the
 * container; several notices sit side by side with thin dividers between them. Each notice binds
 * its title, text and icon, sends its client_url through onClickNotice, and reports its ctm to
 * ctmExposer.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fd.lib.common.R
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.wall.FlexIndexNotice

class FlexIndexNoticeViewHolder(
    val liveData: MutableLiveData<ZebraData<Any, FlexIndexNotice>>,
    val viewLifecycleOwner: LifecycleOwner,
    val ctmExposer: CtmExposer?,
    parent: ViewGroup,
    val onClickNotice: (url: String?) -> Unit
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_wall_flex_index_notice_plus_v2, parent, false)
) {
    private val binding = FlexIndexNoticeBinding.bind(itemView)

    /**
     * All three sections start as GONE, so nothing shows until a non-empty list arrives.
     */
    init {
        itemView.applyFullSpan()
        binding.container.clipToRoundRect(6f)
        binding.divider.visibility = View.GONE
        binding.container.visibility = View.GONE
        binding.footer.visibility = View.GONE
        liveData.observe(viewLifecycleOwner) {
            bindData(it)
        }
    }

    private fun addDivider() {
        val divider = View(itemView.context)
        divider.setBackgroundColor(androidx.core.content.ContextCompat.getColor(itemView.context, R.color.base_divider))
        // The width comes from 0.5f.dp and the height -1 is MATCH_PARENT, so the divider spans the
        // container height minus the 6dp top and bottom margins.
        val vLp = LinearLayout.LayoutParams(0.5f.dp, -1)
        vLp.topMargin = 6f.dp
        vLp.bottomMargin = 6f.dp
        binding.container.addView(divider, vLp)
    }

    fun bindData(data: ZebraData<Any, FlexIndexNotice>?) {
        // A null data object or a null list returns early and leaves the current visibility and
        // children as they are.
        val dataList = data?.list ?: return
        if (dataList.isEmpty()) {
            binding.run {
                divider.visibility = View.GONE
                container.visibility = View.GONE
                footer.visibility = View.GONE
            }
            return
        }
        binding.run {
            divider.visibility = View.VISIBLE
            container.visibility = View.VISIBLE
            footer.visibility = View.VISIBLE
        }

        val layoutInflater = LayoutInflater.from(itemView.context)
        // Old children are cleared first, so repeated updates do not stack up notice views.
        binding.container.removeAllViews()
        if (dataList.size == 1) {
            val itemBinding = FlexNoticeSingleBinding.inflate(layoutInflater)
            val vLp = LinearLayout.LayoutParams(-1, -1)
            binding.container.addView(itemBinding.root, vLp)

            bindNotice(
                dataList.getOrNull(0),
                itemBinding.root,
                itemBinding.title,
                itemBinding.text,
                itemBinding.icon
            )
        } else {
            dataList.forEachIndexed { index, it ->
                if (index != 0) {
                    addDivider()
                }
                val itemBinding = FlexNoticeItemBinding.inflate(layoutInflater)
                // Two notices get centred text; three or more get start-aligned text.
                if (dataList.size == 2) {
                    itemBinding.title.textAlignment = View.TEXT_ALIGNMENT_GRAVITY
                    itemBinding.title.setGravity(Gravity.CENTER)
                    itemBinding.text.setGravity(Gravity.CENTER)
                } else {
                    itemBinding.title.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
                    itemBinding.title.setGravity(Gravity.START)
                    itemBinding.text.setGravity(Gravity.START)
                }
                val vLp = LinearLayout.LayoutParams(-1, -1)
                // Each item gets the same weight of 1, so the items share the container evenly.
                vLp.weight = 1f
                binding.container.addView(itemBinding.root, vLp)

                bindNotice(
                    it,
                    itemBinding.root,
                    itemBinding.title,
                    itemBinding.text,
                    itemBinding.icon
                )
            }
        }
    }

    private fun bindNotice(
        notice: FlexIndexNotice?,
        root: ConstraintLayout,
        title: TextView,
        text: TextView,
        icon: ImageView
    ) {
        title.text = notice?.title
        text.text = notice?.text
        Glide.with(icon).load(notice?.right_icon).into(icon)
        // The click uses setOnThrottledClickListener with a 1000L interval. A null notice forwards
        // a null url.
        root.setOnThrottledClickListener(1000L) {
            onClickNotice(notice?.client_url)
        }
        // This runs on every bind, so each liveData update reports every notice's ctm again.
        ctmExposer?.expose(notice?.ctm)
    }
}
