package com.selviren.mobile.sdk.core.natives.delegates

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * A fragment without a view that starts an activity for a result on behalf of its listener (a
 * controller, which gets no results itself), hands it the result and removes itself.
 */
internal class ActivityResultFragment : Fragment() {

    interface ActivityResultFragmentListener {
        fun onActivityStarted()

        /** The activity couldn't be started. */
        fun onActivityStartFailed(description: String?)

        fun onActivityResult(resultCode: Int, intent: Intent?)
    }

    private var listener: ActivityResultFragmentListener? by WeakReferenceDelegate()

    private var intent: Intent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated after the process was gone, it has neither intent nor listener.
        val intent = intent ?: return remove()
        try {
            @Suppress("DEPRECATION")
            startActivityForResult(intent, REQUEST_CODE)
            listener?.onActivityStarted()
        } catch (t: Throwable) {
            listener?.onActivityStartFailed(t.message)
            remove()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_CODE) return
        listener?.onActivityResult(resultCode, data)
        remove()
    }

    private fun remove() {
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        const val REQUEST_CODE = 0x4B43

        fun start(activity: FragmentActivity, intent: Intent, listener: ActivityResultFragmentListener) {
            val fragment = ActivityResultFragment()
            fragment.intent = intent
            fragment.listener = listener
            @Suppress("DEPRECATION")
            fragment.setRetainInstance(true)
            activity.supportFragmentManager.beginTransaction().add(fragment, null).commitAllowingStateLoss()
        }
    }
}
