/*
 * Opens the share sheet for the current item and blocks repeat taps on the anchor view until the
 * delay passes.
 */
package com.brimeto.android.ui.home

import android.view.View
import com.brimeto.android.model.ItemDetailInfo

/**
 * 防重复点击：点击后暂时禁用[anchor]，延时后恢复可点击
 */
class DebouncedClickListener(
    private val anchor: View,
    private val delayMillis: Long,
    private val fragment: ItemDetailFragment2
) : View.OnClickListener {
    override fun onClick(v: View?) {
        anchor.isClickable = false
        fragment.detailViewModel.getCurrentItemInfo()?.let {
            fragment.showShareSheet(it.share_info)
        }
        // Re-enabling is scheduled even when there is no current item.
        anchor.postDelayed(ReenableClickRunnable(anchor), delayMillis)
    }
}
