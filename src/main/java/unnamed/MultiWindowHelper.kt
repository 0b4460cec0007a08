/*
 * Reports whether an activity is in multi-window mode; needs API 24.
 */
package unnamed

import android.app.Activity
import androidx.annotation.RequiresApi

@RequiresApi(24)
object MultiWindowHelper {
    fun isInMultiWindowMode(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }
}
