package com.brimeto.android.view

import android.app.Activity
import unnamed.KeyboardVisibilityDetector

/** Tells a screen when the soft keyboard opens or closes, with its height; over KeyboardVisibilityDetector on the activity's window. */
object SoftKeyBoardListener {

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)

        fun keyBoardHide(height: Int)
    }

    /** Listens for as long as the activity's window lives; the hide reports the last height shown. */
    @JvmStatic
    fun setListener(activity: Activity, listener: OnSoftKeyBoardChangeListener) {
        val detector = KeyboardVisibilityDetector(activity.window.decorView)
        detector.addListener(object : KeyboardVisibilityDetector.KeyboardListener {
            override fun onKeyboardShown(height: Int) = listener.keyBoardShow(height)

            override fun onKeyboardHidden() = listener.keyBoardHide(detector.keyboardHeight)
        })
    }
}
