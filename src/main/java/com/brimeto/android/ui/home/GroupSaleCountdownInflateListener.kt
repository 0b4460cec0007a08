/*
 * Sets up the group-sale countdown when its stub inflates. It binds the item info and the detail
 * binding's click handler, then stops any earlier run, registers the countdown with the fragment
 * lifecycle, starts it from the activity_info expiry, and sends countdown events to a time-limit
 * end listener.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.GroupSaleCountdownBinding
import unnamed.ItemDetailDataBinding
import androidx.databinding.ViewStubProxy

class GroupSaleCountdownInflateListener(
    private val stubHolder: ViewStubProxy,
    private val info: ItemDetailInfo,
    private val binding: ItemDetailDataBinding,
    private val fragment: ItemDetailFragment2,
    private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val countdownBinding = stubHolder.binding as? GroupSaleCountdownBinding
                ?: return
        countdownBinding.itemDetail = info
        countdownBinding.clickListener = binding.clickHandler

        // 先stop,再重新start
        countdownBinding.countdownView.stop()
        // Registration happens before start, so the timer is already observing the fragment
        // lifecycle when it begins counting.
        fragment.lifecycle.addObserver(countdownBinding.countdownView)
        countdownBinding.countdownView.start(info.activity_info.expireTimeMillis())
        // Countdown events go to TimeLimitCountdownEndListener, built from the fragment and the
        // activity.
        countdownBinding.countdownView.setInterface(TimeLimitCountdownEndListener(fragment, act))
    }
}
