/*
 * A ViewModel for a bank-details form that serves three cases: applying for a new balance
 * withdrawal, editing the bank info of an existing withdrawal record, or updating bank details for
 * a refund reversal. handleIntent picks the case and its identifiers. getBankInfo then loads the
 * tip and the bank data into the shared mutable bankInfo, the setters edit that object, and
 * withdrawApply, withdrawUpdate or refundUpdate submits it. Each operation reports on its own
 * Channel exposed as a Flow, and calling an operation again cancels its previous job.
 */
package com.fd.mod.balance.withdraw

import android.content.Intent
import com.fd.mod.balance.BalanceTasks
import com.fd.mod.balance.BankInfoTasks
import com.fd.mod.balance.model.AccountData
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.BankInfoFormItemControl
import com.fd.mod.balance.model.SelfReverseUpdateBankInfoParam
import com.fd.mod.balance.model.WithdrawApplyInfo
import com.fd.mod.balance.model.WithdrawBankInfo
import com.fd.mod.balance.model.WithdrawTipInfo
import com.fd.mod.balance.model.WithdrawUpdateBankInfo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.LocalBroadcaster
import androidx.lifecycle.ViewModel
import unnamed.parseLongOr
import androidx.lifecycle.viewModelScope

class BankInfoViewModel : ViewModel() {

    // 提现申请ID
    var recordId = 0L
    // 提现金额
    private var withdrawAmount = 0L
    // 账户数据
    var accountData: AccountData? = null
    // 提现银行信息
    var withdrawBankInfo: WithdrawBankInfo? = null
        private set
    // 提示信息
    var tipInfo: WithdrawTipInfo? = null
        private set
    // 银行信息
    var bankInfo: BankInfo? = null
        private set

    // 退款银行提现
    var fromRefund: Boolean = false
    /**
     * Set only in refund mode, and passed to selfReverseGetBankInfo instead of recordId.
     */
    private var reverseNo: String? = null

    /**
     * One handle per operation, so a repeated call cancels the earlier run before starting a new
     * one.
     */
    private var bankInfoJob: Job? = null
    private var withdrawApplyJob: Job? = null
    private var withdrawUpdateJob: Job? = null
    private var refundUpdateJob: Job? = null

    /**
     * Default Channel() capacity is rendezvous, so each send suspends until a collector receives
     * it. receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<WithdrawResult>()
    val eventFlow = eventChannel.receiveAsFlow()
    private val applyResultChannel = Channel<BankNameResult>()
    val applyResultFlow = applyResultChannel.receiveAsFlow()
    private val updateResultChannel = Channel<WithdrawResult2>()
    val updateResultFlow = updateResultChannel.receiveAsFlow()
    private val refundResultChannel = Channel<BankInfoResult>()
    val refundResultFlow = refundResultChannel.receiveAsFlow()

    // 表单项隐藏时执行
    private fun BankInfoFormItemControl?.runIfHidden(block: (() -> Unit)? = null) {
        // A null control or a missing block leaves the field alone, so only an explicit show ==
        // false clears anything.
        if (this != null && (!this.show) && block != null) {
            block.invoke()
        }
    }

    fun handleIntent(intent: Intent) {
        val uri = intent.data
        if (uri != null) {
            // Android's getBooleanQueryParameter treats a missing key as the default, and "false"
            // or "0" as false, so "?fromRefund=true" selects refund mode.
            fromRefund = uri.getBooleanQueryParameter("fromRefund", false)
            if (fromRefund) {
                reverseNo = uri.getQueryParameter("reverseNo")
            } else {
                // A missing last path segment gives recordId 0.
                recordId = uri.lastPathSegment?.parseLongOr(0) ?: 0
            }
        } else {
            // Without a URI the screen is a new withdrawal, and a missing amount extra gives 0.
            accountData = intent.getSerializableExtra("account_data") as? AccountData
            withdrawAmount = intent.getLongExtra("withdraw_amount", 0L)
        }
    }

    fun getBankInfo() {
        bankInfoJob?.cancel()
        bankInfoJob = viewModelScope.launch {
            // 获取提现提示信息
            if (tipInfo == null) {
                val tipResult = BankInfoTasks.getWithdrawTip()
                val tip = tipResult.res
                val err = tipResult.err
                if (err != null) {
                    eventChannel.send(WithdrawResult.Error(err))
                    return@launch
                }
                tipInfo = tip
            }
            // 获取提现银行数据
            val result =
                if (!fromRefund) BalanceTasks.getWithdrawBankInfo(recordId) else BankInfoTasks.selfReverseGetBankInfo(
                    reverseNo
                )
            val info = result.res
            val err = result.err
            // A null result without an error is still reported as Error, carrying a null err.
            if (err != null || info == null) {
                eventChannel.send(WithdrawResult.Error(err))
                return@launch
            }
            withdrawBankInfo = info
            bankInfo = info.bankInfo
            // Replaced with an empty object so the setters, which do nothing while bankInfo is
            // null, have a target.
            if (bankInfo == null) {
                bankInfo = BankInfo()
            }
            // A null or empty channel falls back to the server default, while a non-empty saved
            // channel is kept.
            if (bankInfo?.withdrawChannel.isNullOrEmpty()) {
                bankInfo?.withdrawChannel = withdrawBankInfo?.defaultWithdrawChannel
            }
            // Hidden fields are cleared before Success is sent, so neither the form nor a later
            // submission carries values for them.
            applyFormConfig(info.formConfig)
            eventChannel.send(WithdrawResult.Success(withdrawBankInfo, tipInfo))
        }
    }

    /**
     * Does nothing when config or bankInfo is null, and it never touches birthday, bsbNumber,
     * phone or nameCode.
     */
    private fun applyFormConfig(config: BankInfoFormConfig?) {
        bankInfo?.run {
            config?.bankNameControl.runIfHidden {
                name = null
            }
            config?.bankAddressControl.runIfHidden {
                address = null
            }
            config?.bankBranchNameControl.runIfHidden {
                branchName = null
            }
            config?.bankAccountNumberControl.runIfHidden {
                accountNumber = null
            }
            config?.bankAccountOwnerControl.runIfHidden {
                ownerName = null
            }
            config?.firstNameControl.runIfHidden {
                firstName = null
            }
            config?.lastNameControl.runIfHidden {
                lastName = null
            }
            config?.swiftCodeControl.runIfHidden {
                swiftCode = null
            }
            config?.ibanControl.runIfHidden {
                iban = null
            }
        }
    }

    /**
     * nameCode defaults to null, so setting a name without a code clears any earlier code.
     */
    fun setBankName(bankName: String?, bankNameCode: String? = null) {
        bankInfo?.name = bankName
        bankInfo?.nameCode = bankNameCode
    }

    fun setAddress(address: String) {
        bankInfo?.address = address
    }

    fun setBranchName(branchName: String) {
        bankInfo?.branchName = branchName
    }

    fun setAccountNumber(accountNumber: String) {
        bankInfo?.accountNumber = accountNumber
    }

    fun setOwnerName(ownerName: String) {
        bankInfo?.ownerName = ownerName
    }

    fun setFirstName(firstName: String) {
        bankInfo?.firstName = firstName
    }

    fun setBirthday(birthday: String) {
        bankInfo?.birthday = birthday
    }

    fun setLastName(lastName: String) {
        bankInfo?.lastName = lastName
    }

    fun setSwiftCode(swiftCode: String) {
        bankInfo?.swiftCode = swiftCode
    }

    fun setBsbNumber(bsbNumber: String) {
        bankInfo?.bsbNumber = bsbNumber
    }

    fun setIban(iban: String) {
        // Only space characters are stripped, for example "DE89 3704" becomes "DE893704", and
        // other whitespace is kept.
        bankInfo?.iban = iban.replace(" ", "")
    }

    fun setPhone(phone: String) {
        bankInfo?.phone = phone
    }

    fun setWithdrawChannel(channel: String?) {
        bankInfo?.withdrawChannel = channel
    }

    fun withdrawApply() {
        withdrawApplyJob?.cancel()
        withdrawApplyJob = viewModelScope.launch {
            try {
                // If accountData is null, the account id and currency are sent as null, and the
                // amount comes from the intent extra.
                val applyInfo = WithdrawApplyInfo(
                    accountData?.accountId,
                    "user_balance",
                    withdrawAmount,
                    accountData?.amount?.currency,
                    bankInfo
                )
                val res = BalanceTasks.withdrawApply(applyInfo)
                val info = res.res
                val err = res.err
                if (err == null && info != null) {
                    // The broadcast goes out only when the call returns both no error and a
                    // non-null result.
                    LocalBroadcaster.getInstance()
                        .sendBroadcast(Intent("action_withdraw_apply_done"))
                    applyResultChannel.send(BankNameResult.Success(info))
                } else {
                    applyResultChannel.send(BankNameResult.Error(err))
                }
            } finally {
                // Idle follows the Success or Error event, so a collector can reset its loading
                // state after handling the result.
                applyResultChannel.send(BankNameResult.Idle)
            }
        }
    }

    /**
     * Uses the withdrawId and transactionRecordId from the last getBankInfo result, so it needs
     * that load to have succeeded.
     */
    fun withdrawUpdate() {
        withdrawUpdateJob?.cancel()
        withdrawUpdateJob = viewModelScope.launch {
            try {
                val updateBankInfo = WithdrawUpdateBankInfo(
                    withdrawBankInfo?.withdrawId,
                    withdrawBankInfo?.transactionRecordId,
                    bankInfo
                )
                val res = BalanceTasks.withdrawUpdateBankInfo(updateBankInfo)
                val err = res.err
                // Only err is checked here, and a missing error is treated as success and reported
                // as Empty.
                if (err != null) {
                    updateResultChannel.send(WithdrawResult2.Error(err))
                } else {
                    LocalBroadcaster.getInstance()
                        .sendBroadcast(Intent("action_withdraw_apply_done"))
                    updateResultChannel.send(WithdrawResult2.Empty)
                }
            } finally {
                // Loading is queued after the outcome of a completed run, so collectors see it
                // last.
                updateResultChannel.send(WithdrawResult2.Loading)
            }
        }
    }

    fun refundUpdate() {
        refundUpdateJob?.cancel()
        refundUpdateJob = viewModelScope.launch {
            try {
                // Sends the current bankInfo, and Success echoes that same object back rather than
                // any server response.
                val param = SelfReverseUpdateBankInfoParam(bankInfo)
                val res = BankInfoTasks.selfReverseUpdateBankInfo(param)
                val err = res.err
                if (err != null) {
                    refundResultChannel.send(BankInfoResult.Error(err))
                } else {
                    refundResultChannel.send(BankInfoResult.Success(bankInfo))
                }
            } finally {
                refundResultChannel.send(BankInfoResult.Loading)
            }
        }
    }

    /**
     * Events for withdrawUpdate: Error carries the raw error, Empty marks success, and Loading
     * ends every completed run.
     */
    sealed class WithdrawResult2 {
        data object Loading : WithdrawResult2()
        data object Empty : WithdrawResult2()
        class Error(val err: Any?) : WithdrawResult2()
    }

    /**
     * Events for withdrawApply: Success carries the BankInfo returned by the apply call, and Idle
     * ends each completed run.
     */
    sealed class BankNameResult {
        data object Idle : BankNameResult()
        class Success(val data: BankInfo) : BankNameResult()
        class Error(val err: Any?) : BankNameResult()
    }

    /**
     * Events for getBankInfo: Success carries the loaded bank data together with the cached tip.
     */
    sealed class WithdrawResult {
        class Error(val err: Any?) : WithdrawResult()
        class Success(val bank: WithdrawBankInfo?, val tip: WithdrawTipInfo?) : WithdrawResult()
    }

    /**
     * Events for refundUpdate, where Success holds the bankInfo that was submitted.
     */
    sealed class BankInfoResult {
        data object Loading : BankInfoResult()
        class Success(val bankInfo: BankInfo?) : BankInfoResult()
        class Error(val err: Any?) : BankInfoResult()
    }
}
