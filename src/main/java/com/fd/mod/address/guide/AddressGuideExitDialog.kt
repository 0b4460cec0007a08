/*
 * Shows the confirmation dialog for leaving the address guide, with texts that arrive through
 * exitTipLiveData of the activity-scoped AddAddressViewModel. Button taps dismiss the dialog first
 * and then report to a Listener resolved when the dialog attaches. The companion's show and
 * dismiss look the dialog up by TAG, so repeated show calls never add a second instance.
 */
package com.fd.mod.address.guide

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.model.AddressGuideExitTip
import unnamed.AddressGuideExitBinding
import unnamed.FixedWidthHelper

class AddressGuideExitDialog : DialogFragment() {

    /**
     * Comes from the activity's ViewModelProvider, so it is the same instance AddressGuideFragment
     * uses.
     */
    private lateinit var viewModel: AddAddressViewModel

    private lateinit var binding: AddressGuideExitBinding

    private var listener: Listener? = null

    interface Listener {
        fun onStay()

        fun onHelp(url: String?)

        fun onExit()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity takes precedence; the parent fragment is used only when the activity
        // does not implement Listener. If neither does, the buttons just dismiss.
        listener = context as? Listener
                ?: ((parentFragment as? Listener))

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle)
        viewModel =
                ViewModelProvider(requireActivity())[AddAddressViewModel::class.java]
        // Registered before the view exists, but LiveData only delivers once this owner is
        // started, by which point onCreateView has set binding. Null tips are ignored and the
        // layout's own texts stay.
        viewModel.exitTipLiveData.observe(this) { tip ->
            if (tip != null) {
                bindTip(tip)
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = AddressGuideExitBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun bindTip(tip: AddressGuideExitTip) {
        binding.titleText.text = tip.title

        binding.helpText.text = tip.help

        binding.descText.text = tip.desc

        binding.exitButton.text = tip.btn_exit

        binding.stayButton.text = tip.btn_stay

        binding.helpText.setOnClickListener {
            // help_url is passed as is and may be null.
            listener?.onHelp(tip.help_url)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Only outside touches are blocked; isCancelable is left unchanged, and a cancel reaches
        // no Listener method.
        dialog?.setCanceledOnTouchOutside(false)

        val window = dialog?.window

        if (window != null) {

            val params = window.attributes

            params.width = ViewGroup.LayoutParams.MATCH_PARENT

            params.height = ViewGroup.LayoutParams.WRAP_CONTENT

            params.gravity = Gravity.CENTER

            // The params go through FixedWidthHelper.applyWidth after MATCH_PARENT is set, so the
            // final width is whatever it leaves.
            FixedWidthHelper.applyWidth(window.context, params)

            // Changes to the attributes copy only take effect once they are assigned back to the
            // window.
            window.attributes = params


        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.exitButton.setOnClickListener {
            // The dialog is dismissed before the callback, so a listener that navigates away does
            // not find the dialog still showing.
            dismissAllowingStateLoss()
            listener?.onExit()
        }

        binding.stayButton.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onStay()
        }
    }

    companion object {

        const val TAG = "AddressGuideExitDialog"

        fun show(fm: FragmentManager) {
            var fragment = fm.findFragmentByTag(TAG) as? AddressGuideExitDialog
            // An instance that is already added is left alone; one that was found but not added is
            // shown again instead of creating a new one.
            if (fragment?.isAdded == true) {
                return
            }

            if (fragment == null) {
                val args = Bundle()

                fragment = AddressGuideExitDialog()
                fragment.arguments = args
            }

            fragment.show(fm, TAG)
        }

        fun dismiss(fm: FragmentManager) {
            val fragment = fm.findFragmentByTag(TAG)
            if (fragment is AddressGuideExitDialog && fragment.isAdded) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
