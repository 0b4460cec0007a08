package com.selviren.mobile.sdk.core.webview

import android.view.View
import android.view.Window
import android.view.WindowManager
import com.selviren.mobile.sdk.core.util.platform.findActivity

/**
 * OnAttachStateChangeListener that disables screen capture on the host activity's window while the view is attached,
 * unless [isDebug] is set.
 */
internal class FlagSecureListener(
    private val isDebug: Boolean
) : View.OnAttachStateChangeListener {

    /**
     * Null until the first attach, then holds the window's FLAG_SECURE bit from before this
     * listener set it. Later attaches keep that first value.
     */
    private var savedFlags: Int? = null

    private fun readSecureFlag(window: Window): Int {
        // Masks the flags down to the FLAG_SECURE bit, so the result is either 0 or that bit.
        return window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE
    }

    private fun isSecure(window: Window): Boolean {
        return readSecureFlag(window) != 0
    }

    override fun onViewAttachedToWindow(view: View) {
        view.findActivity()?.let { activity ->

            if (!isDebug) {
                val window = activity.window
                // Remember whether the window was already secure before the first attach
                savedFlags = savedFlags ?: readSecureFlag(window)
                window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                val flags = window.attributes.flags
            }
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        view.findActivity()?.let { activity ->

            if (!isDebug) {
                val window = activity.window
                // Clears the flag only if the window was not secure before the first attach. A
                // host that set FLAG_SECURE itself keeps it after detach.
                if (savedFlags == null || savedFlags == 0) {
                    window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
            }
        }
    }
}
