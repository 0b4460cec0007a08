/*
 * Shows price rows in a RecyclerView from the public items list of DataHolder entries. Each
 * entry's type picks the holder: TYPE_TOTAL gives TotalViewHolder, TYPE_PRICE gives
 * PairViewHolder, and every other type gives AmountViewHolder. AmountViewHolder uses the same
 * layout as the pair rows. Binding casts each entry's data to the form its holder expects, so
 * callers must fill items with a type and data that match. Nothing here notifies the RecyclerView
 * of changes to the list.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.AmountInfo

class PriceListAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * TYPE_TOTAL entries must carry String data and TYPE_PRICE entries a Pair<String, String>. All
     * others must carry AmountInfo. A mismatch fails at the casts in onBindViewHolder.
     */
    val items = ArrayList<DataHolder<*>>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AmountViewHolder) {
            // The whole DataHolder is passed on because bindAmount also reads its type and extra.
            holder.bindAmount(items[position] as DataHolder<AmountInfo>)
        } else if (holder is TotalViewHolder) {
            holder.bindTotal(items[position].data as String)
        } else if (holder is PairViewHolder) {
            val pair = items[position].data as Pair<String, String>
            holder.bindKeyValue(pair)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOTAL -> {
                TotalViewHolder(LayoutInflater.from(context).inflate(R.layout.item_price_total, parent, false))
            }

            TYPE_PRICE -> {
                PairViewHolder(
                    LayoutInflater.from(context).inflate(R.layout.item_payment_price, parent, false)
                )
            }

            else -> {
                // Covers TYPE_DEFAULT, TYPE_AMOUNT and any unknown type value.
                AmountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_price, parent, false))
            }
        }
    }

    class PairViewHolder(view: View) : BaseViewHolder4<PaymentPriceBinding>(view) {
        fun bindKeyValue(keyValue: Pair<String, String>) {
            binding.tvTitle.text = keyValue.first
            binding.tvValue.text = keyValue.second
        }
    }

    class AmountViewHolder(view: View) : BaseViewHolder4<PaymentPriceBinding>(view) {

        /**
         * The layout direction is read once, when the holder is created, and reused for every
         * bind.
         */
        val isRtl = AppContext.isRtl(itemView.context)

        @SuppressLint("SetTextI18n")
        fun bindAmount(dataHolder: DataHolder<AmountInfo>) {
            val data = dataHolder.data
            val type = dataHolder.type
            // Type 1 (TYPE_AMOUNT) shows the amount with a second amount, taken from extra when it
            // is an AmountInfo, in gray strikethrough parentheses.
            if (type == 1) {
                val extra = dataHolder.extra
                val small = (extra as? AmountInfo)
                val curmin = if (small != null) {
                    "${small.amountCur} "
                } else {
                    ""
                }
                val cur = data.amountCur
                // The extra is hidden when its toString starts with "0" or its amount equals this
                // one. With no extra, curmin is empty, so nothing is added whatever this flag is.
                val changed = !(small.toString().startsWith("0") || small?.amount == data.amount)
                val builder = SpannableStringBuilder()
                // In RTL the current amount comes first, and the spans cover only the bracket part
                // that follows. For extra "A" and data "B" the text is "B(A )". If nothing is
                // added, the spans are empty.
                if (isRtl) {
                    builder.append(cur)
                    val start = builder.length
                    if (!TextUtils.isEmpty(curmin) && changed) {
                        builder.append("($curmin)")
                    }
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextColorCompat.getColor(
                                itemView.context, R.color.f_gray_light
                            )
                        ), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        StrikethroughSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                } else {
                    // In LTR the bracket part and a space come first, and the spans cover 0 to
                    // start. For extra "A" and data "B" the text is "(A ) B", with "(A ) " gray
                    // and struck through.
                    if (!TextUtils.isEmpty(curmin) && changed) {
                        builder.append("($curmin) ")
                    }
                    val start = builder.length
                    builder.append(cur)
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextColorCompat.getColor(
                                itemView.context, R.color.f_gray_light
                            )
                        ), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(StrikethroughSpan(), 0, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                binding.tvTitle.text = data.title
                binding.tvValue.text = builder
            } else {
                // For other types the value is amountCur alone or, when there is a tip, the tip in
                // smaller gray text followed by amountCur.
                if (data.amountTip.isNullOrEmpty()) {
                    binding.tvValue.text = data.amountCur
                } else {
                    val builder = SpannableStringBuilder()
                    builder.append(data.amountTip)
                    builder.setSpan(
                        ForegroundColorSpan(
                            ContextColorCompat.getColor(itemView.context, R.color.f_gray_light)
                        ), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        RelativeSizeSpan(0.84615386f), 0, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    // The spans above are exclusive at their end, so the amount added here keeps
                    // the normal size and colour.
                    builder.append(data.amountCur)
                    binding.tvValue.text = builder
                }
                binding.tvTitle.text = data.title
            }
        }
    }

    class TotalViewHolder(view: View) : BaseViewHolder4<PriceTotalBinding>(view) {
        fun bindTotal(amountCur: String) {
            // The title is the localized "total" string with a colon after it.
            binding.tvTitle.text = "${itemView.context.getString(R.string.total)}:"
            binding.tvValue.text = amountCur
        }
    }

    companion object {
        /**
         * Only the literal 1 in bindAmount, which equals TYPE_AMOUNT, takes the strikethrough
         * branch. TYPE_DEFAULT rows use the tip-or-plain layout.
         */
        const val TYPE_DEFAULT = 0

        const val TYPE_AMOUNT = 1

        const val TYPE_TOTAL = 2

        const val TYPE_PRICE = 3
    }
}
