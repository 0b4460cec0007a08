/*
 * Holds string constants that name events on the account balance and voucher screens: switching
 * between the balance and voucher lists, tapping their tip bubbles, showing transaction details,
 * and the steps of the withdrawal flow where the amount and bank details are entered and a yes/no
 * popup is answered.
 */
package unnamed

class AccountEvents {
    /**
     * Each key is a const in the companion, so callers read it as AccountEvents.name without an
     * instance and the string is inlined at each use; every value starts with event_account_.
     */
    companion object{
        // 点击balance tab气泡
        const val balanceTipsClicked = "event_account_balance_list_tips_clicked"
        // 点击balance列表的voucher tab
        const val balanceVoucherTabClicked = "event_account_balance_list_tabvoucher_clicked"
        // 点击voucher tab气泡
        const val voucherTipsClicked = "event_account_voucher_list_tips_clicked"
        // 点击voucher tab 的 balance 按钮
        const val voucherTabBalanceClicked = "event_account_voucher_list_tabbalance_clicked"
        // 余额/voucher流水详情展示
        const val balanceVoucherDetailsShowed = "event_account_balance_voucher_waterdetails_showed"
        // 提现流程填写金额时点击全部
        const val withdrawFillAmountFullClicked = "event_account_balance_withdrawprocess_fillamount_full_clicked"
        // 提现流程填写银行信息时点击提示
        const val withdrawFillBankTipsClicked = "event_account_balance_withdrawprocess_fillbank_tips_clicked"
        // 提现流程填写银行信息时点击提交
        const val withdrawFillBankSubmitClicked = "event_account_balance_withdrawprocess_fillbank_submit_clicked"
        // 提现流程填写银行信息时弹窗点击yes
        const val withdrawFillBankPopYesClicked = "event_account_balance_withdrawprocess_fillbank_popyes_clicked"
        // 提现流程填写银行信息时弹窗点击no
        const val withdrawFillBankPopNoClicked = "event_account_balance_withdrawprocess_fillbank_popno_clicked"
        // 流水详情中点击提现联系入口
        const val balanceDetailsWithdrawContactClicked = "event_account_balance_waterdetails_withdraw_contact_clicked"
    }
}
