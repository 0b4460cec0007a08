package unnamed

import com.brimeto.android.ui.MainActivity
import com.fd.lib.BaseApplication
import com.fd.lib.BaseApplicationPreDrawListener

/** Sets up the main activity as it is created: its first drawing marks the app's start finished. */
object ActivityHelper2 {
    @JvmStatic
    fun setup(activity: MainActivity) {
        val app = activity.application
        if (app !is BaseApplication || app.startUpFinished) return
        activity.window.decorView.viewTreeObserver.addOnPreDrawListener(
            BaseApplicationPreDrawListener(activity, app, app)
        )
    }
}
