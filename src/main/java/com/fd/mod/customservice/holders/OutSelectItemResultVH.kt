/*
 * Renders a chat message of selected items as at most three product rows, rebinding row views from
 * earlier binds, inflating missing ones and removing surplus ones, with a "more" label when there
 * are over three items. The reselect button opens a dialog for choosing carts. When carts come
 * back, the order id and carts are reported through the shared chat view model. Only after that
 * request succeeds is the first cart sent as a cart message. Both callbacks and the dialog cast
 * the context to AppCompatActivity, so the holder must live in one.
 */
package com.fd.mod.customservice.holders

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.fd.lib.utils.ApiCallback
import com.fd.lib.utils.ApiResult
import com.fd.mod.customservice.AppResources
import com.fd.mod.customservice.chat.model.ChatMessage
import com.fd.mod.customservice.databinding.SelectCartResultBinding
import com.fd.mod.customservice.databinding.SelectItemsBinding
import com.fd.mod.customservice.dialogs.ReSelectAskInfoDialog
import com.fd.mod.customservice.models.Cart
import com.fd.mod.customservice.models.Order
import com.fd.mod.customservice.models.messages.SendItemInfo
import com.fd.mod.customservice.viewmodels.ChatModelFactory
import com.fd.mod.customservice.viewmodels.IMChatModel
import com.brimeto.android.view.Toaster

class OutSelectItemResultVH(v: View) : ChatViewHolder<ChatMessage, SelectItemsBinding>(v) {
  private val maxVisibleCount = 3
  /**
   * Taken from the hosting activity's view model store on first use, so this holder and the
   * activity share the same IMChatModel.
   */
  private val mChatModel by viewModels<IMChatModel>() {
    ChatModelFactory(itemView.context)
  }

  override fun onBind(data: ChatMessage) {
    super.onBind(data)

    val itemMsg = data.getItemMsg()

    val values: List<SendItemInfo>? = itemMsg.items
    val size = values?.size ?: 0
    val inflater = LayoutInflater.from(context)

    if (data.reselect) {
      viewBinding.tvGoodsReselect.visibility = GONE
    } else {
      viewBinding.tvGoodsReselect.visibility = VISIBLE

    }
    val parentView = viewBinding.layoutItems
    // With four items, rows 0 to 2 are bound and tvMore below becomes visible; with no items, no
    // rows are bound and every old row is removed.
    values?.subList(0, maxVisibleCount.coerceAtMost(size))?.forEachIndexed { index, info ->
      val view: View = if (index < parentView.childCount) {
        parentView.getChildAt(index)
      } else {
        val root = DataBindingUtil.inflate<SelectCartResultBinding>(
          inflater,
          AppResources.layout.item_select_cart_result,
          parentView,
          true,
        ).root
        root
      }
      DataBindingUtil.getBinding<SelectCartResultBinding>(view)?.apply {
        Glide.with(ivImage).load(info.image).into(ivImage)
        tvPrice.text = info.price
        tvDesc.text = info.subTitle
        tvTitle.text = info.title
      }
    }
    //删除多余的view
    val count: Int = parentView.childCount - size
    if (count > 0) {
      // Walks down from the last child so each removal leaves lower indices unchanged; three old
      // rows and two items removes only row 2.
      for (i in parentView.childCount - 1 downTo size) {
        parentView.removeViewAt(i)
      }
    }

    if (size > maxVisibleCount) {
      viewBinding.tvMore.visibility = VISIBLE
    } else {
      viewBinding.tvMore.visibility = GONE
    }

    // Clicking the message only checks its items; nothing else happens yet
    viewBinding.root.setOnClickListener {
      val items: List<SendItemInfo>? = itemMsg.items
      if (items == null || items.isEmpty()) {
        return@setOnClickListener
      }
    }

    viewBinding.tvGoodsReselect.setOnClickListener {
      //选择购物车
      val dialog = ReSelectAskInfoDialog.newInstance(1)
      dialog.setListener(object : ReSelectAskInfoDialog.SelectionListener {
        override fun onCartsSelected(carts: List<Cart>, orderId: String) {
          // An empty cart list sends neither the request nor a message.
          if (carts.isNotEmpty()) {
            mChatModel.reselectItem(orderId, carts, object : ApiCallback<Any>(context as AppCompatActivity) {
              override fun onError(e: ApiResult<Any>) {
                // The base callback's error handling runs first, then the error message is shown
                // as a toast.
                super.onError(e)
                Toaster.show(e.message)
              }

              override fun onSuccess(data: Any) {
                // Only the first chosen cart is sent, even when several were reported.
                mChatModel.chatSdk2.sendCartMessage(
                  carts[0]
                )
              }
            })
          }
        }

        // Choosing an order does nothing here; only cart selections lead to a request.
        override fun onOrderSelected(order: Order) {}
      })
      dialog.showSafely((context as AppCompatActivity).supportFragmentManager,"")
    }

  }
}
