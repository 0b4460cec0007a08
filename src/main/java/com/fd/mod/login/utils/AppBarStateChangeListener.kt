/*
 * Turns AppBarLayout offset callbacks into three states and calls onStateChanged only when the new
 * state differs from the last one seen; subclasses implement onStateChanged.
 */
package com.fd.mod.login.utils

import unnamed.Logger4
import com.google.android.material.appbar.AppBarLayout

abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {
    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a first callback with a partial offset reports nothing; only the first
     * EXPANDED or COLLAPSED reading fires.
     */
    private var state = State.IDLE
    /**
     * i is the vertical offset: 0 counts as expanded, and an absolute value at or past
     * totalScrollRange counts as collapsed. With range 300, offsets 0, -120, -300, -300 report
     * EXPANDED, IDLE, COLLAPSED, then nothing for the repeat.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
        Logger4.debug("register", "i:" + i + ", totalRange:" + appBarLayout.getTotalScrollRange())
        if (i == 0) {
            if (state != State.EXPANDED) {
                onStateChanged(appBarLayout, State.EXPANDED)
            }
            state = State.EXPANDED
        } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
            if (state != State.COLLAPSED) {
                onStateChanged(appBarLayout, State.COLLAPSED)
            }
            state = State.COLLAPSED
        } else {
            if (state != State.IDLE) {
                onStateChanged(appBarLayout, State.IDLE)
            }
            state = State.IDLE
        }
    }

    /**
     * Notifies when the toolbar's expanded state changes.
     */
    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: State)
}
