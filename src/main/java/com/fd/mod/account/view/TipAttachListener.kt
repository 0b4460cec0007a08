/*
 * Completes a deferred tip show once the anchor view attaches. It aligns the tip's arrow with the
 * anchor, adds the tip to the root just above the anchor, and schedules the five-second fade-out.
 * It works directly on the helper's tipView and dismissJob, mirroring the attached branch of
 * RefundReceivedTipHelper.showRefundReceivedTipLayout.
 */
package com.fd.mod.account.view

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DensityUtils2
import unnamed.lifecycleScope

internal class TipAttachListener(
    private val anchorView: View,
    private val anchorView2: View,
    private val helper: RefundReceivedTipHelper,
    private val gravityEnd: Boolean,
    private val root: FrameLayout,
    private val activity: FordealBaseActivity
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // One-shot: the listener unregisters first, so later reattachments of the anchor do not
        // show the tip again.
        anchorView.removeOnAttachStateChangeListener(this)
        val location = IntArray(2)
        anchorView2.getLocationInWindow(location)

        val iv = helper.tipView?.findViewById<ImageView>(R.id.iv)
        if (iv != null) {
            val ivLayoutParams = iv.layoutParams as ConstraintLayout.LayoutParams
            // Arrow margins are half the anchor width minus 13dp at the end, or plus 5dp at the
            // start, as in the helper.
            if (gravityEnd) {
                ivLayoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                ivLayoutParams.endToEnd = R.id.tv
                ivLayoutParams.setMarginStart(0)
                ivLayoutParams.setMarginEnd(
                    (-1 * DensityUtils2.dp(13f) + anchorView2.width / 2f).toInt()
                )
            } else {
                ivLayoutParams.startToStart = R.id.tv
                ivLayoutParams.endToEnd = ConstraintLayout.LayoutParams.UNSET
                ivLayoutParams.setMarginEnd(0)
                ivLayoutParams.setMarginStart(
                    (DensityUtils2.dp(5f) + anchorView2.width / 2f).toInt()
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
        // Root height minus the anchor's window y minus 4dp puts the tip's bottom just above the
        // anchor.
        lp.bottomMargin = root.height - location[1] - DensityUtils2.dp(4f)
        (helper.tipView?.parent as? ViewGroup)?.removeView(helper.tipView)
        root.addView(helper.tipView, lp)

        // Replaces any pending fade, so only this show's timer removes the tip.
        helper.dismissJob?.cancel()
        // Fade out and remove the tip after five seconds
        helper.dismissJob = activity.lifecycleScope.launch {
            delay(5000)
            helper.tipView?.animate()?.setDuration(500)?.alpha(0f)?.setListener(
                TipAnimatorEndListener(root, helper)
            )?.start()
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
    }
}
