package com.brimeto.android.ui.home

import com.brimeto.android.model.item.DetailTimeLimitAct1
import com.brimeto.android.view.CountdownTimeView

class SecKillCountdownEndListener(
    private val fragment: ItemDetailFragment2,
    private val act: DetailTimeLimitAct1
) : CountdownTimeView.ViewInterface {

    /**
     * When the countdown finishes, this only reports the activity's end to the fragment's view
     * model; it does not rebind or restart a timer.
     */
    override fun onCountdownEnd() {
        fragment.viewModel.onActCountdownEnd(act)
    }
}
