package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.fd.lib.extension.setRichText
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.ConsolidationServiceAgreement

/**
 * The consolidation service agreement row: its rich text and a check mark. A missing selected flag
 * counts as selected (as the view model reads it); when the agreement is selectable a tap flips the
 * mark and reports the new state, which the page uses to enable its checkout button.
 */
class ConsolidationAgreementViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
    private val checkIcon: ImageView = view.findViewById<ImageView>(R.id.iv_check)!!
    private val agreementText: TextView = view.findViewById<TextView>(R.id.tv_agreement)!!

    fun bind(agreement: ConsolidationServiceAgreement?, listener: ((Boolean) -> Unit)?) {
        agreementText.setRichText(agreement?.content)
        var selected = agreement?.selected != false
        val selectable = agreement?.selectable != false
        showCheck(selected, selectable)
        itemView.setOnClickListener(if (!selectable) null else View.OnClickListener {
            selected = !selected
            showCheck(selected, true)
            listener?.invoke(selected)
        })
    }

    private fun showCheck(selected: Boolean, selectable: Boolean) {
        checkIcon.setImageResource(
            when {
                !selectable -> R.drawable.base_ic_checked_disable
                selected -> R.drawable.base_ic_checked
                else -> R.drawable.base_ic_unchecked
            }
        )
    }
}
