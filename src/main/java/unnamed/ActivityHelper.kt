package unnamed

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils

/** The activity on top, and the failure a data-binding mapper reports for a layout tag it does not know. */
object ActivityHelper {

    @JvmStatic
    fun getCurrentActivity(): Activity? = ActivityUtils.getTopActivity()

    @JvmStatic
    fun currentActivity(): Activity? = getCurrentActivity()

    /** The page on top when it shares (the web container), else null. */
    @JvmStatic
    fun getShareHandler(): ExposureHost? = getCurrentActivity() as? ExposureHost

    /** Throws IllegalArgumentException with [message] followed by the [tag] that was found. */
    @JvmStatic
    fun reportInvalid(message: String, tag: Any?): Nothing = throw IllegalArgumentException(message + tag)
}
