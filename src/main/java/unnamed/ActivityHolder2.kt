package unnamed

import android.app.Activity

/***
 * 保存Activity引用
 */
class ActivityHolder2(val activity: Activity) : BaseHolder()
