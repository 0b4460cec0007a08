/*
 * Shows the underage-mode dialog only when a cached profile exists, its minorProtection is not
 * false, the in-memory flag is unset, and the stored last-shown date is not today.
 */
package unnamed

import androidx.fragment.app.FragmentManager
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Helper to show "Underage Mode" dialog at most once per day, unless already marked as shown.
 */
object UnderageDialogManager {

    /**
     * This flag lives only in memory, so it lasts until the process ends, while the stored date
     * persists.
     */
    var dialogShown = false
    fun showIfNeeded(
            fragmentManager: FragmentManager
    ): Boolean {
        val profile = CustomerProfileCache.getInstance().getProfile() ?: return false
        if (profile.minorProtection == false) return false

        // 1) 已标记显示过则不再显示
        if (dialogShown) return false

        // 2) 每天只显示一次
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date())
        // The empty default never equals a formatted date, so the dialog shows on the first
        // qualifying call.
        val lastShown = PreferenceStore.get(
                "UNDERAGE_MODE_DIALOG_LAST_SHOWN",
                ""
        )
        if (today == lastShown) return false
        // Today's date is stored before the dialog is shown, so a failed show is not retried that
        // day.
        PreferenceStore.put("UNDERAGE_MODE_DIALOG_LAST_SHOWN", today)
        UnderageModeDialog.show(fragmentManager)
        return true
    }

    fun markDialogShown() {
        dialogShown = true
    }

}
