/*
 * Shows a single FAQ block in a RecyclerView. The one view holder subscribes to faqList when
 * created and rebuilds its rows from each value it receives, so binding by position does nothing.
 * Each row shows a FAQ's content and, on a throttled click, opens its client_url through
 * RouteRegistry.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.brimeto.android.R
import com.brimeto.android.model.ZebraData
import com.brimeto.android.model.home.YepHomeFaqInfo

class FaqAdapter(
    val faqList: LiveData<ZebraData<Any, YepHomeFaqInfo>>,
    val viewLifecycleOwner: LifecycleOwner
) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

    // 缓存ViewHolder
    var cachedHolder: FaqViewHolder? = null

    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        // The first holder created is stored and returned for every later create call.
        return cachedHolder ?: FaqViewHolder(parent).also { cachedHolder = it }
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // 空实现 因为只有一个FAQ item 不需要重复绑定
    }

    class FaqChangeObserver(
        private val function: (ZebraData<Any, YepHomeFaqInfo>?) -> Unit,
    ) : ValueObserver<ZebraData<Any, YepHomeFaqInfo>>
    {
        override fun onChanged(o: ZebraData<Any, YepHomeFaqInfo>?) = function(o)
    }

    inner class FaqViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_yep_home_faq, parent, false)
    ) {
        val binding = FaqBinding.bind(itemView)

        init {
            applyFullSpan(itemView)
            // 标题样式
            binding.tvTitle.setTextWeight(600, italic = true)

            // Passes faqList.k the viewLifecycleOwner and an observer that forwards each value to
            // bindFaqs on this holder.
            faqList.k(viewLifecycleOwner, FaqChangeObserver({ data ->
                dispatchData(this@FaqViewHolder, data)
            }))
        }

        private fun dispatchData(holder: FaqViewHolder, data: ZebraData<Any, YepHomeFaqInfo>?) {
            holder.bindFaqs(data)

        }

        fun bindFaqs(data: ZebraData<Any, YepHomeFaqInfo>?)
        {
            // A null value or null list returns early and leaves the current rows in place.
            // Otherwise the rows are cleared first, so repeated values do not stack rows.
            val list = data?.list ?: return
            binding.container.removeAllViews()
            list.forEach { faq ->
                val rowView: View = LayoutInflater.from(itemView.context)
                    .inflate(R.layout.item_yep_home_faq_row, binding.container, false)
                binding.container.addView(rowView)
                val rowBinding = ItemYepHomeFaqRowBinding.bindView(rowView)
                rowBinding.faqText.text = faq.content
                // 1000 is passed as the throttle interval, and the route opens with the holder's
                // context.
                rowView.setOnThrottledClickListener(1000) {
                    RouteRegistry.resolvePath(faq.client_url)
                        .open(this@FaqViewHolder.itemView.context)
                }
            }


        }
    }
}
