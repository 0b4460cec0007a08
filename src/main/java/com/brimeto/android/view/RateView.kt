/*
 * Five-item rating view: a tap maps the item's id to a star count from 1 to 5, and selectRate
 * marks that single item as selected and reports the matching Rate to the listener. isIndicator
 * turns taps off, but selectRate can still be called directly, while showSelectStatus turns off
 * both the highlight and the callback. setShowText shows or hides the five labels and fills them
 * from a list. All three constructors run the same inflate-and-wire steps.
 */
package com.brimeto.android.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fd.lib.common.CommonResources
import unnamed.RateBinding

/**
 * @Description: 五星评论组件
 */
class RateView: FrameLayout, View.OnClickListener {
    
    /**
     * Inflated with attachToParent true, so the layout becomes this FrameLayout's child.
     */
    var mBinding: RateBinding

    var isIndicator = false // 只作为指标展示，不可点击
    /**
     * Last value passed to selectRate, stored even when it is outside 1 to 5 or showSelectStatus
     * is false.
     */
    var star: Int = 0
    var showSelectStatus = true
    var mRateChangeListener: OnRateClickListener? = null

    constructor(context: Context) : super(context) {
        mBinding = RateBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.llRate1.setOnClickListener(this)
        mBinding.llRate2.setOnClickListener(this)
        mBinding.llRate3.setOnClickListener(this)
        mBinding.llRate4.setOnClickListener(this)
        mBinding.llRate5.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mBinding = RateBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.llRate1.setOnClickListener(this)
        mBinding.llRate2.setOnClickListener(this)
        mBinding.llRate3.setOnClickListener(this)
        mBinding.llRate4.setOnClickListener(this)
        mBinding.llRate5.setOnClickListener(this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context, attrs, defStyleAttr) {
        mBinding = RateBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.llRate1.setOnClickListener(this)
        mBinding.llRate2.setOnClickListener(this)
        mBinding.llRate3.setOnClickListener(this)
        mBinding.llRate4.setOnClickListener(this)
        mBinding.llRate5.setOnClickListener(this)
    }

    /**
     * Sets the selected state on the item's first two children, so each item layout needs at least
     * two.
     */
    private fun select(select: Boolean, view: View) {
        (view as ViewGroup).getChildAt(0).setSelected(select)
        (view as ViewGroup).getChildAt(1).setSelected(select)
    }

    override fun onClick(v: View) {
        if (isIndicator) {
            return
        }
        // Ids other than the five items are ignored.
        if (v.id == CommonResources.id.ll_rate1) {
            selectRate(1)
        } else if (v.id == CommonResources.id.ll_rate2) {
            selectRate(2)
        } else if (v.id == CommonResources.id.ll_rate3) {
            selectRate(3)
        } else if (v.id == CommonResources.id.ll_rate4) {
            selectRate(4)
        } else if (v.id == CommonResources.id.ll_rate5) {
            selectRate(5)
        }
    }

    /**
     * Clears all five items first, then selects only the one item for star, not every item up to
     * it. For example, 3 clears all, selects item 3 and sends RATE_3, while 0 or 6 leaves
     * everything cleared and sends nothing.
     */
    fun selectRate(star: Int) {
        this.star = star
        select(false, mBinding.llRate1)
        select(false, mBinding.llRate2)
        select(false, mBinding.llRate3)
        select(false, mBinding.llRate4)
        select(false, mBinding.llRate5)
        if (showSelectStatus) {
            when (star) {
                1 -> {
                    select(true, mBinding.llRate1)
                    mRateChangeListener?.onRateSelect(Rate.RATE_1)
                }
                2 -> {
                    select(true, mBinding.llRate2)
                    mRateChangeListener?.onRateSelect(Rate.RATE_2)
                }
                3 -> {
                    select(true, mBinding.llRate3)
                    mRateChangeListener?.onRateSelect(Rate.RATE_3)
                }
                4 -> {
                    select(true, mBinding.llRate4)
                    mRateChangeListener?.onRateSelect(Rate.RATE_4)
                }
                5 -> {
                    select(true, mBinding.llRate5)
                    mRateChangeListener?.onRateSelect(Rate.RATE_5)
                }
            }
        }
    }

    /**
     * Needs at least five labels or returns without any change, so the default empty list does
     * nothing; entries beyond the fifth are not used.
     */
    fun setShowText(show: Boolean, strList: List<String> = listOf()) {
        if (strList.size < 5) {
            return
        }
        if (show) {
            mBinding.tvRate1.visibility = View.VISIBLE
            mBinding.tvRate2.visibility = View.VISIBLE
            mBinding.tvRate3.visibility = View.VISIBLE
            mBinding.tvRate4.visibility = View.VISIBLE
            mBinding.tvRate5.visibility = View.VISIBLE
        } else {
            mBinding.tvRate1.visibility = View.GONE
            mBinding.tvRate2.visibility = View.GONE
            mBinding.tvRate3.visibility = View.GONE
            mBinding.tvRate4.visibility = View.GONE
            mBinding.tvRate5.visibility = View.GONE
        }
        mBinding.tvRate1.text = strList[0]
        mBinding.tvRate2.text = strList[1]
        mBinding.tvRate3.text = strList[2]
        mBinding.tvRate4.text = strList[3]
        mBinding.tvRate5.text = strList[4]
    }

    interface OnRateClickListener {
        fun onRateSelect(rate: Rate)
    }

    /**
     * star holds the same count as the entry's number.
     */
    enum class Rate(val star:Int) {
        RATE_1(1), RATE_2(2), RATE_3(3), RATE_4(4), RATE_5(5)
    }
}
