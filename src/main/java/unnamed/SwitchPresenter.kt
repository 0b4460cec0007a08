package unnamed

import android.app.Activity
import android.content.Intent
import com.fd.mod.login.account.find.FindAccountActivity

/**
 * The find-account screen opened from switch-account: the verified number goes back to it as the result's
 * "data" extra (SwitchAccountActivity reloads its accounts for that phone), and the screen closes.
 */
class SwitchPresenter(val activity: FindAccountActivity) : NumberListener {
    override fun onNumber(number: String) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("data", number))
        activity.finish()
    }
}
