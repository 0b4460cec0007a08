/*
 * Drives the installment list from one list of typed items, where each item's type picks the
 * holder. Type 1 creates the info holder, which the adapter also keeps so the buyer's fields can
 * be checked later. Type 3 creates the plan rows, and any other type a plain hint text. Clicking a
 * plan row stores its position in selectedPosition, redraws the old and the new row and reports
 * the position through onItemSelected. The screen then reads selectedIndex and
 * isInfoAndPlanSelected from that shared state.
 */
package unnamed

import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.R
import com.fd.mod.trade.model.DataHolder
import com.fd.mod.trade.model.pay.InstallmentPlan
import com.fd.mod.trade.model.pay.PaymentAddress

/**
 * The Oney installment page's list: the buyer's name, phone and email (type 1, filled from the
 * cashier's payment address), the hint of step 2 (type 2) and the plans (type 3), of which one is checked.
 */
class InstallmentAdapter2 : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Filled by the caller; each item's type becomes the view type, and its data is what the row
     * binds.
     */
    val items = ArrayList<DataHolder<*>>()
    var onItemSelected: ((Int) -> Unit)? = null
    var onEditClick: (() -> Unit)? = null
    var infoHolder: InfoHolder? = null
        private set
    /**
     * Adapter position of the checked plan row, -1 until a row is clicked; clicking the row at 3
     * stores 3, and selectedIndex then reads that item's installment.
     */
    private var selectedPosition = -1

    /** The checked plan's number of installments (what the payment sends); 0 before a plan is checked. */
    val selectedIndex: Int
        get() = (items.getOrNull(selectedPosition)?.data as? InstallmentPlan)?.installment ?: 0

    /**
     * False until a plan row has been clicked, and false while the info row has not been created,
     * since infoHolder is then null.
     */
    fun isInfoAndPlanSelected(): Boolean = selectedPosition >= 0 && infoHolder?.isComplete() == true

    override fun getItemCount() = items.size

    /**
     * A position outside the list gives type 0, which falls to the hint row.
     */
    override fun getItemViewType(position: Int) = items.getOrNull(position)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Kept in infoHolder so that validation can read the fields later; a recreated info
            // row replaces the kept holder.
            1 -> InfoHolder(OneyPlanItemBinding.inflate(inflater, parent, false)).also { infoHolder = it }
            3 -> PlanHolder(TradeOneyInstallmentItemBinding.inflate(inflater, parent, false))
            else -> object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                // Type 2 and any unknown type get this fixed hint text; the padding values are in
                // pixels.
                setText(R.string.pay_oney_step2_hint)
                setPadding(48, 24, 48, 24)
            }) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InfoHolder -> holder.bind(items[position].data as? PaymentAddress)
            is PlanHolder -> holder.bind(items[position].data as InstallmentPlan, position)
        }
    }

    inner class InfoHolder(val binding: OneyPlanItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var filled = false

        init {
            // Only fields that are EditText get the listener, and each text change then calls
            // onEditClick.
            listOf(binding.tvPrincipal, binding.tvInterval, binding.tvNum).forEach { field ->
                (field as? android.widget.EditText)?.doAfterTextChanged { onEditClick?.invoke() }
            }
        }

        /** The address fills the fields once; what the buyer types afterwards stays. */
        fun bind(address: PaymentAddress?) {
            // A null address leaves filled false, so a later bind that carries an address still
            // fills the fields.
            if (filled || address == null) return
            filled = true
            // A null name part is left out: a first name "Ana" with a null last name gives "Ana",
            // with no trailing space.
            binding.tvPrincipal.text = listOfNotNull(address.firstname, address.lastname).joinToString(" ")
            binding.tvInterval.text = address.phone.orEmpty()
            binding.tvNum.text = address.email.orEmpty()
        }

        private fun name() = binding.tvPrincipal.text.toString().trim()
        private fun phone() = binding.tvInterval.text.toString().trim()
        private fun email() = binding.tvNum.text.toString().trim()

        /**
         * Name and phone only need some text after trimming, while the email must match the
         * platform's email pattern.
         */
        fun isComplete() = name().isNotEmpty() && phone().isNotEmpty() &&
            Patterns.EMAIL_ADDRESS.matcher(email()).matches()

        /** Marks each field that holds no valid value. */
        fun showError() {
            val context = binding.root.context
            binding.tvPrincipal.error = if (name().isEmpty()) context.getString(R.string.pay_oney_name_invalid) else null
            binding.tvInterval.error = if (phone().isEmpty()) context.getString(R.string.pay_oney_phone_invalid) else null
            binding.tvNum.error = if (!Patterns.EMAIL_ADDRESS.matcher(email()).matches()) {
                context.getString(R.string.pay_oney_email_invalid)
            } else null
        }
    }

    inner class PlanHolder(private val binding: TradeOneyInstallmentItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(plan: InstallmentPlan, position: Int) {
            // One line each for the count with " x", the amounts joined by " / ", the cost and the
            // last date, with null parts dropped; a plan of 3 with amounts [10, 10, 10] starts "3
            // x\n10 / 10 / 10".
            binding.tvPlan.text = listOfNotNull(
                "${plan.installment} x",
                plan.installmentAmounts?.joinToString(" / "),
                plan.financingCost,
                plan.lastPaymentDate
            ).joinToString("\n")
            binding.root.isSelected = position == selectedPosition
            binding.root.setOnClickListener {
                val old = selectedPosition
                // bindingAdapterPosition is read at click time, so the row's current place is
                // stored even if rows have moved since bind.
                selectedPosition = bindingAdapterPosition
                // Both rows are rebound, so the old one loses its selected state and the new one
                // gains it in bind.
                if (old >= 0) notifyItemChanged(old)
                notifyItemChanged(selectedPosition)
                onItemSelected?.invoke(selectedPosition)
            }
        }
    }
}
