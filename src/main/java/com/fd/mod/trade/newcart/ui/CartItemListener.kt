/*
 * Turns cart list interactions reported by CartAdapter into navigation, dialogs, logging and calls
 * on CartFragment's view model. Selection changes go through handleCheckClick with a distinct code
 * for each action, while deletes and wish-list moves take lists of cart ids. The delete and
 * long-press handlers open dialogs whose listeners, RemoveDialogListener and
 * CartItemActionListener, call the same view model. A long-press delete comes back here through
 * onCartIdsSelected.
 */
package com.fd.mod.trade.newcart.ui

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.fd.lib.eventcenter.EventCenter
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.model.GiftItemDTO
import com.fd.mod.trade.model.cart.FreeShipGroupInfo
import com.fd.mod.trade.model.cart.FreeShipResDTO
import com.fd.mod.trade.model.cart.SkuLevelCartPriceDTO
import com.brimeto.android.model.ItemInfo
import unnamed.CartUtils
import unnamed.ColorResolver
import unnamed.PairFactory
import unnamed.RouteRegistry
import unnamed.bundleOf

internal class CartItemListener(private val fragment: CartFragment, private val adapter: CartAdapter) :
    CartAdapter.CartActionListener {
    override fun onItemInfoClick(itemInfo: ItemInfo) {
        // Each native url is opened in turn; only a null or empty list falls back to the detail
        // route, so id 7 opens detail/7.
        if (itemInfo.native_url != null && itemInfo.native_url.size > 0) {
            itemInfo.native_url?.forEach { url ->
                RouteRegistry.resolvePath(url).open(fragment.mActivity)
            }
        } else {
            RouteRegistry.resolvePath("detail/" + itemInfo.id).open(fragment.mActivity)
        }
    }

    override fun onReselectClick(skuEntity: SkuLevelCartPriceDTO) {
        fragment.logDotEvent("cart_invalidskuswitch_clicked")
        // onDetailClick opens the same selector with the same arguments; only the logged event
        // name differs.
        fragment.showSkuSelector(
            skuEntity.skuId,
            skuEntity.num.toString(),
            skuEntity.cartId.toString(),
            skuEntity.itemId.toString()
        )
    }

    override fun onCheckChanged(item: SkuLevelCartPriceDTO) {
        fragment.viewModel
            .handleCheckClick(1, null, item.cartId)
    }

    override fun onHeaderClick() {
        adapter.logEventUtils.logDotEvent(
            "cart_invalidlist_delete_clicked"
        )
        // The trace records the invalid ids as a JSON array and is written before the delete call.
        fragment.mActivity.addTraceEvent(
            "event_cart_delete_btn_clicked", JSON
                .toJSONString(fragment.viewModel.invalidCartIds)
        )
        fragment.viewModel.deleteInvalidCarts()
    }

    override fun onFreeShipClick(group: FreeShipGroupInfo, freeShipResDTO: FreeShipResDTO) {
        if (freeShipResDTO.hasFreeShip) {
            // Clicks with free shipping log a fixed event; other clicks log a style event along
            // with the button type as a string.
            EventCenter.getInstance().logEvent(fragment, "freeshipping_More_click")
        } else {
            EventCenter.getInstance().logEvent(
                fragment, "event_cart_makeorder_entry_clicked_style_default",
                freeShipResDTO.buttonType.toString()
            )
        }
        val itemsToCheckout =
            adapter.mViewModel.getWarehouseCartItems(group.freeShipGroupCode)
                .map { it.cartId }
        // The group's items come first, followed by the already selected ones
        val cartIds = itemsToCheckout.union(adapter.mViewModel.selectedCartIds)
        CartUtils.openUrlWithCartIds(
            adapter.context, freeShipResDTO.freeShipLink,
            cartIds
        )
    }

    override fun onMoreLikeThisClick(skuEntity: SkuLevelCartPriceDTO) {
        // The extra named ID carries the cart id as a string, not the item id.
        RouteRegistry.resolvePath("cart/similar")
            .withExtras(bundleOf(PairFactory.of("ID", skuEntity.cartId.toString())))
            .open(
                fragment.mActivity
            )
    }

    override fun onNumChanged(cartId: Long, skuId: Long, finalNum: String) {
        fragment.viewModel
            .changeCartNum(cartId, skuId, finalNum)
    }

    override fun onDetailClick(skuEntity: SkuLevelCartPriceDTO) {
        fragment.logDotEvent("cart_skuswitch_clicked")
        fragment.showSkuSelector(
            skuEntity.skuId,
            skuEntity.num.toString(),
            skuEntity.cartId.toString(),
            skuEntity.itemId.toString()
        )
    }

    override fun onGiftClick(gift: List<GiftItemDTO>) {
        val dialog = GiftsListDialog.create()
        // The gifts are copied into a new ArrayList before the dialog takes them.
        dialog.gifts = ArrayList<GiftItemDTO>(gift)
        dialog.showSafely(fragment.getParentFragmentManager(), "")
    }

    override fun onItemClick(item: SkuLevelCartPriceDTO) {
        RouteRegistry.resolvePath("detail/" + item.itemId)
            .open(fragment.mActivity)
    }

    override fun onFreeShipShow(group: FreeShipGroupInfo, freeShipResDTO: FreeShipResDTO) {
        if (freeShipResDTO.hasFreeShip) {
            // Shows with free shipping are traced on the fragment with an empty value; other shows
            // are traced on the activity with the button type.
            fragment.addTraceEvent("freeshipping_More", "")
        } else {
            fragment.mActivity.addTraceEvent(
                "event_cart_makeorder_entry_showed",
                freeShipResDTO.buttonType.toString()
            )
        }
    }

    override fun onFreeShipGroupClick(warehouseCode: String) {
        fragment.viewModel
            .handleCheckClick(2, warehouseCode)
    }

    override fun onDeleteItem(cartId: Long, skuId: Long, from: Int) {
        // Builds one JSON string holding skuId and from, so skuId 42 and from 1 give skuId:42 and
        // from:1. The same string goes with the show event here and with the confirm or cancel
        // event in RemoveDialogListener.
        val json = JSONObject()
        json.put("skuId", skuId)
        json.put("from", from)
        val paramJson = json.toJSONString()
        val dialog = DeleteSkuDialog.create()
        // The listener is attached before the dialog is shown.
        dialog.deleteListener = RemoveDialogListener(dialog, fragment, paramJson, cartId)
        dialog.showSafely(fragment.getParentFragmentManager(), "")
        fragment.logDotEvent("sku_remove_show", paramJson)
    }

    override fun onItemSelect(item: SkuLevelCartPriceDTO) {
        fragment.viewModel
            .handleCheckClick(5, null, item.cartId)
        // After the selection change, the select-all box is set from isAllSelected so that it
        // matches the new state.
        fragment.binding.selectAllCheckBox.setSelected(fragment.viewModel.isAllSelected())
    }

    override fun onCartIdsSelected(cartIdList: List<Long>) {
        fragment.viewModel.deleteCart(cartIdList)
        // The deletion is requested first; the trace then records the ids as a JSON array.
        fragment.mActivity.addTraceEvent(
            "event_cart_delete_btn_clicked",
            JSON.toJSONString(cartIdList)
        )
    }

    override fun onEditModeChanged(isEdit: Boolean) {
        // Both branches set the same four views in step: the edit button's text and color, and the
        // visibility of the edit bar, the delete button and the wish-list button.
        fragment.refreshSelectAllState(isEdit)
        if (isEdit) {
            fragment.binding.editButton.setText(fragment.getString(TradeResIds.StringRes.Done))
            fragment.binding.editButton
                .setTextColor(ColorResolver.resolve(TradeResIds.ColorRes.base_default_btn_color))
            fragment.binding.editBottomBar.setVisibility(View.VISIBLE)
            fragment.binding.deleteButton.setVisibility(View.VISIBLE)

            fragment.binding.wishlistButton.setVisibility(View.VISIBLE)
        } else {
            fragment.binding.editButton.setText(fragment.getString(TradeResIds.StringRes.Edit))
            fragment.binding.editButton
                .setTextColor(ColorResolver.resolve(TradeResIds.ColorRes.f_black))
            fragment.binding.editBottomBar.setVisibility(View.GONE)
            fragment.binding.deleteButton.setVisibility(View.GONE)

            fragment.binding.wishlistButton.setVisibility(View.GONE)
        }
    }

    override fun onItemLongClick(item: SkuLevelCartPriceDTO) {
        val dialog = SkuLongClickDialog.create()
        // The menu's listener sends delete back through this object's onCartIdsSelected and
        // similar items through onMoreLikeThisClick; it is assigned after the show call.
        dialog.showSafely(fragment.getFragmentManager(), "AddressUpdateDialog")
        dialog.listener =
            CartItemActionListener(
                item,
                adapter,
                this,
                fragment
            )
    }
}
