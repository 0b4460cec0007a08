/*
 * When the card's countdown finishes, reports the activity's end to the fragment's view model,
 * rebinds the card, and restarts its countdown view from the activity info's expiry time.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import com.brimeto.android.view.CountdownTimeView
import unnamed.SecKillCardBinding

class DetailActCountdownResetListener(
    private val fragment: ItemDetailFragment2,
    private val act: DetailTimeLimitAct1,
    private val binding: SecKillCardBinding,
    private val info: ItemDetailInfo
) : CountdownTimeView.ViewInterface {

    override fun onCountdownEnd() {
        fragment.viewModel.onActCountdownEnd(act)
        binding.invalidateAll()
        binding.countdownView.start(info.itemActivityInfo.expireTimeMillis())
    }
}
