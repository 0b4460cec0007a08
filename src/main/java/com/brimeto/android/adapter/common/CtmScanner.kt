/*
 * Tracks which list items become visible while a RecyclerView scrolls and hands their ctm strings
 * to CtmReporter. Each scroll callback finds the visible position range from the layout manager
 * and queues the ctm of each position not yet in the exposure pool. It then asks CtmReporter.flush
 * for a non-forced flush, and whatever strings come back join the pool so they are not queued
 * again. A pause forces a flush, and destroy detaches the scanner from the owner's lifecycle.
 */
package com.brimeto.android.adapter.common

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class CtmScanner(private val ctmFunc: (Int) -> String?,
                 private val pageUrlFunc: () -> String?,
                 private val customerTraceFunc: () -> String?,
                 private val lifecycleOwner: LifecycleOwner)
    : RecyclerView.OnScrollListener(), LifecycleObserver {

    /**
     * Holds every string flush has returned and is never cleared, so a reported ctm is skipped for
     * the life of this scanner. The set holds only non-null strings, so a null ctm is never found
     * in it and is always passed on to CtmReporter.add.
     */
    private val exposuredCtmPool = mutableSetOf<String>()

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // Passing true forces a flush when the screen is paused; the reported strings still join
        // the pool, so a resumed screen does not report them again.
        exposuredCtmPool.addAll(CtmReporter.flush(true, pageUrlFunc(), customerTraceFunc()))
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val start: Int
        val end: Int
        val lm = recyclerView.layoutManager
        when (lm) {
            is LinearLayoutManager -> {
                start = (lm).findFirstVisibleItemPosition()
                end = (lm).findLastVisibleItemPosition()
            }

            is GridLayoutManager -> {
                start = (lm).findFirstVisibleItemPosition()
                end = (lm).findLastVisibleItemPosition()
            }
            is StaggeredGridLayoutManager -> {
                val columnsStartPos = IntArray(lm.spanCount)
                lm.findFirstVisibleItemPositions(columnsStartPos)
                // Start is the lowest first position and end the highest last position across all
                // columns, so the scan covers every position between them; an empty result gives
                // -1, which skips the scan.
                start = columnsStartPos.filter { it >= 0 }.sorted().firstOrNull() ?: -1
                lm.findLastVisibleItemPositions(columnsStartPos)
                end = columnsStartPos.sorted().lastOrNull() ?: -1
            }
            else -> {
                start = -1
                end = -1
            }
        }
        // record the ctm of every visible item that has not been exposed yet
        if (end >= start && start >= 0) {
            // With first visible position 3 and last 7, positions 3 through 7 are each looked up
            // through ctmFunc.
            for (i in start..end) {
                val ctm: String? = ctmFunc(i)
                if (!exposuredCtmPool.contains(ctm)) {
                    CtmReporter.add(ctm)
                }
            }
        }
        // Runs on every scroll event, even when nothing was queued, with the current page url and
        // trace values.
        exposuredCtmPool.addAll(CtmReporter.flush(false, pageUrlFunc(), customerTraceFunc()))
    }

}
