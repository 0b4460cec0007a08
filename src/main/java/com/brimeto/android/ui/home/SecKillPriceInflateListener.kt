/*
 * Sets up the seckill price block when its stub inflates. It binds the item info, click handler,
 * view model and view lifecycle owner, and stops the timer. It then applies the optional docConfig
 * colours, registers the timer with the fragment lifecycle, starts it from the itemActivityInfo
 * expiry, and passes timer events to a restart listener that holds this binding.
 */
package com.brimeto.android.ui.home

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.ItemDetailCatSecKillBinding
import unnamed.ItemDetailDataBinding
import androidx.databinding.ViewStubProxy
import unnamed.parseColorOrNull
import unnamed.DensityUtils2

class SecKillPriceInflateListener(
        private val stubHolder: ViewStubProxy,
        private val info: ItemDetailInfo,
        private val binding: ItemDetailDataBinding,
        private val fragment: ItemDetailFragment2,
        private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val countdownBinding = stubHolder.binding as? ItemDetailCatSecKillBinding
                ?: return
        countdownBinding.itemDetailInfo = info
        countdownBinding.clickListener = binding.clickHandler
        countdownBinding.viewModel = fragment.detailViewModel
        countdownBinding.lifecycleOwner = fragment.viewLifecycleOwner

        // 先stop,再重新start
        countdownBinding.countdownTimer.stop()

        // Any colour that parseColorOrNull turns to null keeps its layout colour. Unlike the
        // seckill card, there is no status text colour here.
        info?.itemActivityInfo?.docConfig?.let { docConfig ->
            docConfig.timeColor.parseColorOrNull()?.let { color ->
                val bg = GradientDrawable()
                bg.setColor(color)
                // 2dp becomes a pixel corner radius, so the rounded time background looks the same
                // across densities.
                bg.cornerRadius = DensityUtils2.dpToPxFloat(2f)
                countdownBinding.countdownTimer.setTimeBg(bg)
            }

            // 倒计时文案颜色
            docConfig.timeInfoColor.parseColorOrNull()?.let {
                countdownBinding.countdownTimer.setTextColor(it)
            }

            // 活动价颜色
            docConfig.priceColor.parseColorOrNull()?.let {
                // priceColor applies only to tvPrice; the discount text takes tipsColor below.
                countdownBinding.tvPrice.setTextColor(it)
            }
            // 文本
            docConfig.tipsColor.parseColorOrNull()?.let {
                // tipsColor colours the item name and the discount.
                countdownBinding.tvItemName.setTextColor(it)
                countdownBinding.tvSecKillDiscount.setTextColor(it)
                // 点颜色与文本一样
                countdownBinding.countdownTimer.setDotColor(it)
            }
        }

        // The timer is observed and started only after its colours are set and the earlier run is
        // stopped.
        fragment.lifecycle?.addObserver(countdownBinding.countdownTimer)
        countdownBinding.countdownTimer.start(info.itemActivityInfo.expireTimeMillis())
        // DetailActCountdownRestartListener gets this binding and the info, so its work on timer
        // events has both.
        countdownBinding.countdownTimer.setInterface(DetailActCountdownRestartListener(fragment, act, countdownBinding, info))
    }
}
