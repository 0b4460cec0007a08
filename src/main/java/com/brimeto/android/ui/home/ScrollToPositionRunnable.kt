/*
 * Reads currentPosition when it runs and stops any ongoing scroll before the smooth scroll starts.
 */
package com.brimeto.android.ui.home

/**
 * 停止当前滚动，再平滑滚动到当前位置
 */
class ScrollToPositionRunnable(private val fragment: ItemDetailFragment2) : Runnable {
    override fun run() {
        fragment.binding.contentView.stopScroll()
        fragment.binding.contentView.smoothScrollToPosition(fragment.currentPosition)
    }
}
