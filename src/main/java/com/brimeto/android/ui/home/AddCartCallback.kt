/*
 * Handles one add-to-cart request from the item-detail page: onStart restores the add-to-cart
 * button and hides the loading view, onSuccess sends the returned AddCartInfo either to a
 * replace-item dialog or to the success callback, and onResult shows the server message. Every
 * outcome is reported to the shared SkuDialogCallback, and the fragment's binding is used
 * directly.
 */
package com.brimeto.android.ui.home

import android.content.res.ColorStateList
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SkuInfo
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.view.Toaster
import com.brimeto.hy.bean.AddCartParams
import unnamed.ApiResponse2
import unnamed.BlockingDialog
import unnamed.ContextColorCompat
import unnamed.HandlerTask
import unnamed.showReplaceCartItemDialog
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.home.ItemDetailSkuDialogs.SkuDialogCallback
import unnamed.ViewUtils3
import unnamed.errorMessage

/**
 * 加购请求回调
 */
class AddCartCallback(
    val callback: SkuDialogCallback,
    val fragment: ItemDetailFragment2,
    val detailSkuInfo: ItemDetailSkuInfo?,
    val itemId: String,
    val skuId: String,
    val sourceId: String,
    val skuInfo: SkuInfo?,
    val dialog: BlockingDialog
) : HandlerTask.Callback<AddCartInfo?>() {

    override fun onStart() {
        dialog.dismiss()
        // The !! makes a missing color state list throw, and requireActivity throws too if the
        // fragment has no activity.
        val list: ColorStateList = ContextColorCompat.getColorStateList(
            fragment.requireActivity(),
            ItemDetailResources.color.slt_detail_add_cart_btn_text
        )!!
        fragment.binding.tvAddToCart.setTextColor(list)
        ViewUtils3.hide(fragment.binding.lavLoading)
    }

    override fun onSuccess(data: AddCartInfo?) {
        if (data == null) return
        // This is checked apart from needReplace, so a gray result calls onDialogOpened and still
        // goes on to one of the branches below.
        if (data.gray) {
            callback.onDialogOpened()
        }
        if (data.needReplace) {
            if (data.replaceableCartResDTO != null) {
                // Nothing is shown when replaceableCartResDTO is null, and a null detailSkuInfo
                // returns from onSuccess before the dialog call.
                showReplaceCartItemDialog(
                    fragment.activity as? FordealBaseActivity,
                    detailSkuInfo ?: return,
                    itemId,
                    skuId,
                    data.replaceableCartResDTO,
                    callback
                )
            }
        } else {
            fragment.addTraceEvent("event_addcart", data.userCartId.toString())
            callback.onAddCartSuccess(
                AddCartParams(
                    skuId, itemId,
                    sourceId, null,
                    skuInfo?.image
                ),
                data,
                false
            )
        }
    }

    override fun onResult(response: ApiResponse2) {
        Toaster.show(response.message)
        callback.onMessage(response.message.errorMessage().orEmpty())
    }
}
