/*
 * Binds a PhoneOrderInfo into a recycler row. The value line shows the order number between two
 * string resources, one child view is inflated for each order item, and the first button control
 * supplies the title plus a phone-order text and flag. Tapping the title passes that text and
 * false to OrderSwitchHelper.observeSwitchResult. Before any item is bound the tap does nothing,
 * and the row's context must be a FordealBaseActivity for the cast to succeed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.PhoneOrderInfo
import com.brimeto.android.FordealBaseActivity

internal class PhoneOrderViewHolder(val helper: OrderSwitchHelper, val binding: SignPhoneOrderItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val inflater: LayoutInflater = LayoutInflater.from(binding.root.context)
    fun bind(item: PhoneOrderInfo) {
        binding.setPhoneOrderInfo(item)
        binding.valueText.text = ViewUtils2.getStringRes(LoginResources.string.add_cart_number) +
                ":" + item.number + "  " + ViewUtils2.getStringRes(LoginResources.string.Payment)
        // Holders are reused, so the previous item's child views are cleared before new ones are
        // added.
        binding.itemLayout.removeAllViews()

        item.items?.takeIf { it.isNotEmpty() }?.forEach {
            OrderItemBinding.inflate(inflater, binding.itemLayout, false).run{
                orderItem = it
                // The params -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and each
                // child gets a 12dp top gap.
                binding.itemLayout.addView(root, LinearLayout.LayoutParams(-1, -2).also {
                    it.topMargin = DensityUtils2.dpToPx(12)
                })
            }
        }
        val buttonControl = item.buttonControls?.getOrNull(0)
        val phoneOrder = buttonControl?.extInfo
        // The flag is false for a missing button control or an empty extInfo.
        val phoneOrderFlag = !phoneOrder.isNullOrEmpty()
        binding.titleText.text = buttonControl?.desc
        binding.setPhoneOrderText(phoneOrder)
        binding.setPhoneOrderFlag(phoneOrderFlag)
    }

    init {
        binding.titleText.setOnClickListener{ onConfirmClick(this, it)}
    }

    companion object {
        private fun onConfirmClick(holder: PhoneOrderViewHolder, view: View) {
            val item: PhoneOrderInfo? = holder.binding.getPhoneOrderInfo()
            item?.let {
                val ctx = holder.binding.getRoot().getContext()
                val activity = ctx as FordealBaseActivity
                holder.helper.observeSwitchResult(activity, holder.binding.getPhoneOrderText(), false)
            }
        }
    }
}
