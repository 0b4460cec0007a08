package unnamed

import androidx.core.os.HandlerCompat
import android.os.Handler

/** 简单封装 [Handler.postAtTime] 方法，支持对传入的 [Runnable] 使用统一的 [token] 进行标记，以便于后续使用 [Handler.removeCallbacksAndMessages] 方法进行移除
 * @param uptimeMillis 执行任务的目标时间节点, 基于 [SystemClock.uptimeMillis] 时间轴.
 * */
inline fun Handler.postAtTime(uptimeMillis: Long, token: Any? = null, crossinline action: () -> Unit): Runnable {
    // Returns the wrapping Runnable so callers can also remove it individually.
    return object : Runnable {
        override fun run() {
            action()
        }
    }.also { this.postAtTime(it, token, uptimeMillis) }
}

/** 简单封装 [Handler.postDelayed] 方法，支持对传入的 [Runnable] 使用统一的 [token] 进行标记，以便于后续使用 [Handler.removeCallbacksAndMessages] 方法进行移除
 * @param delayInMillis 任务延迟执行的时间,毫秒单位.
 * */
inline fun Handler.postDelayed(delayInMillis: Long, token: Any? = null, crossinline action: () -> Unit): Runnable {
    return object : Runnable {
        override fun run() {
            action()
        }
    }.also {
        // A null token takes the plain postDelayed path; any other token is passed to
        // HandlerCompat, so callers can remove the task by that token.
        if (token == null) {
            this.postDelayed(it, delayInMillis)
        } else {
            HandlerCompat.postDelayed(this, it, token, delayInMillis)
        }
    }
}
