/*
 * Renders the FAQ section of an item detail page as a single-item adapter. onBindItem hides the
 * section when there is no item. Otherwise it rebuilds one inflated row per faq in the container,
 * logs faq_show and wires each row's click. onFaqClicked acts as an accordion: opening a row logs
 * faq_click with the faq id and closes every other row.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.item.ItemDetail
import com.brimeto.android.ui.home.ItemDetailFragmentYep

class FaqAdapter2(val fragment: ItemDetailFragmentYep) :
    SingleItemAdapter<ItemDetail, FaqAdapter2.FaqViewHolder>() {
    inner class FaqViewHolder(itemView: View) :
        BindingViewHolder7<ItemDetailFaqBinding>(itemView)

    override fun onBindItem(holder: FaqViewHolder, item: ItemDetail?) {
        /**
         * Rebinding the same ItemDetail instance is skipped, so the rows and their open states are
         * not rebuilt and faq_show is not logged again.
         */
        if (holder.binding.itemDetail != null && holder.binding.itemDetail === item) {
            return
        }
        /**
         * Clearing itemDetail ensures a later non-null item fails the identity check and binds
         * fully.
         */
        if (item == null) {
            holder.binding.faqLayout.hide()
            holder.binding.itemDetail = null
            return
        }
        holder.binding.faqLayout.visibility = View.VISIBLE
        fragment.addTraceEvent("faq_show", null)
        holder.binding.itemDetail = item
        /**
         * Old rows must be removed first, or each new item would add its rows below the previous
         * ones.
         */
        holder.binding.faqContainer.removeAllViews()
        val list = arrayListOf<FaqItemBinding>()
        item.faqs?.forEach { cellFaq ->
            val faq = FaqItemBinding.inflate(fragment.layoutInflater).also {
                it.faq = cellFaq
                holder.binding.faqContainer.addView(it.root)
            }
            list.add(faq)
        }
        /**
         * Listeners are attached after all rows exist, so every click handler sees the complete
         * list.
         */
        list.forEach { faqBinding ->
            faqBinding.clickArea.setOnClickListener {
                onFaqClicked(faqBinding, this,list, it)
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(ItemDetailResources.layout.item_item_detail_detail_faq, parent, false)
        view.applyFullSpan()
        return FaqViewHolder(view)
    }

    companion object {
        private fun onFaqClicked(
            faqBinding: FaqItemBinding,
            adapter: FaqAdapter2,
            list: List<FaqItemBinding>,
            it: View?
        ) {
            val cellFaq = faqBinding.faq ?: return
            // Toggles the row; refresh redraws it with the new state.
            cellFaq.active = !cellFaq.active
            faqBinding.refresh()
            // Only opening a row logs and collapses the others. For example, if A is open and B is
            // clicked, B becomes active and A is set inactive; clicking B again just closes B.
            if (cellFaq.active) {
                adapter.fragment.addTraceEvent(
                    "faq_click",
                    GsonHolder.getGson().toJson(mapOf("faq_id" to cellFaq.id))
                )
                list.forEach {
                    // Acts as continue and skips the clicked row itself.
                    if (it == faqBinding) return@forEach
                    it.faq?.let { faq ->
                        faq.active = false
                        it.refresh()
                    }
                }
            }
        }
    }
}
