package com.brimeto.android.ui.home

import android.animation.Animator
import android.util.Property
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.hy.bean.AddCartParams
import kotlinx.coroutines.delay
import unnamed.AddCartResultBundle
import unnamed.CartDialogCallbacks
import unnamed.HttpRequest
import unnamed.ItemDetailUtils
import unnamed.LoadingDialog
import unnamed.MessageUtils
import unnamed.ReplaceCartDialogHelper
import unnamed.RequestError

class ItemDetailFragmentYep : Fragment() {

    val activityViewModelInstance: ItemDetailActivityViewModel by activityViewModels()

    /**
     * 延迟300ms后开始检查首图视频播放
     */
    private suspend fun scrollCheckAfterDelay() {
        // If the calling coroutine is cancelled during the delay, delay throws and startCheck is
        // skipped.
        delay(300)
        videoHelperOf.startCheck()
    }

    private fun addCartResultLater(result: AddCartResultBundle) {
        async_addcart_success(result.cartParams)
    }

    private class AddCartRequestCallback(
        private val listener: AddCartListener,
        private val fragment: ItemDetailFragmentYep,
        private val skuInfo: ItemDetailSkuInfo,
        private val skuId: String,
        private val itemId: String,
        private val source: String,
        private val selectedSku: SkuInfo?,
        private val loadingDialog: LoadingDialog
    ) : HttpRequest.Callback<AddCartInfo>() {

        /**
         * The raw message is shown as a toast, while the listener gets the formatted text.
         */
        override fun onFailure(error: RequestError) {
            Toaster.show(error.message)
            listener.onError(MessageUtils.format(error.message))
        }

        /**
         * Dismisses the loading dialog on both success and failure.
         */
        override fun onFinish() {
            loadingDialog.dismiss()
        }

        override fun onSuccess(data: AddCartInfo?) {
            // Null data reaches no listener callback; onFinish still dismisses the loading dialog.
            if (data != null) {
                // The gray flag only triggers the SKU loading state; handling still goes on to the
                // replace or success branch below.
                if (data.gray) {
                    listener.showSkuLoading()
                }
                if (data.needReplace) {
                    // 需要替换购物车中的商品时弹出替换弹窗
                    if (data.replaceableCartResDTO != null) {
                        ReplaceCartDialogHelper.show(
                            fragment.hostActivity, skuInfo, skuId, itemId, data.replaceableCartResDTO, listener
                        )
                        // Returns only when the dialog is shown. If needReplace is set but
                        // replaceableCartResDTO is null, neither the dialog nor onAddCartSuccess
                        // runs.
                        return
                    }
                } else {
                    fragment.hostActivity.addTraceEvent("event_addcart", data.userCartId.toString())
                    listener.onAddCartSuccess(
                        AddCartParams(itemId, skuId, source, null, selectedSku?.image),
                        data,
                        false
                    )
                }
            }
        }
    }

    private class AddCartListener(
        private val model: ItemDetailActivityViewModel,
        /** 是否需要校验规格和属性的状态 */
        private val checkSkuAttrs: Boolean
    ) : CartDialogCallbacks.AddCartCallback {

        override fun showSkuLoading() {
            model.isSkuLoading.r(true)
        }

        override fun onAddCartSuccess(params: AddCartParams, addCartInfo: AddCartInfo?, fromDialog: Boolean) {
            // The result bundle is passed first and null right after, always in this order, so the
            // last value handed to skuPopupState is null.
            model.skuPopupState.r(AddCartResultBundle(params, addCartInfo))
            model.skuPopupState.r(null)

            // A null result from skuAttrsReady counts as not ready, so loadingVisible is left
            // unchanged.
            if (checkSkuAttrs && model.skuAttrsReady.f() == true) {
                model.loadingVisible.o(fromDialog)
            }
        }

        override fun onError(message: String?) {
            // Only defers to the interface's default onError; nothing extra happens here.
            super.onError(message)
        }

        override fun onCancel() {
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class ActionTextClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // The guard is on the view passed in the constructor, not on v. It is re-enabled
            // interval milliseconds after the handler returns.
            view.isClickable = false
            fragment.clickHandler.onTextClick(fragment.binding.actionText)
            fragment.activityViewModelInstance.onActionClick()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class TopActionClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.handleTopAction()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class BottomActionClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.handleBottomAction()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class MoreActionClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.handleMoreAction()
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 点击后在 interval 时间内禁止重复点击 */
    private class ActionLayoutClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            fragment.clickHandler.onLayoutClick(fragment.binding.actionLayout)
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /**
     * 点击购物车，点击后在 interval 时间内禁止重复点击
     */
    private class CartClickListener(
        private val view: View,
        private val interval: Long,
        private val fragment: ItemDetailFragmentYep
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            view.isClickable = false
            // The cart click is recorded for the item before onCartClick runs.
            ItemDetailUtils.markCartClicked(fragment.activityViewModelInstance.itemId)
            fragment.activityViewModelInstance.onCartClick(fragment.binding.cartLayout)
            view.postDelayed({ view.isClickable = true }, interval)
        }
    }

    /** 用于属性动画修改 View 的宽度 */
    private class WidthProperty(type: Class<Int>) : Property<View, Int>(type, "width") {
        override fun get(tv: View?): Int {
            // A null view reports width 0.
            return tv?.width ?: 0
        }

        override fun set(tv: View?, value: Int?) {
            if (tv != null) {
                // The existing params object is changed and assigned back, because assigning
                // layoutParams makes the view request a new layout. A null value gives width 0.
                val layoutParams = tv.layoutParams as ViewGroup.LayoutParams
                layoutParams.width = value ?: 0
                tv.layoutParams = layoutParams
            }
        }
    }

    /** 动画结束后隐藏动画相关的 View */
    private class HideAnimatedViewsListener(
        private val fragment: ItemDetailFragmentYep
    ) : Animator.AnimatorListener {
        override fun onAnimationEnd(animator: Animator) {
            // Animator.cancel() also calls onAnimationEnd after onAnimationCancel, so these views
            // are hidden whether the animation ends or is cancelled.
            fragment.binding.animatedView.visibility = View.GONE
            fragment.binding.animatedBackground.visibility = View.GONE
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }
}
