package unnamed

import com.brimeto.android.model.AppUpdateInfo

/**
 * The app update that the server announced (with the home page's pops): the home page shows its
 * dialog when due, and settings show a red dot on "check update" until the user opens it.
 */
object AppUpdateManager {

    private var updateInfo: AppUpdateInfo? = null

    /** Set once the dialog has been shown in this run of the app. */
    private var shown = false

    fun setUpdateInfo(info: AppUpdateInfo?) {
        updateInfo = info
    }

    fun getUpdateInfo(): AppUpdateInfo? = updateInfo

    /** An announced update is shown once a run; one that can't be dismissed (isCancelable 0) every time. */
    fun isUpdateDue(): Boolean {
        val info = updateInfo ?: return false
        return info.isCancelable == 0 || !shown
    }

    fun recordUpdateShown() {
        shown = true
    }

    /** True while an announced update asks for the red dot (showRedDot 1) and the user has not opened it. */
    fun hasUnconsumedRedDot(): Boolean {
        val info = updateInfo ?: return false
        return info.showRedDot == 1 && !info.consumption
    }
}
