/*
 * Tells single taps from double taps: each tap bumps a counter and restarts one main-thread timer,
 * and when the timer fires, the number of taps counted picks the callback.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.View

class DoubleClickListener(
    private val doubleClickInterval: Long = 500, // 双击事件的时间间隔，默认500毫秒
    private val onSingleClick: () -> Unit,
    private val onDoubleClick: () -> Unit
) : View.OnClickListener {

    private var clickCount = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun onClick(v: View) {
        clickCount++

        handler.removeCallbacksAndMessages(null) // 取消之前的点击任务

        // Three or more taps within the interval still count as a double click, and the count
        // resets only when the timer fires.
        handler.postDelayed({
            if (clickCount == 1) {
                onSingleClick() // 单击事件
            } else if (clickCount >= 2) {
                onDoubleClick() // 双击事件
            }

            clickCount = 0 // 重置点击次数
        }, doubleClickInterval)
    }
}
