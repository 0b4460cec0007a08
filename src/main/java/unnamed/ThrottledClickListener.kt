/*
 * Drops rapid taps on BaseQuickAdapter items and children before forwarding the rest to
 * onThrottledClick.
 */
package unnamed

import android.view.View
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * Passes at most one click per intervalMillis. Item and child clicks share one timestamp, so they
 * throttle each other.
 */
abstract class ThrottledClickListener<T : Any>(
    private val intervalMillis: Long
) : BaseQuickAdapter.OnItemClickListener<T>, BaseQuickAdapter.OnItemChildClickListener<T> {

    /**
     * Starting at 0 lets the first click pass unless intervalMillis exceeds the current epoch
     * time.
     */
    private var lastClickTime: Long = 0

    override fun onClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        // With an interval of 500, clicks at 1000 and 1300 give elapsed 300, so the second is
        // dropped and 1600 passes; a negative elapsed after a clock change also passes.
        val timeElapsed = currentTime - lastClickTime

        // 检查当前点击时间与上次点击时间的差值，判断是否大于连续点击的间隔
        if (timeElapsed < intervalMillis && timeElapsed >= 0) {
            return
        }

        // Only passed clicks move the timestamp, so dropped taps don't extend the window.
        lastClickTime = currentTime

        onThrottledClick(adapter, view, position)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<T, *>, view: View, position: Int) {
        val currentTime = System.currentTimeMillis()
        val timeElapsed = currentTime - lastClickTime

        // 检查当前点击时间与上次点击时间的差值，判断是否大于连续点击的间隔
        if (timeElapsed < intervalMillis && timeElapsed >= 0) {
            return
        }

        lastClickTime = currentTime

        onThrottledClick(adapter, view, position)
    }

    abstract fun onThrottledClick(
        adapter: BaseQuickAdapter<T, *>,
        view: View,
        position: Int
    )
}
