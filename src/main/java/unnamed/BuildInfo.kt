/*
 * Reports the running device SDK level and a preview flag that is always false.
 */
package unnamed

import android.os.Build

object BuildInfo {

    @JvmStatic
    val isPreviewMode: Boolean
        get() = false

    @JvmStatic
    val sdkVersion: Int
        get() = Build.VERSION.SDK_INT

}
