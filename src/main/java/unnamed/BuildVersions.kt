/*
 * Report whether the running device's API level reaches Oreo or Q.
 */
package unnamed

import android.os.Build

fun isAndroidOreoOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun isAndroidQOrLater() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
