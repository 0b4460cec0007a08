/*
 * Withdrawal-amount screen for the AccountData passed as an extra. Each edit to the amount field
 * is cleaned up in the text watcher, then checked against the balance and the minimum withdrawal
 * amount. The result sets the tip text, shows it in gray or red, and enables or disables Next.
 * Next converts the amount to cents and opens BankInfoActivity. A local
 * "action_withdraw_apply_done" broadcast closes this screen.
 */
package com.fd.mod.balance.withdraw

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.model.AmountInfo
import com.fd.mod.wallet.WalletResources
import com.brimeto.android.ui.common.BaseActivity
import java.math.BigDecimal
import unnamed.AccountHolder
import unnamed.ActivityBalanceWithdrawBinding
import unnamed.AppProvider
import unnamed.BindingInflater
import unnamed.ColorResolver
import unnamed.LocalBroadcaster
import unnamed.setOnThrottledClickListener

class BalanceWithdrawActivity : BaseActivity() {
    companion object {
        const val EXTRA_ACCOUNT_DATA = "account_data"
        /**
         * Tip states passed to updateAmountHint; the checks in updateNextButton choose one of
         * them.
         */
        const val STATE_HINT = 0
        const val STATE_BALANCE_MIN = 1
        const val STATE_BALANCE_MAX = 2
        const val STATE_AMOUNT_MIN = 3
        fun start(activity: Activity, accountData: AccountData?) {
            // With no account data, no screen is launched.
            if (accountData == null) return
            val intent = Intent(activity, BalanceWithdrawActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT_DATA, accountData)
            activity.startActivity(intent)
        }
    }

    override fun getPageName(): String {
        return "withdraw"
    }

    override fun getPageStaticUrl(): String {
        return AppProvider.environment.getScheme() + "://balanceWithdraw/"
    }

    private lateinit var binding: ActivityBalanceWithdrawBinding
    private lateinit var model: AccountHolder
    private val tipBuilder = SpannableStringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(AccountHolder::class.java)
        // A missing extra, or one that is not an AccountData, leaves this null, and the screen
        // closes before any view is inflated.
        model.accountData = intent.getSerializableExtra(EXTRA_ACCOUNT_DATA) as? AccountData?

        if (model.accountData == null) {
            finish()
            return
        }
        binding =
            BindingInflater.setContentView(this, WalletResources.layout.activity_balance_withdraw)

        // Registered here and removed in onDestroy, so the receiver lives exactly as long as the
        // activity.
        LocalBroadcaster.getInstance().register(receiver, "action_withdraw_apply_done")
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcaster.getInstance().unregister(receiver)
    }

    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_withdraw_apply_done" ->
                    finish()
            }
        }
    }

    private fun initView() {
        binding.btnBack.setOnClickListener { onBackPressed() }

        binding.btnClear.setOnClickListener { binding.etAmount.setText("") }

        // The clear button shows only while the field has focus and holds text; afterTextChanged
        // applies the same rule.
        binding.etAmount.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus && !TextUtils.isEmpty(binding.etAmount.text)) {
                binding.btnClear.visibility = View.VISIBLE
            } else {
                binding.btnClear.visibility = View.GONE
            }
        }
        binding.etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var amountText=s
                // keep at most two decimal places
                if (amountText.toString().contains(".")) {
                    // Counts the characters after the dot. For example, "12.345" has its dot at
                    // index 2 and length 6, so 6-1-2=3 is more than 2 and the text is cut to
                    // "12.34". setText fires this watcher again on the shortened text.
                    if (amountText.length - 1 - amountText.toString().indexOf(".") > 2) {
                        amountText = amountText.toString().subSequence(0,
                            amountText.toString().indexOf(".") + 2 + 1
                        )
                        binding.etAmount.setText(amountText)
                        binding.etAmount.setSelection(amountText.length)
                    }
                }
                // a leading dot becomes "0."
                if (amountText.toString().trim().substring(0) == ".") {
                    amountText = "0$amountText"
                    binding.etAmount.setText(amountText)
                    binding.etAmount.setSelection(2)
                }

                // no further digits after a leading zero unless a dot follows
                if (amountText.toString().startsWith("0") && amountText.toString().trim().length > 1) {
                    // For example, "05" is reset to "0" while "0.5" stays. The early return skips
                    // nothing else, because this is the last step.
                    if (amountText.toString().substring(1, 2) != ".") {
                        binding.etAmount.setText(amountText.subSequence(0, 1))
                        binding.etAmount.setSelection(1)
                        return
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                updateNextButton()
                if (!TextUtils.isEmpty(s) && binding.etAmount.hasFocus()) {
                    binding.btnClear.visibility = View.VISIBLE
                } else {
                    binding.btnClear.visibility = View.GONE
                }
            }
        })
        // Setting empty text runs afterTextChanged once, so the gray minimum hint appears and Next
        // starts disabled.
        binding.etAmount.setText("")
        // Clicks on Next are throttled with an interval of 200.
        binding.btnNext.setOnThrottledClickListener(200) {
            addTraceEvent("event_withdraw_amount_next_clicked")
            goToBankInfo()
        }
        showFullWithdrawTip()
    }

    /**
     * The checks run in a fixed order, and the first match wins. For example, with a balance of 50
     * and a minimum of 10: an empty field, "0" or text that fails to parse shows the gray hint.
     * "60" shows the over-balance tip, "5" shows the red minimum tip, and "20" enables Next. A
     * balance below the minimum blocks every amount. If the account has no amount or minimum,
     * nothing is updated.
     */
    private fun updateNextButton() {
        val amount = model.accountData?.amount
        val minWithdrawAmount = model.accountData?.minWithdrawAmount
        if (amount == null || minWithdrawAmount == null) {
            return
        }
        var value: BigDecimal
        val amountStr = binding.etAmount.text.toString().trim()
        if (TextUtils.isEmpty(amountStr)) {
            updateAmountHint(minWithdrawAmount, false,STATE_HINT)
            return
        }
        try {
            value = BigDecimal(amountStr)
        } catch (e: Exception) {
            e.printStackTrace()
            value = BigDecimal("0")
        }
        if (value.toFloat() <= 0) {
            updateAmountHint(minWithdrawAmount, false,STATE_HINT)
            return
        }
        if (BigDecimal(amount.display).compareTo(BigDecimal(minWithdrawAmount.display)) < 0) {
            updateAmountHint(minWithdrawAmount, false,STATE_BALANCE_MIN)
            return
        }
        if (value.compareTo(BigDecimal(amount.display)) > 0) {
            updateAmountHint(minWithdrawAmount, false,STATE_BALANCE_MAX)
            return
        }
        if (value.compareTo(BigDecimal(minWithdrawAmount.display)) < 0) {
            updateAmountHint(minWithdrawAmount, false,STATE_AMOUNT_MIN)
            return
        }
        updateAmountHint(minWithdrawAmount, true)
    }

    /**
     * The tip defaults to the minimum-amount text in red. STATE_HINT only switches the color to
     * gray, and the two balance states replace the text but keep red. STATE_AMOUNT_MIN, like any
     * other value, keeps both defaults. A valid amount calls this with the default state, so its
     * tip is gray.
     */
    private fun updateAmountHint(
        info: AmountInfo,
        nextVisible: Boolean = false,
        state: Int = 0
    ) {
        tipBuilder.clear()
        var color=WalletResources.color.f_red
        var tips: String = getString(
            WalletResources.string.withdraw_amount_min_value_hint,
            info.displayWithCur ?: ""
        )
        when (state) {
            STATE_HINT -> {
                color=WalletResources.color.f_gray
            }
            STATE_BALANCE_MIN -> tips = getString(
                WalletResources.string.withdraw_balance_min_limit_hint,
                info.displayWithCur ?: ""
            )
            STATE_BALANCE_MAX -> tips = getString(WalletResources.string.withdraw_balance_max_limit_tips)
        }

        tipBuilder.append(tips)
        tipBuilder.setSpan(
            ForegroundColorSpan(resources.getColor(color)), 0,
            tipBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvTips.text = tipBuilder
        // Next is enabled only when the field holds non-blank text and nextVisible is true.
        binding.btnNext.isEnabled =
            !(TextUtils.isEmpty(binding.etAmount.text.toString().trim()) || !nextVisible)
    }

    /**
     * Builds "you can withdraw <balance>, " followed by a tappable full-withdrawal label. It
     * returns early if the account has no amount.
     */
    private fun showFullWithdrawTip() {
        val balance = model.accountData?.amount ?: return
        binding.tvAmountLabel.text =
            "${getString(WalletResources.string.withdraw_amount)}  (${balance.currency})"
        tipBuilder.clear()
        tipBuilder.append("${getString(WalletResources.string.you_can_withdraw)} ${balance.displayWithCur}, ")
        val start = tipBuilder.length
        tipBuilder.append(getString(WalletResources.string.fullWithdrawal_balanceKey))

        tipBuilder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Filling in the full balance runs the text watcher, so the amount is
                    // validated and Next updates right away. The cursor then moves to the end.
                    binding.etAmount.setText(balance.display)
                    binding.etAmount.setSelection(binding.etAmount.text.length)
                    addTraceEvent("event_account_balance_withdrawprocess_fillamount_full_clicked", null)
                }
            },
            start, tipBuilder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tipBuilder.setSpan(
            object :
                UnderlineSpan() {
                // Draws the clickable part in blue with no underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorResolver.getColor(WalletResources.color.f_blue)
                    ds.isUnderlineText = false
                }
            },
            start,
            tipBuilder.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvBalanceTip.text = tipBuilder
        // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent highlight
        // hides the press color.
        binding.tvBalanceTip.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBalanceTip.highlightColor = Color.TRANSPARENT
    }

    private fun goToBankInfo() {
        val amountStr = binding.etAmount.text.toString().trim()
        // Converts to whole cents, for example "12.34" becomes 1234. toLong drops any fraction,
        // and the watcher already limits input to two decimals.
        val amountCent = BigDecimal(amountStr).multiply(BigDecimal(100)).toLong()
        BankInfoActivity.start(this, model.accountData, amountCent)
    }
}
