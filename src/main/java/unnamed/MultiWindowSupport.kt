/*
 * Reports whether an activity is in multi-window mode, an API-24 call.
 */
package unnamed

import android.app.Activity

/**
 * 根据系统版本对对应方法做兼容
 */
@MinApi(24)
object MultiWindowSupport {

    //针对多窗口需要处理
    fun isInMultiWindow(activity: Activity): Boolean {
        return activity.isInMultiWindowMode
    }

}
