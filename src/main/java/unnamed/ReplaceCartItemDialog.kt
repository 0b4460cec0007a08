/*
 * Shows a dialog asking whether to replace an item already in the cart. On confirm, it sends the
 * add-to-cart request with the cart id to replace. Callers set the cart data and listener before
 * showing it. onActivityCreated dismisses the dialog straight away when the data or its
 * replaceable part is missing; otherwise it binds the data and sizes the window. Confirm and
 * cancel each post a trace event and report through the listener.
 */
package unnamed

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.brimeto.android.di.service.client.ServiceProvider
import com.fd.mod.itemdetail.net.DetailNetApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.model.AddToCartData
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.android.view.Toaster
import com.brimeto.hy.bean.AddCartParams

/**
 * 加购物车替换弹窗
 */
class ReplaceCartItemDialog : BaseDialogFragment() {

    lateinit var binding: DialogReplaceCartItemBinding
    private var addToCartData: AddToCartData? = null
    private var addCartListener: CartDialogCallbacks.AddCartCallback? = null

    override fun getLayoutResId(): Int = ItemDetailResources.layout.dialog_replace_cart_item

    /**
     * Logs the cancel action as 0 and tells the listener; confirmReplace logs the same event as 1.
     */
    override fun onCancel(dialog: DialogInterface) {
        mActivity.addTraceEvent("event_add_to_cart_replace_dialog_action", "0")
        addCartListener?.onCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, ItemDetailResources.style.CommonDialog)
        mActivity.addTraceEvent("event_add_to_cart_replace_dialog_show", null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, ItemDetailResources.layout.dialog_replace_cart_item, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps a dialog shown without usable data from reaching the binding and the later
        // non-null assertions.
        if (addToCartData == null || addToCartData!!.replaceable == null) {
            dismiss()
            return
        }
        binding.setAddToCartData(addToCartData)
        dialog!!.setCanceledOnTouchOutside(false)
        val window = dialog!!.window!!
        window.setGravity(Gravity.CENTER)
        val params = window.attributes
        // Sets full width and content height, then FixedWidthHelper adjusts the width from the
        // window context before the attributes are written back.
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT

        FixedWidthHelper.applyWidth(window.context, params)
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.cancelButton.setOnClickListener { onCancelClick(it) }
        binding.confirmButton.setOnClickListener { onConfirmClick(it) }
    }

    private fun onCancelClick(v: View) {
        dismissDialog()
    }

    private fun onConfirmClick(v: View) {
        confirmReplace()
    }

    fun dismissDialog() =
            cancel()

    /**
     * 确定替换
     */
    fun confirmReplace() {
        mActivity.addTraceEvent("event_add_to_cart_replace_dialog_action", "1")
        replaceItem()
    }

    /**
     * 替换加购内容
     */
    fun replaceItem() {
        // Repeats the null check because this method is public and can be called without going
        // through onActivityCreated.
        if (addToCartData == null || addToCartData!!.replaceable == null) {
            return
        }
        // The button stays disabled and a loading dialog shows until the request returns, so one
        // click sends one request.
        binding.confirmButton.isEnabled = false
        val loadingDialog = LoadingDialog(mActivity)
        loadingDialog.show()
        // Data, cart id and trace are read before launching, so the coroutine uses the values
        // present at click time.
        val data = addToCartData!!
        val replaceCartId = data.replaceable!!.cid
        val customerTrace = mActivity.mCustomerTrace
        // lifecycleScope cancels the coroutine if the fragment is destroyed. The network call runs
        // on the IO dispatcher, and the UI steps resume on the main thread.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) {
                ServiceProvider.createService(DetailNetApi::class.java).addCart(data.num, data.sku_id, customerTrace, replaceCartId)
            }
            binding.confirmButton.isEnabled = true
            loadingDialog.dismiss()
            if (result.isSuccess) {
                // On success the dialog closes even after state is saved. The listener then gets
                // the request parameters, the response data and true.
                dismissAllowingStateLoss()
                Toaster.show(ItemDetailResources.string.suc)
                addCartListener?.onAddCartSuccess(AddCartParams(data.num, data.sku_id, customerTrace, replaceCartId, ""), result.data, true)
                mActivity.addTraceEvent("event_addcart", result.data?.userCartId.toString())
            } else {
                Toaster.show(result.messageOrEmpty)
                addCartListener?.onMessage(result.messageOrEmpty)
            }
        }
    }

    /**
     * setCartData and setAddToCartData write the same field.
     */
    fun setCartData(data: AddToCartData?) {
        this.addToCartData = data
    }

    fun getAddToCartData() = addToCartData

    fun setAddToCartData(data: AddToCartData?) {
        this.addToCartData = data
    }

    fun setAddCartListener(addCartListener: CartDialogCallbacks.AddCartCallback?) {
        this.addCartListener = addCartListener
    }

    companion object {
        const val TAG = "ReplaceCartItemDialog"
    }
}
