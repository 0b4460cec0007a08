/*
 * Sets up the seckill card when its stub inflates. It binds the item info, click handler, view
 * model and view lifecycle owner, and stops any running countdown. It then applies each colour
 * from the activity's docConfig that parses, registers the countdown with the fragment lifecycle,
 * starts it from the itemActivityInfo expiry, and passes countdown events to a reset listener that
 * also holds this card's binding.
 */
package com.brimeto.android.ui.home

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewStub
import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import unnamed.DensityUtils2
import unnamed.ItemDetailDataBinding
import unnamed.SecKillCardBinding
import androidx.databinding.ViewStubProxy
import unnamed.parseColorOrNull

class SecKillCardInflateListener(
        private val stubHolder: ViewStubProxy,
        private val info: ItemDetailInfo,
        private val binding: ItemDetailDataBinding,
        private val fragment: ItemDetailFragment2,
        private val act: DetailTimeLimitAct1
) : ViewStub.OnInflateListener {
    override fun onInflate(stub: ViewStub, view: View) {
        val countdownBinding = stubHolder.binding as? SecKillCardBinding
                ?: return
        countdownBinding.setItemInfo(info)
        countdownBinding.setClickListener(binding.clickHandler)
        countdownBinding.setViewModel(fragment.detailViewModel)
        countdownBinding.lifecycleOwner = fragment.viewLifecycleOwner

        // 先stop,再重新start
        countdownBinding.countdownView.stop()

        // Each colour is optional. A string for which parseColorOrNull gives null leaves that
        // view's layout colour in place, and a missing docConfig skips all five colours.
        info.itemActivityInfo?.docConfig?.let { docConfig ->
            docConfig.timeColor.parseColorOrNull()?.let { color ->
                val bg = GradientDrawable()
                bg.setColor(color)
                // The 2dp corner radius is converted to pixels, so the time background keeps the
                // same physical rounding at any screen density.
                bg.cornerRadius = DensityUtils2.dpToPxFloat(2f)
                countdownBinding.countdownView.setTimeBg(bg)
            }

            // 倒计时文案颜色
            docConfig.timeInfoColor.parseColorOrNull()?.let {
                countdownBinding.countdownView.setTextColor(it)
            }

            // 活动价颜色
            docConfig.priceColor.parseColorOrNull()?.let {
                countdownBinding.priceView.setTextColor(it)
            }
            // 文本
            docConfig.tipsColor.parseColorOrNull()?.let {
                // tipsColor is shared by the status tips, the original price and the countdown
                // dots, so one config value keeps all three the same colour.
                countdownBinding.statusTipsView.setTextColor(it)
                countdownBinding.originalPriceView.setTextColor(it)
                // 点颜色与文本一样
                countdownBinding.countdownView.setDotColor(it)
            }
            // 状态文案颜色
            docConfig.statusTextColor.parseColorOrNull()?.let {
                countdownBinding.statusTextView.setTextColor(it)
            }
        }

        // Observing and starting come only after the optional colours are applied, and after the
        // stop above, so there is a single run.
        fragment.lifecycle.addObserver(countdownBinding.countdownView)
        countdownBinding.countdownView.start(info.itemActivityInfo.expireTimeMillis())
        // DetailActCountdownResetListener gets this card's binding and the item info as well as
        // the fragment and the activity.
        countdownBinding.countdownView.setInterface(DetailActCountdownResetListener(fragment, act, countdownBinding, info))
    }
}
