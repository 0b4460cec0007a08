/*
 * Dialog with three buttons, each of which first dismisses the dialog and then calls the matching
 * listener method. The root view gets 60dp of padding on its start and end sides, and the inner
 * fl_container has its padding cleared, which narrows the content. The title is empty. Listeners
 * are attached in onViewCreated, after the layout has been inflated.
 */
package com.fd.mod.trade.newcart.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fd.mod.trade.R
import unnamed.CartSkuLongClickBinding
import unnamed.BaseBindingDialogFragment
import unnamed.DensityUtils2

class SkuLongClickDialog: BaseBindingDialogFragment<CartSkuLongClickBinding>() {

    /**
     * While this is null, a tap on any button only dismisses the dialog.
     */
    var listener: SkuLongClickListener? = null

    companion object {

        const val TAG = "AddressUpdateDialog"

        @JvmStatic
        fun create(): SkuLongClickDialog {
            return SkuLongClickDialog()
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.cart_sku_long_click_dialog_layout
    }

    override fun getTitle(): String {
        return ""
    }

    interface SkuLongClickListener {
        fun onPrimaryAction()
        fun onTertiaryAction()
        fun onSecondaryAction()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val s = super.onCreateView(inflater, container, savedInstanceState)
        // This converts 60dp to pixels for the current screen density, so at density 3 it becomes
        // 180px.
        val pardding = DensityUtils2.dp2px(dpValue = 60f);
        if(s != null) {
            s.setPaddingRelative(pardding, 0, pardding, 0)
            // fl_container is looked up only when the root is a ViewGroup, and if it is not found
            // it is skipped.
            if(s is ViewGroup) {
                val fl: FrameLayout? = s.findViewById(R.id.fl_container)
                fl?.setPadding(0, 0, 0, 0)
            }
        }
        return s;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Click handlers are wired here, once the view and its dataBinding exist.
        initView()
    }

    fun initView() {
        dataBinding.btnPrimary.setOnClickListener {
            dismiss()
            // The listener is called after dismiss() has been requested, so any follow-up UI it
            // opens is not covered by this dialog.
            listener?.onPrimaryAction()
        }
        dataBinding.btnSecondary.setOnClickListener {
            dismiss()
            listener?.onSecondaryAction()
        }
        dataBinding.btnTertiary.setOnClickListener {
            dismiss()
            listener?.onTertiaryAction()
        }
    }
}
