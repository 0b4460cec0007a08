/*
 * Shows a short-lived in-app notification at the top of whichever activity was last started. A
 * lifecycle callback keeps a weak reference to the started activity. When an activity pauses, the
 * callback empties and detaches the notification container, so the next `showNotification` builds
 * a new one. `showNotification` creates a vertical `LinearLayout` inside the content frame if none
 * exists, then replaces any current notification with a `SwipeNotification` that wraps the
 * caller's view. It also animates the notification in and out and schedules dismissal after 3000
 * ms. Dismissal comes from either that timer or the notification's disappear listener.
 */
package com.brimeto.android.notification

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.lang.ref.WeakReference
import unnamed.DensityUtils

/**
 * The constructor is private, so `init`, and with it the lifecycle registration, runs only when
 * `getInstance` creates the first instance.
 */
class SwipeNotificationManager private constructor(private val application: Application) {
    companion object {
        private const val TAG = "SwipeNotificationManager"
        private var instance : SwipeNotificationManager? = null

        /**
         * Uses a double-checked create under the class lock. Once an instance exists, any
         * application passed to later calls is ignored.
         */
        fun getInstance(application: Application) : SwipeNotificationManager? {
            if (instance == null) {
                synchronized(SwipeNotificationManager::class.java) {
                    if (instance == null) {
                        instance = SwipeNotificationManager(application)
                    }
                }
            }

            return instance
        }
    }

    /**
     * Weakly held, so tracking an activity does not keep it in memory.
     */
    private var activityRef: WeakReference<Activity>? = null
    private var container: LinearLayout? = null

    /**
     * One shared instance for `postDelayed` and `removeCallbacks`, because cancelling only works
     * when the same `Runnable` is passed.
     */
    val dismissRunnable = Runnable {
        removeTopNotification()
    }

    init {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                activityRef = WeakReference(activity)
            }

            // Clears the visible notification and its pending timer. Setting the container to null
            // makes `showNotification` attach a new layout in the next started activity.
            override fun onActivityPaused(activity: Activity) {
                if (activityRef?.get() != null) {
                    container?.also {
                        it.removeAllViews()
                        it.removeCallbacks(dismissRunnable)
                    }
                    container?.also {
                        val parent = it.parent
                        if (parent != null && parent is ViewGroup) {
                            parent.removeView(container)
                            container = null
                        }
                    }
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            }

            override fun onActivityResumed(activity: Activity) {
            }

            override fun onActivityStopped(activity: Activity) {
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

            override fun onActivityDestroyed(activity: Activity) {
            }

        })
    }

    private fun removeTopNotification() {
        // Removes index 0. `showNotification` empties the container first, so this is its only
        // notification.
        container?.also {
            it.removeViewAt(0)
        }
    }

    private fun removeNotification(layout: LinearLayout, notification: SwipeNotification) {
        // Cancels the pending timer so it won't later remove a child that is already gone.
        layout.removeCallbacks(dismissRunnable)
        layout.removeView(notification)
    }

    private fun getContentFrame(activity: Activity) : FrameLayout? {
        // Returns null when the content view isn't a `FrameLayout`. In that case the new container
        // is kept but never attached.
        return activity.window.decorView.findViewById<View>(android.R.id.content) as? FrameLayout
    }

    fun showNotification(contentView: View, listener: SwipeNotification.ClickNotificationListener?) {
        // Nothing is shown if no activity has been started or the tracked one has been collected.
        val activity = activityRef?.get() ?: return

        // The empty `also` keeps an existing container. Only when container is null does the elvis
        // branch build a new one.
        container?.also {  } ?: LinearLayout(activity).also { layout ->
            layout.orientation = LinearLayout.VERTICAL
            container = layout
            getContentFrame(activity)?.also { frame ->
                frame.addView(layout)
            }
        }

        container?.also { container ->
            container.removeAllViews()
            // Restarting the timer gives each new notification the full 3000 ms.
            container.removeCallbacks(dismissRunnable)

            // Notifications slide in from above and slide back up when removed
            val transition = LayoutTransition()
            // The negated offset places the animation start and end above the notification's own
            // slot.
            val offsetY = -DensityUtils.dpToPx(112.0f)
            val appearingAnimator =  ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, offsetY.toFloat(), 0f).setDuration(transition.getDuration(LayoutTransition.APPEARING))
            transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator)
            val disappearingAnimator = ObjectAnimator.ofFloat(null, View.TRANSLATION_Y, 0f, offsetY.toFloat()).setDuration(transition.getDuration(LayoutTransition.DISAPPEARING))
            transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator)
            transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator)
            transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnimator)
            container.layoutTransition = transition

            SwipeNotification(activity).also { notification ->
                notification.orientation = LinearLayout.VERTICAL
                notification.addView(contentView, 0)
                container.addView(notification, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

                // Removal through this listener also cancels the timer.
                notification.setOnDisappearListener {
                    removeNotification(container, notification)
                }

                listener?.also {
                    notification.setOnClickNotificationListener(it)
                }
            }

            // Calls `removeTopNotification` after 3000 ms unless `removeNotification`, another
            // show, or the pause callback cancels it first.
            container.postDelayed(dismissRunnable, 3000)
        }
    }
}
