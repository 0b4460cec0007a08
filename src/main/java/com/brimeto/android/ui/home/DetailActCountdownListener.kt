/*
 * When the countdown view finishes, tells the fragment's view model that this activity ended,
 * forces the seckill binding to rebind, then starts the countdown again against the activity
 * info's expiry time.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.model.ItemDetailInfo
import com.brimeto.android.model.item.DetailTimeLimitAct1
import com.brimeto.android.view.CountdownTimeView
import unnamed.ItemDetailSecKillBinding

class DetailActCountdownListener(
    private val fragment: ItemDetailFragment2,
    private val act: DetailTimeLimitAct1,
    private val binding: ItemDetailSecKillBinding,
    private val info: ItemDetailInfo
) : CountdownTimeView.ViewInterface {

    override fun onCountdownEnd() {
        fragment.viewModel.onActCountdownEnd(act)
        // Rebinding comes after the view model update so the refreshed views read the state left
        // by onActCountdownEnd.
        binding.invalidateAll()
        binding.countdownView.start(info.itemActivityInfo.expireTimeMillis())
    }
}
