/*
 * Shows a centered, untitled tip dialog whose layout is data-bound to the
 * ItemDetailActivityViewModel of the host activity. Window setup follows the same steps as the
 * other item dialogs: style in onCreate, binding in onCreateView, sizing in onActivityCreated.
 * Both buttons save the view model's skipWhatsappTip value to PreferenceStore and then dismiss.
 * Only the continue button also opens the WhatsApp contact first.
 */
package com.brimeto.android.ui.item

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.fd.mod.itemdetail.ItemDetailResources
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.viewmodel.ItemDetailActivityViewModel
import unnamed.BaseDialogFragment
import unnamed.DialogWhatsAppTipBinding
import unnamed.FixedWidthHelper
import unnamed.PreferenceStore
import unnamed.addTraceEventFromTag

class DetailWhatAppConfirmDialog : BaseDialogFragment() {

    /**
     * Shared with the activity, so skipWhatsappTip reflects what the layout binds, such as a
     * checkbox toggled in this dialog.
     */
    private val viewModel: ItemDetailActivityViewModel by activityViewModels()

    private var binding: DialogWhatsAppTipBinding?=null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog!!
        val window = dialog.window!!
        val attributes = window.attributes
        // -1 is MATCH_PARENT. FixedWidthHelper.applyWidth may adjust the attributes before they
        // are written back.
        attributes.width = -1
        attributes.height = -1
        window.setGravity(Gravity.CENTER)
        FixedWidthHelper.applyWidth(window.context, attributes)
        window.attributes = attributes
    }

    override fun getLayoutResId(): Int = ItemDetailResources.layout.dialog_whats_app_tip

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            ItemDetailResources.style.DialogFromBottom
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DialogWhatsAppTipBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Needed so LiveData values such as skipWhatsappTip update the bound views.
        binding.lifecycleOwner = this
        binding.clickListener = DetailWhatAppClickListener()
        this.binding = binding
        return binding.root
    }

    inner class DetailWhatAppClickListener : View.OnClickListener {

        override fun onClick(v: View) {
            when (v.id) {
                ItemDetailResources.id.tv_refuse -> {
                    // Both buttons store the skip choice under the same key, so refusing and
                    // continuing leave the same flag.
                    PreferenceStore.putBoolean(
                        "detail_whatapp_tip_dialog_skip_flag",
                        viewModel.skipWhatsappTip.value == true
                    )
                    dismissAllowingStateLoss()
                }
                ItemDetailResources.id.tv_go_on -> {
                    (activity as? BaseActivity)?.let {
                        viewModel.openWhatsappContact(it)
                    }
                    // A null skipWhatsappTip value is saved as false.
                    PreferenceStore.putBoolean(
                        "detail_whatapp_tip_dialog_skip_flag",
                        viewModel.skipWhatsappTip.value == true
                    )
                    dismissAllowingStateLoss()
                }
            }
            // Traces every click, including ids that match no branch.
            v.addTraceEventFromTag()
        }
    }
}
