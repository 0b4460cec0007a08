/*
 * Sets up the flash-sale activity block when its stub inflates. It binds the item info and the
 * detail binding's click handler, then restarts the countdown from the activity's expiry time,
 * ties it to the fragment lifecycle, and hands countdown events to a seckill end listener.
 */
package com.brimeto.android.ui.home

import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.ItemDetailActivityInfoBinding
import unnamed.ItemDetailDataBinding
import androidx.databinding.ViewStubProxy

class FlashSaleCountdownInflateListener(
        private val stubHolder: ViewStubProxy,
        private val info: ItemDetailInfo,
        private val binding: ItemDetailDataBinding,
        private val fragment: ItemDetailFragment2,
        private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val actBinding = stubHolder.binding as? ItemDetailActivityInfoBinding
                ?: return
        actBinding.itemDetail = info
        actBinding.clickListener = binding.clickHandler

        // 先stop,再重新start
        actBinding.countdownView.stop()
        // The countdown view observes the fragment's lifecycle, not the view lifecycle owner, so
        // it follows the fragment's own lifecycle events.
        fragment.lifecycle.addObserver(actBinding.countdownView)
        // The expiry is read from activity_info, whereas the seckill listeners read it from
        // itemActivityInfo.
        actBinding.countdownView.start(info.activity_info.expireTimeMillis())
        actBinding.countdownView.setInterface(SecKillCountdownEndListener(fragment, act))
    }
}
