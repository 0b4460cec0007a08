/*
 * Marks app startup finished from an activity's first pre-draw pass, as the alternative to
 * BaseApplication's window-focus listener. It removes itself on the first call, then checks the
 * shared isStartUpFinished flag, so only the first trigger of either kind calls onStartUpFinished
 * and broadcasts ACTION_START_FINISH.
 */
package com.fd.lib

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.util.Log
import android.view.ViewTreeObserver
import unnamed.LocalBroadcaster

internal class BaseApplicationPreDrawListener(
    private val activity: Activity,
    private val baseApplication: BaseApplication,
    private val app: Application
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {

        activity.window.decorView.viewTreeObserver.removeOnPreDrawListener(this)
        if (baseApplication.isStartUpFinished) return true
        Log.e("monitor", "onPreDraw：${activity.javaClass.canonicalName}, onStartUpFinished")
        baseApplication.isStartUpFinished = true

        baseApplication.mAppDelegate.onStartUpFinished(app)
        val intent = Intent("ACTION_START_FINISH")
        LocalBroadcaster.getInstance().sendBroadcast(intent)
        // Returning true lets this drawing pass proceed.
        return true
    }
}
