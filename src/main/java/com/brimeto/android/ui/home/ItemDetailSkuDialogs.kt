/*
 * Builds and shows the SKU picker dialog for an item detail and routes its add-to-cart outcome
 * back into the same view model. showSkuDialog checks the bottom-bar button state unless forced,
 * turns picked attribute indices into value keys, and opens the dialog with a SkuDialogCallback.
 * Also holds a review-entry trace helper and a function-wrapping observer.
 */
package com.brimeto.android.ui.home

import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import com.brimeto.hy.bean.AddCartParams
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import unnamed.AddCartResultBundle
import unnamed.Add2CartButtonState
import unnamed.BaseFragment
import unnamed.CartDialogCallbacks
import unnamed.ItemDetailTextUtils
import unnamed.ValueObserver
import com.drabebex.android.base.netclient.util.GsonHolder

object ItemDetailSkuDialogs {
    /**
     * fromDetail defaults to true, so callers that omit it get the loading-flag update after a
     * successful add.
     */
    fun createCallback(
        model: ItemDetailActivityViewModel,
        fromDetail: Boolean = true
    ): CartDialogCallbacks.AddCartCallback {
        return SkuDialogCallback(model, fromDetail)
    }

    class SkuDialogCallback(
        private val model: ItemDetailActivityViewModel,
        private val fromDetail: Boolean
    ) : CartDialogCallbacks.AddCartCallback {
        override fun onDialogOpened() {
            model.isSkuLoading.setValue(true)
        }

        override fun onCancel() {

        }

        override fun onAddCartSuccess(params: AddCartParams, addCartInfo: AddCartInfo?, fromDialog: Boolean) {
            // Observers get the result bundle first, then the value is set back to null right
            // away, so the held value does not keep the old result.
            model.skuPopupState.setValue(AddCartResultBundle(params, addCartInfo))
            model.skuPopupState.setValue(null)
            // The loading flag is posted only for detail-page dialogs whose SKU attributes are
            // ready, and it carries whether the add came from the dialog.
            if (fromDetail && model.skuAttrsReady.value == true) {
                model.loadingVisible.postValue(fromDialog)
            }
        }

        override fun onMessage(s: String) {
            super.onMessage(s)
        }

    }

    /** Traces an entry into the item's reviews: from which place of the page, and with which tag. */
    fun logReviewEntry(activity: FordealBaseActivity?, from: String, tagId: String) {
        // With a null activity no trace is sent.
        activity?.addTraceEvent(
            "event_detail_review_entry_clicked",
            GsonHolder.getGson().toJson(mapOf("from" to from, "tag_id" to tagId))
        )
    }

    fun BaseFragment.showSkuDialog(
        model: ItemDetailActivityViewModel,
        initSkuIndex: IntArray? = null,
        force: Boolean = false,
        fromDetail: Boolean = true,
        skuNum: Int = 1,
        actionType: Int = 0
    ) {
        // Unless forced, a known button state that is disabled, or not meant to open the SKU
        // dialog, ends the call here. A null state lets the dialog open.
        val autoHandleState = force.not()
        if (autoHandleState) {
            // 如果状态不允许，直接忽略点击
            val buttonState = model.bottomBarState.value as Add2CartButtonState?
            if (buttonState != null && buttonState.isEnableState.not()) return
            if (buttonState != null && buttonState.isShowSkuDialogState.not()) return
        }
        // Returns without a dialog if the current detail, its item detail or its SKU info is
        // missing.
        val detail = model.getCurrentItemDetail() ?: return
        val itemDetail = detail.itemDetail ?: return
        val skuInfo = detail.skuInfo ?: return
        var selectedSkuValues: Array<String>? = null
        if (initSkuIndex != null) {
            // Each entry is an index into that attribute's values: [1, 0] gives the key of the
            // first attribute's second value and the second attribute's first value. An
            // out-of-range index or a missing attribute gives an empty string, and an empty array
            // gives null.
            selectedSkuValues = if (initSkuIndex.isEmpty()) null else initSkuIndex
                .mapIndexedTo(ArrayList(initSkuIndex.size)) { position, index ->
                    var itemView = itemDetail.sku_attrs.getOrNull(position)
                    val nvalueAnons = itemView?.nvalue
                    nvalueAnons?.getOrNull(index)?.key ?: ""
                }
                .toTypedArray()
        }
        val skus = itemDetail.skus
        val keys = skus?.keys
        val isGroupBuy = ItemDetailTextUtils.hasGroupItems(itemDetail, model.itemGroupRes.value)
        // 默认SKU
        val defaultOptCode: String = if (keys?.size == 1) keys.elementAt(0) else ""
        val dialog = CartDialogCallbacks.newInstance(
            defaultOptCode,
            selectedSkuValues,
            skuNum.toString(),
            null,
            skuInfo,
            itemDetail.sizeChart,
            itemDetail.id,
            (activity as? FordealBaseActivity)?.mCustomerTrace,
            true,
            false,
            isGroupBuy,
            itemDetail.prompt,
            actionType
        )
        dialog.setAddCartCallback(createCallback(model, fromDetail = fromDetail))
        // Showing needs the activity's fragment manager. With no activity attached, the dialog is
        // built but not shown.
        activity?.supportFragmentManager?.let {
            dialog.showSafely(
                it,
                ""
            )
        }
    }

    /**
     * Same function-wrapping observer as FunctionObserverAdapter. It equals any ValueObserver that
     * is also a FunctionAdapter around the same function, including such an adapter.
     */
    class LiveDataFunctionObserver(private val function: Function1<Any?, Unit>) : ValueObserver<Any?>,
        FunctionAdapter {
        override fun getFunctionDelegate() = function
        override fun equals(other: Any?) =
            (other is ValueObserver<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

        override fun hashCode() = functionDelegate.hashCode()
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }

    }
}
