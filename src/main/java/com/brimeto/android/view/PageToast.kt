/*
 * Shows one text toast at a time as a TextView over the activity's content view, fading it in,
 * holding it, then fading it out. showToast replaces any queued entry and posts message 100 to a
 * main-looper handler, which takes the entry and starts a coroutine in the activity's lifecycle
 * scope. A newer toast cancels the running coroutine and any fade-out in progress, then reuses the
 * same view. The fade-out's end callback asks for the next entry, and ON_DESTROY drops the
 * handler's pending messages.
 */
package com.brimeto.android.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.fd.lib.common.CommonResources
import java.util.LinkedList
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import unnamed.ActivityObserver

class PageToast constructor(val activity: AppCompatActivity) : ActivityObserver {

    private var mShowJob: Job? = null

    /**
     * Fade-in length in ms, also subtracted from the show time so the fade-in counts toward it.
     */
    private val mFadeTime: Long = 200

    /**
     * The running fade-out, or null; onAnimationEnd compares against it to tell a finished fade
     * from a superseded one.
     */
    private var mHideAnim: ValueAnimator? = null

    private val mQueue = LinkedList<ToastInfo>()

    init {
        activity.lifecycle.addObserver(this)
    }

    private fun fadeIn(v: View) {
        v.animate()
            .alpha(1f)
            .setDuration(mFadeTime)
            .start()
    }

    private fun hideToast(view: View) {
        val anim = ValueAnimator.ofFloat(1f, 0f)
        anim.addUpdateListener { view.alpha = it.animatedValue as Float }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            // Runs when the fade-out ends. Unless it was cancelled by a newer toast, it removes
            // the toast view, then asks for the next entry.
            override fun onAnimationEnd(animation: Animator) {
                if (animation !== mHideAnim)
                    return
                mHideAnim = null
                activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                    ?.removeView(view)
                showNext()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        mHideAnim = anim
        anim.start()
    }

    private fun realShow(toastInfo: ToastInfo) {
        mShowJob?.cancel()
        // launchWhenStarted holds the body until the activity is at least started, so a toast
        // asked for while stopped appears on return.
        mShowJob = activity.lifecycleScope.launchWhenStarted {
            mHideAnim?.let {
                // Cleared before cancel() because cancelling also fires onAnimationEnd, whose
                // identity check then returns early and leaves the reused view in place.
                mHideAnim = null
                it.cancel()
            }
            val windowView =
                activity.window.decorView.findViewById<ViewGroup>(android.R.id.content) ?: return@launchWhenStarted
            // Reuses a toast view already in the content view, so repeated toasts do not stack.
            var toastTv = windowView.findViewById<TextView>(CommonResources.id.tv_toast)
            if (toastTv == null) {
                toastTv = LayoutInflater.from(activity).inflate(CommonResources.layout.layout_toast, windowView, false) as TextView
                windowView.addView(toastTv)
            }
            toastTv.alpha = 0f
            toastTv.text = toastInfo.text
            fadeIn(toastTv)
            // For example, a showTime of 2000 waits 1800 ms after the fade-in starts; a showTime
            // of 200 or less gives a zero or negative delay, which returns at once.
            delay(toastInfo.showTime - mFadeTime)
            hideToast(toastTv)
        }
    }

    private fun showNext() {
        handler.removeCallbacksAndMessages(null)
        handler.sendEmptyMessage(100)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
    }

    fun showToast(text: String?, time: Long) {
        if (text.isNullOrEmpty())
            return
        mQueue.clear()
        mQueue.add(ToastInfo(text, time))
        showNext()
    }

    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                100 -> {
                    mQueue.poll()?.let {
                        realShow(it)
                    }
                    if (!mQueue.isEmpty())
                        showNext()
                }
            }
        }
    }

    class ToastInfo(val text: String, var showTime: Long) {

    }

}
