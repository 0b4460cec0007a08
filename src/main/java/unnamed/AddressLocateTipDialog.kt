/*
 * Shows a centered dialog built from an AddressLocateTip passed in the fragment arguments: a
 * title, a body and two buttons. A tap on either button dismisses the dialog and is reported to a
 * Listener. The companion show() is the entry point: it reuses or creates the dialog under a fixed
 * tag and stores the tip as a Serializable argument. onAttach picks the listener.
 * onActivityCreated stops an outside touch from closing the dialog, sizes the window and then
 * binds the views.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fd.mod.address.R
import com.brimeto.android.model.address.AddressLocateTip

class AddressLocateTipDialog : DialogFragment() {
    private lateinit var binding: DialogAddressLocateTipBinding
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAddressLocateTipBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity is tried first, then the parent fragment. If neither implements
        // Listener, the listener stays null and the buttons only dismiss.
        listener = context as? Listener ?: parentFragment as? Listener
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            window.attributes.let { params ->
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                params.gravity = Gravity.CENTER
                // The width is set to MATCH_PARENT before FixedWidthHelper.applyWidth receives the
                // params. The params are then assigned back to the window so every change takes
                // effect.
                FixedWidthHelper.applyWidth(window.context, params)
                window.attributes = params
            }
        }

        // This runs after onCreateView, so binding is already set.
        initView()
    }

    private fun initView() {
        val tip = arguments?.getSerializable(KEY_TIP) as? AddressLocateTip

        // If the argument is missing or is not an AddressLocateTip, the layout's own texts stay.
        // The click handlers are still wired.
        if (tip != null) {
            binding.titleText.text = tip.pop_out_title_android
            binding.contentText.text = tip.pop_out_content_android
            binding.cancelButton.text = tip.pop_out_cancelButton
            binding.settingButton.text = tip.pop_out_settingButton
        }

        binding.cancelButton.setOnClickListener(this::onCancelClick)
        binding.settingButton.setOnClickListener(this::onSettingClick)
    }

    private fun onCancelClick(v: View) {
        // Cancel dismisses before it notifies the listener, while onSettingClick notifies first
        // and dismisses second.
        dismissAllowingStateLoss()

        listener?.onCancel()
    }

    private fun onSettingClick(v: View) {
        listener?.onSetting()

        dismissAllowingStateLoss()
    }

    companion object {
        const val KEY_TIP = "TIP"

        const val TAG = "AddressLocateTipDialog"

        fun show(fm: FragmentManager, tip: AddressLocateTip) {
            val fragment = fm.findFragmentByTag(TAG) as? AddressLocateTipDialog
            // If it is already added, visible or not, the call returns, so only one copy shows at a time.
            if (fragment?.isAdded == true) {
                return
            }

            // A fragment found under TAG but not added is reused with its earlier arguments, so
            // the tip passed to this call is not applied to it.
            val dialog = fragment ?: AddressLocateTipDialog().apply {
                val bundle = Bundle()
                bundle.putSerializable(KEY_TIP, tip)

                arguments = bundle
            }

            dialog.show(fm, TAG)
        }

        /**
         * Does nothing if no AddressLocateTipDialog is registered under TAG.
         */
        fun dismiss(fm: FragmentManager) {
            (fm.findFragmentByTag(TAG) as? AddressLocateTipDialog)?.dismissAllowingStateLoss()
        }
    }

    interface Listener {
        fun onCancel()

        fun onSetting()
    }
}
