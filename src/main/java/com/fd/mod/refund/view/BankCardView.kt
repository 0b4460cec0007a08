/*
 * Shows a refund bank account card. The constructor inflates the binding and makes its root the
 * only child. bindData stores the account and switches between an empty prompt and the filled
 * details. openBankInformation routes to the bank information page with the stored account's
 * reverseNo, so bindData should run first or the route carries an empty reverseNo.
 */
package com.fd.mod.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.fd.mod.refund.model.BankAccountInfo
import unnamed.BankCardBinding
import unnamed.RouteRegistry

class BankCardView : LinearLayout {
    
    val mBinding: BankCardBinding
    private var bankAccountInfo: BankAccountInfo? = null
    
    constructor(context: Context) : this(context, null)
    
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflated with attachToRoot false so the root can be added by hand after any existing
        // children are cleared.
        mBinding = BankCardBinding.inflate(LayoutInflater.from(getContext()), this, false)
        // 先移除所有子视图
        removeAllViews()
        // 然后将 mBinding.root 到当前 LinearLayout
        addView(mBinding.root)
        // Hands this view to the binding's layout as its view variable.
        mBinding.setView(this)
        
    }
    fun openBankInformation() {
        // Falls back to an empty string when no account has been bound, for example before
        // bindData or after bindData(null).
        val reverseNo = bankAccountInfo?.reverseNo ?: ""
        RouteRegistry.resolvePath("bankInformation?fromRefund=true&reverseNo=$reverseNo")
            .withResultCode(54)
            .open(context)
    }
    fun bindData(data: BankAccountInfo?) {
        this.bankAccountInfo = data
        mBinding.accountInfo = data
        // 设置 emptyText 和 filledContainer 的显示状态
        if (data?.bankAccountNumber.isNullOrEmpty()) {
            mBinding.emptyText.visibility = View.VISIBLE
            mBinding.filledContainer.visibility = View.GONE
        } else {
            mBinding.emptyText.visibility = View.GONE
            mBinding.filledContainer.visibility = View.VISIBLE
        }
    }
    
    
}
