/*
 * When the countdown finishes, reports the activity's end to the fragment's view model, rebinds
 * the binding, and restarts its countdownTimer view from the activity info's expiry time in
 * milliseconds.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import com.brimeto.android.view.CountdownTimeView
import unnamed.ItemDetailCatSecKillBinding

class DetailActCountdownRestartListener(
    private val fragment: ItemDetailFragment2,
    private val act: DetailTimeLimitAct1,
    private val binding: ItemDetailCatSecKillBinding,
    private val info: ItemDetailInfo
) : CountdownTimeView.ViewInterface {

    override fun onCountdownEnd() {
        fragment.viewModel.onActCountdownEnd(act)
        binding.invalidateAll()
        binding.countdownTimer.start(info.itemActivityInfo.expireTimeMillis())
    }
}
