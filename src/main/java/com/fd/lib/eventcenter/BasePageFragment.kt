/*
 * Reports this fragment's hide and show changes to EventCenter, then passes the same change down
 * its tree of child fragments. onHiddenChanged reports the fragment itself, and notifyChild then
 * walks each child fragment manager recursively.
 */
package com.fd.lib.eventcenter

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import unnamed.ActivityAware

abstract class BasePageFragment : Fragment(), ActivityAware {
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.e("PageTrace", hashCode().toString() + "," + if (hidden) "隐藏" else "显示")
        if (hidden) {
            EventCenter.getInstance().onPageHide(this)
        } else {
            EventCenter.getInstance().onPageShow(this)
        }
        notifyChild(this, hidden)
    }

    private fun notifyChild(parent: Fragment, hidden: Boolean) {
        // The walk stops at a fragment that is not added, before its child fragment manager is
        // used.
        if (!parent.isAdded) {
            return
        }
        val list = parent.childFragmentManager.fragments
        for (f in list) {
            // Only children that are ActivityAware, at least RESUMED and not hidden themselves are
            // reported. Recursion goes only through those children, so a paused or hidden child
            // cuts off its whole subtree.
            if (f is ActivityAware &&
                f.lifecycle
                    .currentState
                    .isAtLeast(Lifecycle.State.RESUMED) &&
                !f.isHidden
            ) {
                if (hidden) {
                    EventCenter.getInstance().onPageHide(f)
                } else {
                    EventCenter.getInstance().onPageShow(f)
                }
                notifyChild(f, hidden)
            }
        }
    }
}
