package unnamed

import androidx.fragment.app.FragmentActivity
import com.brimeto.android.App
import com.brimeto.android.model.ForceUpdateInfo

/**
 * Shows the dialogs that wait for the app's start: the forced update that Tasks stored, on the
 * activity in front.
 */
object StartupDialogHelper {
    private const val FORCE_UPDATE_TAG = "force_update"

    @JvmStatic
    fun showStartupDialogs() {
        val info = App.getSharedBoxStore().boxFor(ForceUpdateInfo::class.java).all.firstOrNull() ?: return
        val activity = App.getInstance().activities.lastOrNull() as? FragmentActivity ?: return
        val fm = activity.supportFragmentManager
        if (fm.isStateSaved || fm.findFragmentByTag(FORCE_UPDATE_TAG) != null) return
        ForceUpdateDialog.newInstance(info).show(fm, FORCE_UPDATE_TAG)
    }
}
