/*
 * Gives a RecyclerView a full-size FrameLayout holder that shows at most one state view, centered.
 * The layout is built as a default constructor argument, so the initial state view is attached
 * before the base ViewHolder receives it. showStateView later swaps or clears the content through
 * the same companion helper.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

internal class ReviewStateViewHolder(
    parent: ViewGroup,
    stateView: View?,
    private val stateLayout: FrameLayout = FrameLayout(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        attachStateView(this, stateView)
    }
) : RecyclerView.ViewHolder(stateLayout), StateHost {

    fun showStateView(stateView: View?) {
        attachStateView(stateLayout, stateView)
    }

    companion object {
        // 将状态视图居中放入容器，传 null 时清空容器
        private fun attachStateView(rootView: ViewGroup, stateView: View?) {
            if (stateView == null) {
                rootView.removeAllViews()
                return
            }
            // Showing the view that is already in place returns early and skips a remove and
            // re-add.
            if (rootView.childCount == 1 && rootView.getChildAt(0) == stateView) {
                return
            }
            // A view can have only one parent, so it is detached from any earlier container first.
            // Existing layout params are kept, and only missing ones get the centered wrap-content
            // default.
            val oldParent = stateView.parent
            if (oldParent is ViewGroup) {
                oldParent.removeView(stateView)
            }
            if (stateView.layoutParams == null) {
                stateView.layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            rootView.removeAllViews()
            rootView.addView(stateView)
        }
    }
}
