/*
 * Shows up to two withdrawal channel options and keeps their selection state in step with clicks.
 * bindChannels hides the whole block for a null or empty list. Otherwise it shows only the
 * channels found by a case-insensitive value match and preselects the one matching
 * selectedDictValue. bindClickListeners toggles the selection and notifies the listener. Both
 * methods rely on itemCount, which the last bindChannels call sets.
 */
package unnamed

import android.view.View
import com.bumptech.glide.Glide
import com.fd.mod.balance.model.WithdrawChannelDTO

/**
 * 提现渠道绑定器：负责高亮渠道与点击处理
 */
class WithdrawChannelBinder(val listener: WithdrawChannelListener) {
    /**
     * Holds the size of the last bound list, counting entries of any value. The selection
     * highlight appears only when this is greater than 1.
     */
    private var itemCount = 0

    fun bindChannels(
        binding: WithdrawChannelBinding,
        dict: List<WithdrawChannelDTO>?,
        selectedDictValue: String?
    ) {
        itemCount = dict?.size ?: 0
        if (dict.isNullOrEmpty()) {
            binding.layoutChannels.visibility = View.GONE
            return
        }
        // After the block is shown, both channel layouts are reset to hidden, so a rebind with
        // fewer channels clears the earlier ones.
        binding.layoutChannels.visibility = View.VISIBLE
        // 初始状态
        binding.layoutZainCash.visibility = View.GONE
        binding.layoutBankCard.visibility = View.GONE
        // ZAIN CASH
        dict.firstOrNull { it.value.equals("ZAIN_CASH", true) }?.let {
            binding.layoutZainCash.visibility = View.VISIBLE
            binding.tvZainCashLabel.text = it.label
            Glide.with(binding.ivZainCashIcon)
                .load(it.icon)
                .into(binding.ivZainCashIcon)
            binding.layoutZainCash.isSelected = (selectedDictValue == it.value && itemCount > 1)
        }
        // BANK CARD
        dict.firstOrNull { it.value.equals("BANK_CARD", true) }?.let {
            binding.layoutBankCard.visibility = View.VISIBLE
            binding.tvBankCardLabel.text = it.label
            Glide.with(binding.ivBankCardIcon)
                .load(it.icon)
                .into(binding.ivBankCardIcon)
            binding.layoutBankCard.isSelected = (selectedDictValue == it.value && itemCount > 1)
        }
    }

    fun bindClickListeners(binding: WithdrawChannelBinding) {
        // Before bindChannels runs, itemCount is 0, so clicks notify the listener without
        // highlighting anything.
        binding.layoutZainCash.setOnThrottledClickListener(500L) {
            binding.layoutBankCard.isSelected = false
            binding.layoutZainCash.isSelected = itemCount > 1
            listener.onZainCashClicked()
        }
        binding.layoutBankCard.setOnThrottledClickListener(500L) {
            binding.layoutBankCard.isSelected = itemCount > 1
            binding.layoutZainCash.isSelected = false
            listener.onBankCardClicked()
        }
    }

    interface WithdrawChannelListener {
        fun onZainCashClicked()
        fun onBankCardClicked()
    }
}
