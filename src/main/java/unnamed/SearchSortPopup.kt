/*
 * Full-screen popup that lists sort options in a RecyclerView. Tapping an item passes its
 * SearchSortParam to the click callback and closes the popup. A touch outside the content view's
 * bounds, an outside touch event, or a click on the content view itself also dismisses it.
 * refreshSortList redraws every row without diffing.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.search.SearchResources
import com.brimeto.android.model.category.SearchSortParam

class SearchSortPopup(context: Context, val click: (sort: SearchSortParam) -> Unit) : PopupWindow(
    View.inflate(context, SearchResources.Layout.pop_search_param, null),
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
    val sortRecyclerView: RecyclerView = contentView.findViewById<RecyclerView>(SearchResources.Id.rv_sort)!!

    /**
     * Refilled by the touch interceptor on each event.
     */
    val contentRect = Rect()

    val sortAdapter: DataBoundListAdapter<SearchSortParam, SearchSortItemBinding>

    init {
        sortAdapter = DataBoundListAdapter<SearchSortParam, SearchSortItemBinding>(
            SearchResources.Layout.item_search_sort, SortParamDiffCallback(),
            AdapterFactory.createBinder<SearchSortItemBinding> { adapter, holder ->
                ClickActionHolder { itemBinder: ItemBinder<SearchSortItemBinding>, view: View ->
                    val binding = itemBinder.holder.binding
                    val searchSortParam = binding.sortParam
                    // A row with no bound sort param still closes the popup but skips the
                    // callback.
                    if (searchSortParam != null) {
                        click.invoke(searchSortParam)
                    }
                    dismiss()
                }
            })
        sortRecyclerView.adapter = sortAdapter

        isOutsideTouchable = true
        isFocusable = true

        setTouchInterceptor { v, event ->
            // 判断是否在 PopupWindow 的内容区域之外
            val touchX = event.x.toInt()
            val touchY = event.y.toInt()

            contentView.getHitRect(contentRect)
            if (event.action == MotionEvent.ACTION_DOWN) {
                if (!contentRect.contains(touchX, touchY)) {
                    dismiss()
                }
            } else if (event.action == MotionEvent.ACTION_OUTSIDE) {
                dismiss()
            }

            // Returning false lets the event continue through normal dispatch even after dismiss.
            false
        }

        contentView.setOnClickListener { v -> dismiss() }
    }

    fun refreshSortList() {
        sortAdapter.notifyDataSetChanged()
    }

    /**
     * Identity and content both use equals, so any changed field makes an item count as a
     * different item rather than an update.
     */
    internal class SortParamDiffCallback : DiffUtil.ItemCallback<SearchSortParam>() {
        override fun areItemsTheSame(oldItem: SearchSortParam, newItem: SearchSortParam): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SearchSortParam, newItem: SearchSortParam): Boolean {
            return oldItem == newItem
        }
    }
}
