/*
 * Bottom dialog that shows a bold title and passes its cancel and confirm taps to an optional
 * listener, while its close button dismisses it. Callers build it with create() and set
 * deleteListener. Neither cancel nor confirm dismisses the dialog by itself, so the listener
 * decides whether to close it.
 */
package com.fd.mod.trade.newcart.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fd.mod.trade.R
import unnamed.DialogCartDeleteSkuBinding
import unnamed.BaseBottomDialog

class DeleteSkuDialog : BaseBottomDialog<DialogCartDeleteSkuBinding>() {

    /**
     * Set this before the buttons are tapped; while it is null, cancel and confirm taps do
     * nothing.
     */
    var deleteListener: DeleteSkuListener? = null

    interface DeleteSkuListener {
        fun onConfirm()
        fun onCancel()
    }

    companion object {

        const val TAG = "DeleteSkuDialog"

        @JvmStatic
        fun create(): DeleteSkuDialog {
            return DeleteSkuDialog()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_cart_delete_sku;
    }

    override fun getTitle(): String {
        return resources.getString(R.string.cart_delete_popup_title)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The super call comes first, and the title view and binding are used only after it.
        val s = super.onCreateView(inflater, container, savedInstanceState)
        mTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        getBinding().btnCancel.setOnClickListener {
            deleteListener?.onCancel()
        }
        getBinding().btnConfirm.setOnClickListener {
            deleteListener?.onConfirm()
        }

        getBinding().btnClose.setOnClickListener {
            // Dismissing with state loss allowed means a tap after the host has saved its state
            // does not throw.
            dismissAllowingStateLoss()
        }
        return s
    }
}
