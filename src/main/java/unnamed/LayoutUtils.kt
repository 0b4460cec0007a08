package unnamed

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.app.NotificationManagerCompat

/** Whether the app may show notifications, and hiding the soft keyboard. */
object LayoutUtils {
    @JvmStatic
    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Whether remote (push) notifications can reach the user. */
    @JvmStatic
    fun isRemotePushEnabled(context: Context): Boolean = isNotificationEnabled(context)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
