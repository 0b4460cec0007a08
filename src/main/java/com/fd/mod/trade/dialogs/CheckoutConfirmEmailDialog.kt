/*
 * Shows a bottom dialog where the user confirms or edits the email of the checkout address before
 * the order goes on. On creation it takes the address from the activity-scoped OrderCheckoutVM,
 * passes it through copy() and gives the result to its own EditPickupInformationViewModel.
 * Confirming checks that the field is not blank, stores the trimmed text on that model's address,
 * shows a waiting dialog and calls saveAddress. The saveResult observer closes the waiting dialog.
 * On success it writes the email back to the checkout info, tells the Listener and closes; on an
 * error it shows the error once, under the field or as a toast.
 */
package com.fd.mod.trade.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.trade.R
import com.fd.mod.trade.viewmodels.EditPickupInformationViewModel
import com.fd.mod.trade.viewmodels.OrderCheckoutVM
import com.brimeto.android.model.UiState
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.delay
import unnamed.ColorResolver
import unnamed.DialogCheckoutConfirmEmailBinding
import unnamed.KeyboardUtils2
import unnamed.dismissWaitingDialog
import androidx.lifecycle.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.showWaitingDialogWithOptions

class CheckoutConfirmEmailDialog : DialogFragment() {

    companion object {
        const val TAG = "CheckoutConfirmEmailDialog"

        @JvmStatic
        fun show(fm: FragmentManager) {
            // If a dialog with this tag is already in the fragment manager, return so repeated
            // calls don't stack a second copy.
            val df = fm.findFragmentByTag(TAG)
            if (df is CheckoutConfirmEmailDialog) {
                return
            }

            // new dlg
            val dlg = CheckoutConfirmEmailDialog()
            // Any exception from show is printed and swallowed, so the caller keeps going without
            // a dialog.
            try {
                dlg.show(fm, TAG)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    lateinit var binding: DialogCheckoutConfirmEmailBinding
    /**
     * checkoutVM and editModel are set in onCreate, so anything that runs later can use them.
     */
    lateinit var checkoutVM: OrderCheckoutVM
    lateinit var editModel: EditPickupInformationViewModel

    /**
     * Set in onAttach from the host activity, or else the parent fragment; if neither implements
     * Listener it stays null and no one is told about a saved email.
     */
    private var listener: Listener? = null

    private fun onCheckoutStateChanged(state: UiState<Address>) {
        dismissWaitingDialog(childFragmentManager)
        if (state is UiState.Data) {
            // editModel holds the address returned by copy(), so the saved email is copied back
            // into checkoutVM's address by hand here.
            checkoutVM.checkoutInfo?.address?.email = editModel.address?.email

            // notify
            listener?.onEmailUpdated()

            // dismiss this dialog
            KeyboardUtils2.hideKeyboard(binding.emailEdit)
            dismissAllowingStateLoss()
        } else if (state is UiState.Error) {
            // The consumed flag makes sure an error that the LiveData delivers again, for example
            // to a new view observer, is shown once.
            if (!state.consumed) {
                state.consumed = true
                val e = state.error
                // An Address payload carries a field-level message in its email. It goes to
                // showEmailError as an API error, so it shows even though the field is not empty.
                if (e is Address) {
                    // email error
                    showEmailError(true, e.email)
                } else {
                    Toaster.showError(e)
                }
            }
        }
    }

    /**
     * The clear icon shows only while the field has focus and holds text; losing focus always
     * hides it.
     */
    private fun onEmailFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(binding.emailEdit.text)) {
                binding.clearIcon.visibility = View.VISIBLE
            }
        } else {
            binding.clearIcon.visibility = View.GONE
        }
    }

    private fun onClearClicked(v: View) {
        binding.emailEdit.setText("")
    }

    private fun onConfirmClicked(v: View) {
        // With default arguments this checks only for blank input, so nothing is saved while the
        // error is showing.
        if (showEmailError()) {
            return
        }
        editModel.address?.email = binding.emailEdit.text.toString().trim()

        // update checkout info
        showWaitingDialogWithOptions(childFragmentManager, true, true)
        // There is no return value; the result comes back through saveResult, which bindViewModel
        // observes.
        editModel.saveAddress()
    }

    private fun onCancelClicked(v: View) {
        KeyboardUtils2.hideKeyboard(binding.emailEdit)
        dismissAllowingStateLoss()
    }

    private fun onEmailTextEdited() {
        hideEmailError()
    }

    /**
     * Returns true when an error is shown. With apiError false, text "  " trims to empty and shows
     * required_field. With apiError true and err null or "", nothing is shown and it returns
     * false.
     */
    fun showEmailError(apiError: Boolean = false, err: String? = null): Boolean {
        val errStr = if (apiError) {
            if (!TextUtils.isEmpty(err)) {
                err
            } else {
                null
            }
        } else {
            if (TextUtils.isEmpty(binding.emailEdit.text.toString().trim())) {
                ColorResolver.resolveString(R.string.required_field)
            } else {
                null
            }
        }

        if (!TextUtils.isEmpty(errStr)) {
            binding.emailErrorLayout.isSelected = true
            binding.emailErrorText.text = errStr
            binding.emailErrorText.setTextColor(ColorResolver.resolveColor(R.color.f_red))
            binding.emailErrorText.visibility = View.VISIBLE
            return true
        }

        return false
    }

    /**
     * Called on every text change, so any edit removes an error shown earlier.
     */
    fun hideEmailError() {
        binding.emailErrorLayout.isSelected = false
        binding.emailErrorText.visibility = View.GONE
    }

    private fun bindViewModel() {
        // checkout result
        editModel.saveResult.observe(viewLifecycleOwner, this::onCheckoutStateChanged)
    }

    private fun setupView() {
        // title
        binding.titleText.setTextWeight(600, true)
        // confirm btn
        binding.confirmText.setTextWeight(600, true)

        // listeners
        binding.closeIcon.setOnThrottledClickListener(1000L, onClick = this::onCancelClicked)
        // The 1000 ms throttle keeps a double tap from starting two saves with two waiting
        // dialogs.
        binding.confirmText.setOnThrottledClickListener(1000L, onClick = this::onConfirmClicked)

        // email edit
        setupListeners()
        // show keyboard
        lifecycleScope.launchWhenResumed {
            // launchWhenResumed holds the block until the dialog is resumed. After a 150 ms pause
            // the keyboard is requested, and any exception is only printed.
            delay(150)
            try {
                KeyboardUtils2.showKeyboard(binding.emailEdit)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setupListeners() {
        binding.clearIcon.setOnClickListener(this::onClearClicked)
        binding.emailEdit.setOnFocusChangeListener(this::onEmailFocusChanged)
        binding.emailEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Repeats the focus rule on each edit: clearing the text hides the icon, and typing
            // while focused shows it.
            override fun afterTextChanged(s: Editable) {
                onEmailTextEdited()
                val notEmpty = !TextUtils.isEmpty(s)
                if (notEmpty && binding.emailEdit.hasFocus()) {
                    binding.clearIcon.visibility = View.VISIBLE
                } else {
                    binding.clearIcon.visibility = View.GONE
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Touches outside do not close the dialog. The window spans the full width, wraps its
        // height and sits at the bottom.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            val wlp = attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT
            wlp.gravity = Gravity.BOTTOM
            attributes = wlp
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
            ?: parentFragment as? Listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFromBottom)
        // checkout vm
        checkoutVM = ViewModelProvider(requireActivity()).get(OrderCheckoutVM::class.java)
        // model
        editModel = ViewModelProvider(this).get(EditPickupInformationViewModel::class.java)
        // Depends on checkoutVM being set on the line above; a null checkout address leaves
        // editModel.address null.
        editModel.address = checkoutVM.checkoutInfo?.address?.copy()
        // Falls back to id 0 when there is no address.
        editModel.addressId = editModel.address?.id ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCheckoutConfirmEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        bindViewModel()
    }

    /**
     * Implemented by the host activity or parent fragment, and called after a successful save,
     * before the dialog closes.
     */
    interface Listener {
        fun onEmailUpdated()
    }
}
