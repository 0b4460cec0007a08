/*
 * Sets up the seckill countdown block when its stub inflates. It binds the item info and click
 * handler, stops any earlier run, registers the countdown with the fragment lifecycle, and starts
 * it from the itemActivityInfo expiry. Countdown events go to a listener that also holds this
 * binding and the info.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.ItemDetailDataBinding
import unnamed.ItemDetailSecKillBinding
import androidx.databinding.ViewStubProxy

class SecKillCountdownInflateListener(
        private val stubHolder: ViewStubProxy,
        private val info: ItemDetailInfo,
        private val binding: ItemDetailDataBinding,
        private val fragment: ItemDetailFragment2,
        private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val countdownBinding = stubHolder.binding as? ItemDetailSecKillBinding
                ?: return
        countdownBinding.itemDetailInfo = info
        countdownBinding.clickListener = binding.clickHandler

        // 先stop,再重新start
        countdownBinding.countdownView.stop()
        // The countdown view observes the fragment's lifecycle, not its view lifecycle owner.
        fragment.lifecycle.addObserver(countdownBinding.countdownView)
        countdownBinding.countdownView.start(info.itemActivityInfo.expireTimeMillis())
        // DetailActCountdownListener receives this countdown binding and the info as well as the
        // fragment and the activity.
        countdownBinding.countdownView.setInterface(DetailActCountdownListener(fragment, act, countdownBinding, info))
    }
}
