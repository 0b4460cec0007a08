/*
 * Recommended refund method row whose checked state is read straight from mData.selected. setData
 * stores the wallet help text, then renders either the item's description lines or, when there are
 * none, its description list into the same container, and binds the bank card. Tapping the row
 * asks the OptionGroup to select it. Tapping the action text opens a wallet help dialog when there
 * is help content.
 */
package com.fd.mod.refund.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.fd.mod.refund.model.SelectorItem
import com.fd.mod.refund.model.WalletHelpText
import unnamed.DescLineBinding
import unnamed.OptionGroup
import unnamed.RefundFillRecommendBinding
import unnamed.RefundFillRecommendItemBinding
import unnamed.WalletHelpDialog

class RecommendMethodView @JvmOverloads constructor(
    c: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ChannelView<RefundFillRecommendBinding>(c, attrs, defStyle) {

    var mWalletData: WalletHelpText? = null

    init {
        val view = RefundFillRecommendBinding.inflate(LayoutInflater.from(c), this, false)
        mBinding = view
        removeAllViews()
        addView(mBinding.root, LayoutParams(-1, -2))
        view.root.setOnClickListener {
            onRootClick(this, it)
        }
        view.actionText.setOnClickListener {
            onWalletHelpClick(this, it)
        }
    }

    /**
     * No data counts as unchecked; the base setChecked writes selected, so this reflects the last
     * selection.
     */
    override fun isChecked(): Boolean {
        return mData?.selected == true
    }

    override fun setData(data: SelectorItem, optionGroup: OptionGroup, walletData: WalletHelpText?) {
        super.setData(data, optionGroup, walletData)
        mWalletData = walletData
        val lines = mData?.descLines
        // A null or empty descLines list falls back to descList. Both renderers clear the
        // container first, so calling setData again replaces the old rows rather than adding to
        // them.
        if(lines != null && lines.isNotEmpty()){
            renderDescLines()
        }else{
            renderDescList(mBinding.containerLayout)
        }

        val cardView = mBinding.cardView
        bindBankCard(cardView)
    }

    private fun renderDescLines(){
        mBinding.containerLayout.removeAllViews()
        mData?.descLines?.forEachIndexed { idx, str ->
            val binding = DescLineBinding.inflate(
                LayoutInflater.from(context)
            )

            binding.textView.text = str

            // Only the first line takes this view's left, right and bottom padding with zero top
            // padding; later lines keep their inflated padding.
            if (idx == 0) {
                binding.root.setPadding(
                    this@RecommendMethodView.paddingLeft,
                    0,
                    this@RecommendMethodView.paddingRight,
                    this@RecommendMethodView.paddingBottom
                )
            }
            mBinding.containerLayout.addView(binding.root)
        }
    }

    /**
     * Public, so a caller can render into another container; a null or empty descList leaves the
     * container cleared.
     */
    fun renderDescList(container: LinearLayout){
        container.removeAllViews()
        val descList = mData?.descList
        if (!descList.isNullOrEmpty()) {
            descList.forEach {
                val item = RefundFillRecommendItemBinding.inflate(LayoutInflater.from(context))
                item.titleDesc = it
                container.addView(item.root)
            }
        }
    }

    private fun showWalletHelp() {
        val data = mWalletData
        val contents = data?.contents
        // Nothing happens without non-empty contents, or when the context is not an
        // AppCompatActivity, for example a ContextWrapper around one.
        if (data != null && contents != null && contents.isNotEmpty()) {
            val fragment = WalletHelpDialog()
            fragment.walletHelpText = data
            val activity = context
            if (activity is AppCompatActivity) {
                fragment.showSafely(activity.supportFragmentManager, "wallet")
            }
        }
    }

    companion object {
        fun onRootClick(view: RecommendMethodView, v : View) {
            view.mOptionGroup?.select(view)
        }

        fun onWalletHelpClick(view: RecommendMethodView, v : View) {
            view.showWalletHelp()
        }
    }
}
