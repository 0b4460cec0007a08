/*
 * Base for selectable refund channel rows acting as OptionItem. Subclasses inflate their binding
 * into mBinding in init, then setData stores the item, registers the view with its OptionGroup and
 * pushes data and checked state into the binding. The shared bindBankCard shows the bank account
 * card only for the bank channel.
 */
package com.fd.mod.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.WalletHelpText
import java.util.Locale
import unnamed.BR
import unnamed.OptionGroup
import unnamed.OptionItem

open class ChannelView<T : ViewDataBinding> @JvmOverloads constructor(
    c: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(c, attrs, defStyle), OptionItem {

    /**
     * lateinit: a subclass must assign it before setData, setChecked or bindBankCard run, or
     * access throws.
     */
    protected lateinit var mBinding : T
    protected var mData : SelectorItem? = null
    protected var mOptionGroup: OptionGroup? = null

    /**
     * The base always reports unchecked. Subclasses override this with their own selection state.
     */
    override fun isChecked(): Boolean {
        return false
    }

    override fun setChecked(checked: Boolean) {
        mData?.selected = checked
        mBinding.setVariable(BR.checked, checked)
    }

    open fun setData(data : SelectorItem, optionGroup: OptionGroup, walletData: WalletHelpText? = null) {
        mData = data
        mOptionGroup = optionGroup
        optionGroup.register(this)
        mBinding.setVariable(BR.data, data)
        mBinding.setVariable(BR.checked, data.selected)
    }

    protected fun bindBankCard(bankCard : BankCardView)  {
        // Compared in lowercase with Locale.ENGLISH, so "BANK" and "Bank" both match; a null item
        // or value takes the hidden branch.
        if ("bank" == mData?.value?.lowercase(Locale.ENGLISH)) {
            bankCard.visibility = View.VISIBLE
            bankCard.bindData(mData?.bankAccountInfo)
            mBinding.setVariable(BR.showBankCard, true)
        }else{
            bankCard.visibility = View.GONE
            mBinding.setVariable(BR.showBankCard, false)
        }
    }

}
