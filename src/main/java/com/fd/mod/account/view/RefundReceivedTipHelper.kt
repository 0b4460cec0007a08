/*
 * Shows a refund tip on the activity's decor view, just above an anchor view, with its arrow under
 * the anchor's start or end, and fades it out after five seconds. If the anchor is not yet
 * attached, TipAttachListener does the showing later, and updateTipPosition uses
 * AnchorLayoutListener the same way. The tipView and dismissJob fields are shared state, and those
 * listeners and TipAnimatorEndListener read and write them too. dismiss removes the tip at once.
 */
package com.fd.mod.account.view

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DensityUtils2
import unnamed.lifecycleScope

internal class RefundReceivedTipHelper {
    /**
     * Null means no tip exists. dismiss and the fade-out end listener reset it, so the next show
     * inflates a fresh layout.
     */
    internal var tipView: ConstraintLayout? = null
    /**
     * The pending fade-out coroutine. It is replaced on each show, so only the latest timer runs.
     */
    internal var dismissJob: Job? = null

    fun showRefundReceivedTipLayout(
        activity: FordealBaseActivity,
        layoutInflater: LayoutInflater,
        anchorView: View,
        gravityEnd: Boolean
    ) {
        // If the decor view is not a FrameLayout, nothing is shown.
        val root = activity.window.decorView as? FrameLayout ?: return
        if (tipView == null) {
            // Inflated with no parent so it can be added to the root later. If the layout's root
            // is not a ConstraintLayout, the method returns and tipView stays null.
            tipView = layoutInflater.inflate(R.layout.layout_refund_received_tip, null) as? ConstraintLayout ?: return
            tipView!!.setOnClickListener { dismiss(activity) }
        }

        // The window location is only meaningful once the view is attached, so the listener
        // repeats the steps below at that point.
        if (!anchorView.isAttachedToWindow) {
            anchorView.addOnAttachStateChangeListener(
                TipAttachListener(anchorView, anchorView, this, gravityEnd, root, activity)
            )
        } else {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)

            val iv = tipView?.findViewById<ImageView>(R.id.iv)
            if (iv != null) {
                val ivLayoutParams = iv.layoutParams as ConstraintLayout.LayoutParams
                // For end gravity, the arrow is tied to the text's end with a margin of half the
                // anchor width minus 13dp. For example, a 96px anchor and 39px for 13dp give 9px.
                // Otherwise, it is tied to the start with 5dp plus half the width.
                if (gravityEnd) {
                    ivLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    ivLayoutParams.endToEnd = R.id.tv
                    ivLayoutParams.setMarginStart(0)
                    ivLayoutParams.setMarginEnd(
                        (-1 * DensityUtils2.dp(13f) + anchorView.width / 2f).toInt()
                    )
                } else {
                    ivLayoutParams.startToStart = R.id.tv
                    ivLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                    ivLayoutParams.setMarginEnd(0)
                    ivLayoutParams.setMarginStart(
                        (DensityUtils2.dp(5f) + anchorView.width / 2f).toInt()
                    )
                }
                iv.layoutParams = ivLayoutParams
            }

            val lp = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            lp.gravity = (if (gravityEnd) Gravity.END else Gravity.START) or Gravity.BOTTOM
            if (gravityEnd) {
                lp.marginEnd = DensityUtils2.dp(8f)
            } else {
                lp.marginStart = DensityUtils2.dp(8f)
            }
            // Keeps the tip's bottom 4dp above the anchor's top edge.
            lp.bottomMargin = root.height - location[1] - DensityUtils2.dp(4f)
            (tipView?.parent as? ViewGroup)?.removeView(tipView)
            root.addView(tipView, lp)

            // Cancels the earlier timer so that showing the tip again restarts the five-second
            // count.
            dismissJob?.cancel()
            // Fade out and remove the tip after five seconds
            dismissJob = activity.lifecycleScope.launch {
                delay(5000)
                // After a 500 ms fade, TipAnimatorEndListener removes the tip and clears tipView.
                tipView?.animate()?.setDuration(500)?.alpha(0f)?.setListener(TipAnimatorEndListener(root, this@RefundReceivedTipHelper))?.start()
            }
        }
    }

    fun updateTipPosition(activity: FordealBaseActivity?, anchorView: View) {
        if (activity == null || tipView == null) return
        val root = activity.window.decorView as? FrameLayout ?: return
        // Moves the tip only while it is actually in the root.
        if (root.indexOfChild(tipView) < 0) return

        if (!anchorView.isAttachedToWindow) {
            // Only the bottom margin is recomputed later. Gravity and the arrow stay as they were
            // set.
            anchorView.addOnAttachStateChangeListener(AnchorLayoutListener(anchorView, anchorView, tipView!!, root))
        } else {
            val location = IntArray(2)
            anchorView.getLocationInWindow(location)
            val lp = tipView!!.layoutParams as FrameLayout.LayoutParams
            // Same formula as when showing, so the tip follows an anchor that has moved.
            lp.bottomMargin = root.height - location[1] - DensityUtils2.dp(4f)
            tipView!!.layoutParams = lp
        }
    }

    fun dismiss(activity: FordealBaseActivity) {
        if (tipView == null) return
        // Stops the fade timer before removing the tip.
        dismissJob?.cancel()
        dismissJob = null
        val root = activity.window.decorView as? FrameLayout ?: return
        root.removeView(tipView)
        tipView = null
    }
}
