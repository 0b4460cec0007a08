/*
 * Reports list items whose views are mostly on screen in a RecyclerView. As a scroll listener it
 * waits for scrolling to go idle, then runs one check 300 ms later on the main thread. The check
 * skips hidden, detached or unfocused lists and layout managers that are not linear. Otherwise it
 * asks the exposure rule for a position range and searches each attached child's view tree for
 * views the rule has data for. The filter drops keys it should not expose, and the remaining items
 * are posted to the listener.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExposureTracker(val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {
    val viewTracker: ExposureFilter = ExposureFilter()
    private var listener: ItemsListener? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private val resultHandler = Handler(Looper.getMainLooper())
    private var visibleOverride: Boolean? = null

    /**
     * The default rule is the shared AutoExposureTracker instance, reached through an unchecked
     * cast; setExposureRule replaces it for every later check.
     */
    private var exposureRule: ExposureListener<ExposureData> =
            AutoExposureTracker.getInstance() as ExposureListener<ExposureData>

    /**
     * Clears the filter's state, then schedules a new check so items already on screen are judged
     * again against the emptied filter.
     */
    fun reset() {
        viewTracker.reset()
        scheduleCheck()
    }

    fun scheduleCheck() {
        // Dropping every pending callback first collapses a burst of calls into one check, run 300
        // ms after the last call.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({ checkExposure() }, DELAY_MS.toLong())
    }

    fun checkExposure() {
        findScreenVisibleViewsAndNotify(recyclerView)
    }

    fun collectExposure(entries: MutableList<ExposureItem?>, child: View, firstVisibleItem: Int) {
        Log.e("chj", "pos$firstVisibleItem")
        val currentVisibleViewMap: MutableMap<String, ExposureItem?> = ItemListMap()
        collectVisibleViews(child, currentVisibleViewMap, firstVisibleItem)
        for (key in currentVisibleViewMap.keys) {
            if (viewTracker.shouldExpose(key)) {
                entries.add(currentVisibleViewMap[key])
            }
        }
    }

    fun findScreenVisibleViewsAndNotify(recyclerView: RecyclerView) {
        Log.e("chj", "findScreenVisibleViewsAndNotify")
        // A value set through setVisibleOverride takes precedence over the view's own visibility,
        // and nothing sets it back to null.
        val canCheckVisible = if (visibleOverride != null) visibleOverride!!
        else this.recyclerView.getVisibility() == View.VISIBLE
        // Non-short-circuit or: all three conditions are evaluated, and if any one fails the check
        // ends with nothing reported.
        if (!canCheckVisible or !this.recyclerView.isAttachedToWindow or !recyclerView.hasWindowFocus()) return
        val lm = recyclerView.layoutManager
        // Only LinearLayoutManager and its subclasses are handled; any other layout manager
        // reports nothing.
        if (lm is LinearLayoutManager) {
            collectVisibleItems(recyclerView, lm.findFirstVisibleItemPosition(), lm.findLastVisibleItemPosition())
        }
    }

    fun collectVisibleItems(recyclerView: RecyclerView, firstVisibleItem: Int, lastVisibleItem: Int) {
        val entries = ArrayList<ExposureItem?>()
        val range = exposureRule.getExposureRange(recyclerView, firstVisibleItem, lastVisibleItem)
        var start = range[0]
        val end = range[1]
        val count = recyclerView.childCount
        val adapter = recyclerView.adapter
        var i = start
        while (i <= end) {
            // Only positions that have an attached child view
            if (i - firstVisibleItem >= 0 && i - firstVisibleItem < count) {
                val child = recyclerView.getChildAt(i - firstVisibleItem)
                if (adapter is ExposureAdapter) {
                    // Every position that has a child is marked, whether or not any of its views
                    // end up reported.
                    adapter.markExposed(i)
                }
                collectExposure(entries, child, i)
            }
            i++
        }
        postResult(entries)
    }

    fun isExposable(view: View): Boolean {
        return exposureRule.getExposureData(view) != null
    }

    fun setListener(listener: ItemsListener?) {
        this.listener = listener
    }

    fun postResult(entries: ArrayList<ExposureItem?>) {
        // Empty results are dropped, so the listener only receives non-empty lists.
        if (entries.isEmpty()) return
        resultHandler.post { listener?.onItemsReceived(entries) }
    }

    fun setExposureRule(listener: ExposureListener<ExposureData>) {
        this.exposureRule = listener
    }

    fun setVisibleOverride(visible: Boolean) {
        this.visibleOverride = visible
    }

    fun putExposureView(child: View, currentVisibleViewMap: MutableMap<String, ExposureItem?>, firstVisibleItem: Int) {
        // A view qualifies only when its visibility is VISIBLE and more than 80 percent of it
        // shows; exactly 80 does not qualify.
        if (child.visibility == View.VISIBLE && ViewVisibilityCalculator.visiblePercent(child) > 80) {
            // If two views produce the same key, the view visited later replaces the earlier
            // entry.
            currentVisibleViewMap[exposureRule.getExposureKey(child, firstVisibleItem)] = ExposureItem(exposureRule.getExposureData(child), child, firstVisibleItem)
        }
    }

    fun collectVisibleViews(view: View, currentVisibleViewMap: MutableMap<String, ExposureItem?>, firstVisibleItem: Int) {
        Log.e("wrapVisibleViews", view.javaClass.name)
        // The search is depth-first and visits a parent before its children; children of an
        // exposable view are still searched.
        if (isExposable(view)) {
            putExposureView(view, currentVisibleViewMap, firstVisibleItem)
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                collectVisibleViews(child, currentVisibleViewMap, firstVisibleItem)
            }
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            scheduleCheck()
        }
    }

    companion object {
        const val DELAY_MS: Int = 300
    }
}
