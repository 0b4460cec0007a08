/*
 * Writes plain text to the system clipboard and reads back the first clip item as a string. The
 * read returns an empty string whenever nothing readable is there or reading throws. On API Q and
 * above with an Activity, the read is posted to the decor view. For an AppCompatActivity, the
 * posted read is also removed when the activity is destroyed.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

object ClipboardHelper {

    private const val ANDROID_Q_API = Build.VERSION_CODES.Q

    @JvmStatic
    fun copyToClipboard(context: Context, label: String, content: String) {
        val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(label, content)
        clipboardManager.setPrimaryClip(clip)
    }

    @JvmStatic
    fun readClipboardWhenReady(activity: Activity?, callback: (String) -> Unit) {
        // Below Q, or without an activity, the read happens at once on the calling thread.
        if (Build.VERSION.SDK_INT >= ANDROID_Q_API && activity != null) {
            readWhenAttached(activity, callback)
        } else {
            callback(readClipboardText())
        }
    }

    fun readClipboardText(): String {
        return try {
            val clipboardManager =
                AppContext.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
            val clipData = clipboardManager?.takeIf(ClipboardManager::hasPrimaryClip)?.primaryClip
            // Only the first item is read. A missing clip, zero items or empty text all yield "".
            if (clipData == null || clipData.itemCount < 1) {
                ""
            } else {
                val text = clipData.getItemAt(0)?.text ?: ""
                if (TextUtils.isEmpty(text)) "" else text.toString()
            }
        } catch (_: Exception) {
            ""
        }
    }

    fun readWhenAttached(activity: Activity, callback: (String) -> Unit) {
        val attempt = Runnable { callback(readClipboardText()) }
        if (activity is AppCompatActivity) {
            activity.lifecycle.addObserver(ActivityDestroyObserver(activity, attempt))
        }

        val rootView = activity.window?.decorView
        if (rootView != null) {
            rootView.post(attempt)
        } else {
            // Without a decor view nothing can be posted, so the callback gets "" at once.
            callback("")
        }
    }

    private class ActivityDestroyObserver(
        private val activity: Activity,
        private val runnable: Runnable
    ) : ActivityObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            // The cast holds because readWhenAttached only creates this observer for an
            // AppCompatActivity.
            val rootView = (activity as AppCompatActivity).window?.decorView
            rootView?.removeCallbacks(runnable)
        }
    }
}
