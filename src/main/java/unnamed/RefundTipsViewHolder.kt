package unnamed

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.refund.model.TipsContent
import com.brimeto.android.ui.common.BaseActivity

/**
 * The tips row at the top of the refund list: one line per header tip, then the policy link
 * (its key is the text, its value the page that a tap opens).
 */
class RefundTipsViewHolder(val activity: BaseActivity, val binding: RefundTipsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(tips: TipsContent) {
        val inflater = LayoutInflater.from(activity)
        binding.rootLayout.removeAllViews()
        tips.headerTips?.forEach { tip ->
            RefundListTipsItemBinding.inflateAttached(inflater, binding.rootLayout, true).tipsText.text = tip
        }
        tips.policyLink?.let { link ->
            val row = RefundListTipsItemBinding.inflateAttached(inflater, binding.rootLayout, true)
            row.tipsText.text = link.key
            row.root.setOnClickListener { RouteRegistry.resolvePath(link.value).navigate(activity) }
        }
        binding.setTipText(tips.headerTips?.joinToString("\n"))
    }
}
