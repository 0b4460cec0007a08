/*
 * A screen where the user fills in bank details for a withdrawal, opened either through the
 * "bankInformation" route or through start() with account data and an amount. onCreate hands the
 * intent to the view model, inflates the layout and gives the model and binding to a presenter
 * that drives the form. The activity also receives callbacks from the withdraw submit dialog and
 * the bank name confirmation dialog. It logs the submit dialog's choices and passes the chosen
 * bank name on to the presenter.
 */
package com.fd.mod.balance.withdraw

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.withdraw.bankinfo.BankInfoPresenter
import com.fd.mod.balance.withdraw.dialog.ConfirmBankNameDialog
import com.fd.mod.wallet.WalletResources
import com.brimeto.android.ui.common.BaseActivity
import unnamed.AppProvider
import unnamed.ActivityBankInfoBinding as BankInfoBinding
import unnamed.WithdrawSubmitDialog
import unnamed.BindingUtils
import unnamed.Route

@Route("bankInformation")
class BankInfoActivity : BaseActivity(), WithdrawSubmitDialog.WithdrawCallback, ConfirmBankNameDialog.OnConfirmListener {

    companion object {
        const val EXTRA_ACCOUNT_DATA = "account_data"
        const val EXTRA_WITHDRAW_AMOUNT = "withdraw_amount"

        fun start(activity: Activity, data: AccountData?, withdrawAmount: Long) {
            // With no account data, nothing is started.
            if (data == null) return
            activity.startActivity(Intent(activity, BankInfoActivity::class.java).apply {
                putExtra(EXTRA_ACCOUNT_DATA, data)
                putExtra(EXTRA_WITHDRAW_AMOUNT, withdrawAmount)
            })
        }
    }

    private lateinit var model: BankInfoViewModel
    private lateinit var presenter: BankInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(BankInfoViewModel::class.java)
        // This runs before the presenter is built, so the model already holds the intent's data
        // when the presenter receives it.
        model.handleIntent(intent)
        val binding = BindingUtils.setContentView<BankInfoBinding>(
            this,
            WalletResources.layout.activity_bank_info
        )
        presenter = BankInfoPresenter(this, model, binding)
    }

    override fun getPageStaticUrl() = AppProvider.environment.getScheme() + "://bankInformation/"

    override fun onCancel() {
        // This is the branch that continues the flow: after logging, the presenter submits or
        // verifies.
        addTraceEvent("event_account_balance_withdrawprocess_fillbank_popyes_clicked", null)
        presenter.submitOrVerify()
    }

    override fun onConfirm() {
        addTraceEvent("event_account_balance_withdrawprocess_fillbank_popno_clicked", null)
    }

    override fun onConfirm(bankName: String?, bankNameCode: String?) {
        // formConfig is null if the withdrawal bank info has not been loaded yet; it is passed
        // through as is.
        presenter.setBankName(bankName, bankNameCode, model.withdrawBankInfo?.formConfig)
    }
}
