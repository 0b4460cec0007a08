/*
 * Shows stored payment cards and an add-card row in a RecyclerView, choosing each row's kind from
 * its DataHolder's type. The adapter holds the selected StoredMethod. Tapping a card that is not
 * already selected goes through updateSelectedMethod, which notifies onSelectionChanged and
 * rebinds every row, so cards whose id matches the selection show the checked icon. Callers fill
 * items directly, and the adapter sends no notification when the list changes.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.StoredMethod

import java.util.Objects

class PaymentCardAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<DataHolder<*>>()
    var selectedMethod: StoredMethod? = null
    var onAddCardClick: ((View) -> Unit)? = null
    var onSelectionChanged: ((StoredMethod?) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // The type must be TYPE_CARD or TYPE_ADD_CARD; any other value makes onCreateViewHolder
        // fail.
        return items[position].type
    }

    // MARK: 提供更新selectedMethod的方法
    fun updateSelectedMethod(method: StoredMethod?) {
        this.selectedMethod = method
        // The callback fires before the rows rebind, and it also fires when null is passed, after
        // which each card compares its id against null.
        onSelectionChanged?.invoke(method)
        // A full refresh is needed because the previously checked card must also rebind to show
        // the unchecked icon.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardViewHolder -> {
                // A CardViewHolder exists only for TYPE_CARD rows, so this row's data is cast to
                // StoredMethod; a DataHolder carrying other data throws ClassCastException.
                val method: StoredMethod = items[position].data as StoredMethod
                holder.bindCard(method)
            }

            is ClickableViewHolder -> {
                // The callback current at bind time is captured, so a callback assigned later
                // reaches a row only after that row rebinds.
                holder.setClickListener(onAddCardClick)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_CARD) {
            return CardViewHolder(
                Objects.requireNonNull(
                    inflater.inflate(
                        TradeResIds.LayoutRes.item_payment_card,
                        parent,
                        false
                    )
                )
            )
        } else if (viewType == TYPE_ADD_CARD) {
            return ClickableViewHolder(
                Objects.requireNonNull(
                    inflater.inflate(
                        TradeResIds.LayoutRes.item_add_payment_card,
                        parent,
                        false
                    )
                )
            )
        } else {
            Preconditions7.fail("error type")
        }
    }

    companion object {
        const val TYPE_CARD = 1
        const val TYPE_ADD_CARD = 2
    }

    inner class CardViewHolder(val cardView: View) : BindingViewHolder6<ItemPaymentCardBinding>(cardView) {

        @SuppressLint("SetTextI18n")
        fun bindCard(method: StoredMethod) {
            binding.tvCardNumber.text = "**** **** **** " + method.lastFour

            // Ids are compared rather than objects, so a different StoredMethod instance with the
            // selected id still shows as checked.
            if (method?.id == selectedMethod?.id) {
                binding.ivCheck.setImageResource(TradeResIds.DrawableRes.base_ic_checked)
            } else {
                binding.ivCheck.setImageResource(TradeResIds.DrawableRes.base_ic_unchecked)
            }

            itemView.setOnClickListener {
                onCardClick(this@PaymentCardAdapter, method, it)
            }
        }

        // MARK: - 点击卡片后，更新当前选中的method并刷新所有item
        private fun onCardClick(adapter: PaymentCardAdapter, method: StoredMethod, view: View) {
            // Tapping the card that is already selected does nothing: onSelectionChanged is not
            // fired again and no refresh happens.
            if (adapter.selectedMethod?.id == method.id) {
                return
            }

            adapter.updateSelectedMethod(method)
        }
    }
}
