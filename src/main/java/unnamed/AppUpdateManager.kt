package unnamed

import com.brimeto.android.model.AppUpdateInfo

internal object AppUpdateManager {

    /** 3 days (72 hours) */
    const val UPDATE_INTERVAL_MS = 1000 * 60 * 60 * 24 * 3

    const val LAST_UPDATE_KEY = "LAST_UPDATE_SHOW_TIME"

    var updateInfo: AppUpdateInfo? = null

    fun isUpdateDue(): Boolean {
        updateInfo?.let {
            // When isCancelable() returns 0, the update is due on every check and the interval is
            // ignored.
            if (it.isCancelable == 0) {
                return true
            }
        }

        // With no stored time this reads as 0, so the first check is due as soon as updateInfo is
        // set.
        val lastTime = PreferenceStore.getValue(LAST_UPDATE_KEY, 0L)
        val timeSinceLastUpdate = System.currentTimeMillis() - lastTime
        return timeSinceLastUpdate > UPDATE_INTERVAL_MS && updateInfo != null
    }

    fun recordUpdateShown() {
        PreferenceStore.putValue(LAST_UPDATE_KEY, System.currentTimeMillis())
    }

    fun hasUnconsumedRedDot(): Boolean {
        return updateInfo?.let { info ->
            info.showRedDot == 1 && !info.consumption
        } ?: false
    }
}
