/*
 * Keeps a RecyclerView grid's span count in step with the device configuration, computed by
 * GridSpanCalculator from phoneSpanCount. The caller's factory builds every layout manager, and
 * each new one is passed to onLayoutManagerChanged. onConfigurationChanged replaces the manager
 * only when the new span count differs from the current one, or when the current manager is
 * neither a grid nor a staggered grid. Either way, it then refreshes the staggered lane
 * assignments and requests a layout.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 响应式网格布局辅助类：
 * - 根据配置计算当前应使用的 spanCount
 * - 配置变化时，按需重建 LayoutManager 并失效缓存
 */
class ResponsiveGridHelper(
    private val recyclerView: RecyclerView,
    private val phoneSpanCount: Int = 2,
    private val createLayoutManager: (spanCount: Int) -> RecyclerView.LayoutManager,
    private val onLayoutManagerChanged: ((RecyclerView.LayoutManager) -> Unit)? = null
) {

    /**
     * 创建并返回首次布局管理器
     */
    fun buildLayoutManager(): RecyclerView.LayoutManager {
        val spanCount = computeSpanCount()
        // The manager is returned but not attached; the caller must set it on the RecyclerView.
        return createLayoutManager(spanCount).also { lm ->
            onLayoutManagerChanged?.invoke(lm)
        }
    }

    /**
     * 配置变化时调用，若 spanCount 需要变化则重建 LayoutManager 并清空缓存
     */
    fun onConfigurationChanged(newConfig: Configuration) {
        val newSpanCount = GridSpanCalculator.spanCount(newConfig, phoneSpanCount)
        val currentSpanCount = getSpanCount(recyclerView.layoutManager)

        // Null means there is no manager or a non-grid one such as LinearLayoutManager, so it is
        // always replaced; going from 2 to 3 spans also rebuilds, while 2 to 2 does not.
        if (currentSpanCount == null || currentSpanCount != newSpanCount) {
            val lm = createLayoutManager(newSpanCount)
            recyclerView.layoutManager = lm
            recyclerView.invalidateItemDecorations()
            // 仅在确实需要时才清空 RecycledViewPool
            try {
                // Pooled holders were created under the old manager and span count; clearing the
                // pool drops them instead of reusing them.
                recyclerView.recycledViewPool.clear()
            } catch (e: Exception) {
                // 兜底，不影响流程
                e.printStackTrace()
            }
            // layoutManager 切换后需要重新绑定
            recyclerView.adapter?.notifyDataSetChanged()
            onLayoutManagerChanged?.invoke(lm)
        }
        // 在不改 spanCount 时，这里也主动清一次缓存，强制重新分配 lane
        try {
            invalidateSpanAssignments(recyclerView.layoutManager)
        } catch (e: Exception) {
            // 兜底：不影响主流程
            e.printStackTrace()
        }
        // 重新布局
        recyclerView.requestLayout()
    }

    /**
     * One check covers the staggered grid: the com.fd.lib.widget StaggeredGridLayoutManager that
     * other screens name is the androidx StaggeredGridLayoutManager.
     */
    private fun getSpanCount(lm: RecyclerView.LayoutManager?): Int? =
        when (lm) {
            is StaggeredGridLayoutManager -> lm.spanCount
            is GridLayoutManager -> lm.spanCount
            else -> null
        }

    /**
     * The first count comes from the view's own context; later counts come from the Configuration
     * passed in.
     */
    private fun computeSpanCount(): Int {
        val context: Context = recyclerView.context
        return GridSpanCalculator.spanCount(context, phoneSpanCount)
    }

    /**
     * 强制失效瀑布流 lane 映射缓存：
     * androidx 的 StaggeredGridLayoutManager（com.fd.lib.widget 的即是它）
     */
    private fun invalidateSpanAssignments(lm: RecyclerView.LayoutManager?) {
        when (lm) {
            is StaggeredGridLayoutManager -> lm.invalidateSpanAssignments()
            else -> {
                // 其它类型无需处理
            }
        }
    }
}
