/*
 * Keeps a pinned copy of the checkout address in step with the address row of a RecyclerView as it
 * scrolls. On each scroll event it finds the address item through CheckoutAdapter. It then decides
 * whether that row's address content is clipped and drives the Callback. The stickyShown flag
 * makes onStickyShown and onStickyHidden fire only when the state changes. The onscreen and
 * offscreen callbacks fire on every scroll event. tmpRect and stickyRect are scratch rectangles
 * reused by each check.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.trade.TradeResIds

class AddressStickyScrollListener(
    private val stickerView: View,
    private val callback: Callback
) : RecyclerView.OnScrollListener() {

    private var stickyShown = false

    private val tmpRect = Rect()
    private val stickyRect = Rect()

    private fun isAddressLineHidden(itemView: View): Boolean {
        val ivAddressLine = itemView.findViewById<View>(TradeResIds.IdRes.iv_address_line)!!
        ivAddressLine.getGlobalVisibleRect(tmpRect)
        stickerView.getGlobalVisibleRect(stickyRect)
        // The row counts as hidden when its line is partly clipped (visible height below its
        // laid-out height) or its visible bottom is at or above the sticky view's bottom, meaning
        // the pinned view covers it.
        return tmpRect.height() < ivAddressLine.height || tmpRect.bottom <= stickyRect.bottom
    }

    private fun isAddressHidden(itemView: View): Boolean {
        val tvAddress = itemView.findViewById<View>(TradeResIds.IdRes.tv_address)!!
        val clAddress = itemView.findViewById<View>(TradeResIds.IdRes.cl_address)!!
        val llAddAddress = itemView.findViewById<View>(TradeResIds.IdRes.ll_add_address)!!
        // Checks whichever variant is on screen: the address text when cl_address is VISIBLE,
        // otherwise the add-address button. Any clipping, even one pixel, counts as hidden.
        return if (clAddress.visibility == View.VISIBLE) {
            // 地址显示状态
            val isVisible = tvAddress.getGlobalVisibleRect(tmpRect)
            tmpRect.height() < tvAddress.height || !isVisible
        } else {
            // 添加地址按钮状态
            val isVisible = llAddAddress.getGlobalVisibleRect(tmpRect)
            tmpRect.height() < llAddAddress.height || !isVisible
        }
    }

    private fun showSticky() {
        // The flag guards against repeating callbacks, since onScrolled runs many times during one
        // fling.
        if (!stickyShown) {
            callback.onStickyShown()
            stickyShown = true
        }
    }

    private fun hideSticky() {
        if (stickyShown) {
            callback.onStickyHidden()
            stickyShown = false
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Both casts throw ClassCastException unless the list uses a GridLayoutManager and a
        // CheckoutAdapter.
        val vm = recyclerView.layoutManager as GridLayoutManager
        val firstPosition = vm.findFirstVisibleItemPosition()

        val adapter = recyclerView.adapter as CheckoutAdapter
        val pos = adapter.indexOfAddress()

        if (pos < 0) {
            // 地址不存在，隐藏固定地址
            hideSticky()
            return
        }

        val viewHolder = recyclerView.findViewHolderForAdapterPosition(pos)
        // No holder and a position before the first visible item means the address has scrolled
        // off the top. The method returns early and reports offscreen directly.
        if (viewHolder == null && pos < firstPosition) {
            showSticky()
            callback.onAddressOffscreen()
            return
        }

        // 根据RecyclerView的地址隐藏状态调整固定地址可见性
        // 当RecyclerView的地址隐藏时，显示固定地址，否则隐藏固定地址
        if (viewHolder != null) { // 地址被回收状态时隐藏固定地址
            if (isAddressHidden(viewHolder.itemView)) {
                showSticky()
            } else {
                hideSticky()
            }
        } else {
            // No holder while the address lies below the first visible position means it has not
            // been reached yet, so the pinned copy stays hidden.
            hideSticky()
        }

        // RecyclerView中的地址是否已经移屏
        if (viewHolder != null && isAddressLineHidden(viewHolder.itemView)) {
            callback.onAddressOffscreen()
        } else {
            callback.onAddressOnscreen()
        }
    }

    interface Callback {
        /**
         * 固定地址隐藏时回调
         */
        fun onStickyHidden()

        /**
         * 固定地址显示时回调
         */
        fun onStickyShown()

        /**
         * 地址卡片移屏时回调
         */
        fun onAddressOffscreen()

        /**
         * 地址卡片不是移屏时回调
         */
        fun onAddressOnscreen()
    }
}
