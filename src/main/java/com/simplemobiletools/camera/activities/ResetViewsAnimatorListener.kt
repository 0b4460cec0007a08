/*
 * Once the animation ends, hides the animated image view and clears its bitmap, flip, fade and
 * offset, then applies any preview layout the activity has queued. It also resets the second
 * view's flip and fade and clears the activity's capture flags, so the next capture starts from a
 * clean state.
 */
package com.simplemobiletools.camera.activities

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

internal class ResetViewsAnimatorListener(
    val imageView: ImageView,
    val activity: CameraCaptureActivity,
    val view: View
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        imageView.setVisibility(View.GONE)
        imageView.setImageBitmap(null)
        imageView.setRotationY(0.0f)
        imageView.setAlpha(1.0f)
        imageView.setTranslationY(0.0f)

        // The layout is applied only when the activity reports one as pending.
        val layout = activity.pendingPreviewLayout()
        if (layout != null) activity.applyPreviewLayoutFor(layout)

        view.setRotationY(0.0f)
        view.setAlpha(1.0f)

        activity.refreshTimerState()
        activity.setProcessing(false)
        activity.setTargetSize(null)
        activity.setCapturePending(false)
        activity.setFlipPending(false)
        activity.setPreviewVisible(false)
    }
}
