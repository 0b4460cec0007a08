/*
 * Renders a chat message of recently chosen items as at most three product rows in a reused
 * container, and shows the "more" label when the list is longer. Rows from an earlier bind are
 * rebound, missing ones are inflated and surplus ones are removed. The reselect button opens a
 * product picker. The picked item is reported through the shared chat view model and sent as an
 * item message only after that call succeeds. The holder's context must be an AppCompatActivity.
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
import com.fd.mod.customservice.dialogs.SelectProductDialog
import com.fd.mod.customservice.models.messages.SendItemInfo
import com.fd.mod.customservice.viewmodels.ChatModelFactory
import com.fd.mod.customservice.viewmodels.IMChatModel
import com.brimeto.android.view.Toaster

class OutRecentSelectVH(view: View) : ChatViewHolder<ChatMessage, SelectItemsBinding>(view) {
  private val maxVisibleCount = 3
  /**
   * Resolved lazily from the hosting activity's view model store, so every holder in the same
   * activity shares one IMChatModel instance.
   */
  private val mChatModel by viewModels<IMChatModel> {
    ChatModelFactory(itemView.context)
  }

  override fun onBind(data: ChatMessage) {
    super.onBind(data)

    val recentItemMsg = data.getRecentItemMsg()

    val values: List<SendItemInfo>? = recentItemMsg.items
    val size = values?.size ?: 0
    val inflater = LayoutInflater.from(context)

    if (data.reselect) {
      viewBinding.tvGoodsReselect.visibility = GONE
    } else {
      viewBinding.tvGoodsReselect.visibility = VISIBLE

    }
    val parentView = viewBinding.layoutItems
    // Only the first three items get rows; with five items, indices 0 to 2 are bound and the
    // "more" label covers the rest.
    values?.subList(0, maxVisibleCount.coerceAtMost(size))?.forEachIndexed { index, info ->
      val view: View = if (index < parentView.childCount) {
        parentView.getChildAt(index)
      } else {
        // Inflated with attachToRoot true, so the row is added at the next index and getBinding
        // below can find its binding.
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
      // Removes from the end so lower indices stay valid; if the last bind left three rows and
      // this message has one item, rows 2 and then 1 are removed.
      for (i in parentView.childCount - 1 downTo size) {
        parentView.removeViewAt(i)
      }
    }

    if (size > maxVisibleCount) {
      viewBinding.tvMore.visibility = VISIBLE
    } else {
      viewBinding.tvMore.visibility = GONE
    }

    viewBinding.tvGoodsReselect.setOnClickListener {
      val dialog = SelectProductDialog.createInstance(null, true)
      // A null selection sends no request and no message.
      dialog.setOnItemSelected { selectItemInfo, _ ->
        if (selectItemInfo != null) {
          //上报重新选择的结果
          mChatModel.reSelectRecentItem(
            selectItemInfo,
            object : ApiCallback<Any>(context as AppCompatActivity) {
              override fun onError(e: ApiResult<Any>) {
                Toaster.show(e.message)
              }

              override fun onSuccess(data: Any) {
                mChatModel.chatSdk2.sendItemMessage(selectItemInfo)
              }
            }
          )
        }
      }
      dialog.showSafely((context as AppCompatActivity).supportFragmentManager, "")
    }

  }
}
