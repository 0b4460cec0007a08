/*
 * Builds a cart SKU dialog whose view model comes from viewModelFactory and whose arguments come
 * from the base class's buildArguments. A caller supplies its own four-method AddCartCallback.
 * setAddCartCallback adapts it to the base class's callback: cancel and success pass straight
 * through, and any message arrives as a failure.
 */
package unnamed

import androidx.fragment.app.viewModels
import com.brimeto.android.dialog.SkuDialogViewModel
import com.brimeto.android.model.ItemDetailSkuInfo
import com.brimeto.android.model.SizeChart
import com.brimeto.android.ui.trade.model.AddCartInfo
import com.brimeto.hy.bean.AddCartParams

/**
 * The SKU dialog opened away from the item detail (a note's product card): the item's SKUs are fetched by its id, and
 * the caller hears the outcome through its own callback.
 */
class SkuUpdateDialog : CartDialogCallbacks() {

    interface AddCartCallback {
        fun onButtonDisabled()

        fun onFailed(msg: String?)

        fun onSuccess(params: AddCartParams, addCartInfo: AddCartInfo?, fromDialog: Boolean)

        fun onCancel()
    }

    override val viewModel: SkuDialogViewModel by viewModels(factoryProducer = { viewModelFactory })

    fun setAddCartCallback(callback: AddCartCallback?) {
        // A null callback clears the base class's callback; otherwise each call is forwarded to
        // outer, with the text of onMessage delivered to onFailed.
        setAddCartCallback(callback?.let { outer ->
            object : CartDialogCallbacks.AddCartCallback {
                override fun onCancel() = outer.onCancel()

                override fun onAddCartSuccess(params: AddCartParams, addCartInfo: AddCartInfo?, fromDialog: Boolean) =
                    outer.onSuccess(params, addCartInfo, fromDialog)

                override fun onMessage(s: String) = outer.onFailed(s)
            }
        })
    }

    companion object {
        @JvmStatic
        fun newInstance(
            skuId: String?,
            initSkus: Array<String>?,
            num: String?,
            cartId: String?,
            skuInfo: ItemDetailSkuInfo?,
            sizeChart: SizeChart?,
            itemId: String?,
            ctm: String?,
            showSuccessToast: Boolean = true
        ): SkuUpdateDialog = SkuUpdateDialog().apply {
            // The values go into the fragment's arguments bundle rather than fields, so they
            // survive the dialog being recreated by the fragment manager.
            arguments = buildArguments(skuId, initSkus, num, cartId, skuInfo, sizeChart, itemId, ctm, null, 0)
        }
    }
}
