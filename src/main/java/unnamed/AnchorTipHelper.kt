/*
 * Manages a floating tip view placed inside a ConstraintLayout just above an anchor view, with
 * fade-and-slide entry and exit animations and an optional timed auto-dismiss. A caller calls
 * showWithAction to give the view an id and click handler and remember it, then attachView to add
 * and constrain it, then showAnimated and optionally scheduleDismiss. The fields view, clickAction
 * and dismissTask are shared state: animateOut and dismiss cancel any pending dismiss, and view
 * and clickAction are cleared once the remembered view is removed.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

abstract class AnchorTipHelper(
    val rootLayout: ConstraintLayout,
    val anchorViewId: Int
) {

    /**
     * The tip currently shown; cleared by dismiss, or by removeView when the view it removes is
     * this one.
     */
    var view: View? = null

    var clickAction: (() -> Unit)? = null
    /**
     * Runnable posted by scheduleDismiss, kept so cancelPendingDismiss can remove it before it
     * runs.
     */
    private var dismissTask: Runnable? = null

    fun attachView(view: View) {
        rootLayout.addView(view)
        with(ConstraintSet()) {
            // Cloning first keeps the existing constraints of every other child before the tip's
            // are added.
            clone(rootLayout)
            connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // Bottom sits on the anchor's top with an 8dp gap, so the tip appears above the
            // anchor, centred by the START and END links.
            connect(view.id, ConstraintSet.BOTTOM, anchorViewId, ConstraintSet.TOP, dp(8))
            if (WindowSizeHelper.isTablet(rootLayout.context)) {
                // On tablets the width is capped at maxWidth, 468dp, so the tip does not stretch
                // across a wide layout.
                constrainMaxWidth(view.id, dp(maxWidth))
            }
            applyTo(rootLayout)
        }
    }

    fun showWithAction(view: View, action: () -> Unit) {
        this.clickAction = action
        // The generated id is required before attachView, since ConstraintSet addresses views by
        // id.
        view.id = View.generateViewId()
        view.setOnClickListener { v ->
            clickAction?.invoke()
            // The click runs the action first, then animates the tip out.
            animateOut(v)
        }
        this.view = view
    }

    /**
     * Auto dismiss after 3s.
     */
    fun scheduleDismiss(view: View) {
        dismissTask = Runnable {
            // Fires 3000 ms after posting unless cancelPendingDismiss removes it first.
            animateOut(view)
        }.also { view.postDelayed(it, 3000) }
    }

    fun dismiss() {
        cancelPendingDismiss()
        view?.let { v ->
            (v.parent as? ViewGroup)?.removeView(v)
        }
        view = null
        clickAction = null
    }

    fun animateOut(v: View) {
        // Cancelling first stops a pending auto-dismiss from starting a second exit animation on
        // the same view.
        cancelPendingDismiss()

        val alpha = ObjectAnimator.ofFloat(v, View.ALPHA, 1f, 0f)
        val translationY = ObjectAnimator.ofFloat(
            v, View.TRANSLATION_Y, 0f, dp(30).toFloat())

        AnimatorSet().apply {
            playTogether(alpha, translationY)
            duration = 300
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Removal waits for the animation end so the 300 ms fade and 30dp slide stay
                    // visible.
                    removeView(v)
                }
            })
            start()
        }
    }

    private fun removeView(v: View) {
        (v.parent as? ViewGroup)?.removeView(v)
        // The identity check keeps a newer tip's state when an older view finishes animating out
        // later.
        if (view == v) {
            view = null
            clickAction = null
        }
    }

    fun showAnimated(view: View) {
        // The hidden, lowered start state is set directly before the animators run toward full
        // opacity and zero offset.
        view.alpha = 0f
        view.translationY = dp(30).toFloat()

        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f)
        val translationY = ObjectAnimator.ofFloat(
            view, View.TRANSLATION_Y, dp(30).toFloat(), 0f)

        AnimatorSet().apply {
            playTogether(alpha, translationY)
            duration = 300
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    fun cancelPendingDismiss() {
        dismissTask?.let { view?.removeCallbacks(it) }
        dismissTask = null
    }

    companion object {
        const val maxWidth = 468
    }
}
