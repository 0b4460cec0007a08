/*
 * A dialog fragment asking the user to turn on location, with cancel and settings buttons. Clicks
 * are reported to a Listener found on the host activity or, failing that, on the parent fragment.
 * The companion's show, dismiss and isShowing find the instance by TAG, so calls made through them
 * don't stack a second added copy. Its texts come from the activity-scoped AddAddressViewModel's
 * locateTip, or else from the repository's cached tip. The fromClick flag stored in its arguments
 * is reported back on every dismissal.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel

class TurnOnLocationDialog : DialogFragment() {

    companion object {
        const val TAG = "TurnOnLocationDialog"
        const val FROM_CLICK_KEY = "fromClick"

        fun show(fm: androidx.fragment.app.FragmentManager, fromClick: Boolean) {
            val existing = fm.findFragmentByTag(TAG)
            // An instance that is already added is left alone, so a repeated call neither stacks a
            // dialog nor changes its fromClick.
            if (existing is TurnOnLocationDialog && existing.isAdded) {
                return
            }

            // An instance found by tag but not added is shown again with its old arguments, so the
            // fromClick given here is ignored in that case.
            val dialog = (existing as? TurnOnLocationDialog) ?: TurnOnLocationDialog().apply {
                arguments = Bundle().apply {
                    putBoolean(FROM_CLICK_KEY, fromClick)
                }
            }
            dialog.show(fm, TAG)
        }

        fun dismiss(fm: androidx.fragment.app.FragmentManager) {
            (fm.findFragmentByTag(TAG) as? TurnOnLocationDialog)?.let {
                // dismissAllowingStateLoss lets this run after the host has saved its state
                // without throwing.
                if (it.isAdded) it.dismissAllowingStateLoss()
            }
        }

        fun isShowing(fm: androidx.fragment.app.FragmentManager): Boolean {
            return (fm.findFragmentByTag(TAG) as? TurnOnLocationDialog)?.isAdded == true
        }
    }

    interface Listener {
        fun onCancel2()
        fun onSetting()
        fun onDismissed(fromClick: Boolean)
    }

    private lateinit var viewModel: AddAddressViewModel
    private lateinit var binding: DialogAddressLocateTipBinding
    private var listener: Listener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first, so it wins when both it and the parent fragment implement
        // Listener; if neither does, every callback is skipped.
        listener = (context as? Listener) ?: (parentFragment as? Listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        // Scoping to the activity gives the dialog the same AddAddressViewModel instance as the
        // screen that hosts it.
        viewModel = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogAddressLocateTipBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindTipContent()
    }

    private fun bindTipContent() {
        // If neither source has a tip, the layout's own default texts remain.
        val tip = viewModel.locateTip
            ?: AddAddressRepository.getCachedLocateTip()
            ?: return
        binding.titleText.text = tip.pop_out_title_android
        binding.contentText.text = tip.pop_out_content_android
        binding.cancelButton.text = tip.pop_out_cancelButton
        binding.settingButton.text = tip.pop_out_settingButton
    }

    private fun initView() {
        // Cancel notifies the listener and then closes the dialog.
        binding.cancelButton.setOnThrottledClickListener(1000L) {
            listener?.onCancel2()
            dismissAllowingStateLoss()
        }
        // Settings only notifies the listener, so the dialog stays open until something dismisses
        // it.
        binding.settingButton.setOnThrottledClickListener(1000L) {
            listener?.onSetting()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.let { window ->
            val horizontalPadding = (DensityUtils2.getScreenWidth() * 0.128f).toInt()
            window.decorView.setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)
            val attributes = window.attributes
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.CENTER
            FixedWidthHelper.applyWidth(window.context, attributes)
            // Assigning the attributes back is what makes the window apply the new width, height
            // and gravity.
            window.attributes = attributes
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Missing arguments or a missing key both mean false.
        val fromClick = arguments?.getBoolean(FROM_CLICK_KEY, false) ?: false
        // This runs for every dismissal, including the cancel button's, so onCancel2 is always
        // followed by onDismissed.
        listener?.onDismissed(fromClick)
        super.onDismiss(dialog)
    }
}
