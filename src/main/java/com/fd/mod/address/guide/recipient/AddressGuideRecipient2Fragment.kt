/*
 * The recipient step of an address guide: it shows firstname, lastname, identify, tax number,
 * phone and email inputs, configures each from the selected control set of AddAddressViewModel,
 * checks them and saves the address. onCreate gets the view model at activity scope, onCreateView
 * inflates the binding, onViewCreated wires the inputs, clicks and controls, and onActivityCreated
 * then fills the inputs from model.currentAddress. On save, validateFields checks every field
 * locally; only when all pass does readInputsIntoAddress copy trimmed text into currentAddress and
 * saveAddress call the repository on lifecycleScope. A success plays an animation and hands the
 * result to the parent fragment; an Address error re-runs validation with the server's per-field
 * messages, and any other error is toasted.
 */
package com.fd.mod.address.guide.recipient

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.model.AddressControlItem
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AddressErrorDialogHelper
import unnamed.AddressGuideRecipient2Binding
import unnamed.AddressGuideStep
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CheckAddressFieldResult
import unnamed.KeyboardUtils2
import unnamed.OnRegionSelectedListener
import unnamed.PopOutTipDialog
import unnamed.bindInputField
import unnamed.bindTextControl
import unnamed.showSaveSuccessDialog
import com.fd.lib.emailsuffix.attachEmailSuffixHint
import unnamed.saveAddressResult
import unnamed.setOnThrottledClickListener
import unnamed.traceFillInSuccess
import unnamed.updateLayoutVisibility
import unnamed.validateField

/**
 * Implements OnRegionSelectedListener so a chosen District updates the calling code region and
 * code in the shared address and the calling code label.
 */
class AddressGuideRecipient2Fragment : BaseFragment(), OnRegionSelectedListener {

    /**
     * Set in onAttach and read by onBackClick and playSuccessAnimation; every use goes through a
     * safe call.
     */
    private var listener: AddressGuideStep? = null
    /**
     * Assigned in onCreate, which runs before any view callback that reads it.
     */
    private lateinit var model: AddAddressViewModel
    /**
     * Assigned in onCreateView; every view access in this class goes through it.
     */
    private lateinit var binding: AddressGuideRecipient2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() returns the same view model instance to any fragment of
        // this activity that asks for this class, so currentAddress and the control set are shared
        // state.
        model = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AddressGuideRecipient2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A getter reference is passed instead of the item, so bindInputField can look up the
        // control item from model.selectedControlSet each time it calls it rather than once here.
        bindInputField(
            ::getFirstnameItem,
            binding.firstnameLabel,
            binding.firstnameInput,
            binding.firstnameLine,
            binding.firstnameError,
            binding.firstnameClear,
        )
        bindInputField(
            ::getLastnameItem,
            binding.lastnameLabel,
            binding.lastnameInput,
            binding.lastnameLine,
            binding.lastnameError,
            binding.lastnameClear,
        )
        bindInputField(
            ::getIdentifyItem,
            binding.identifyLabel,
            binding.identifyInput,
            binding.identifyLine,
            binding.identifyError,
            binding.identifyClear,
        )
        bindInputField(
            ::getTaxNumberItem,
            binding.taxNumberLabel,
            binding.taxNumberInput,
            binding.taxNumberLine,
            binding.taxNumberError,
            binding.taxNumberClear,
        )
        // Only the phone field gets the trailing lambda, which adds one to model.fenceIndex
        // whenever bindInputField invokes it.
        bindInputField(
            ::getPhoneItem,
            binding.phoneLabel,
            binding.phoneInput,
            binding.phoneLine,
            binding.phoneError,
            binding.phoneClear,
        ) { model.fenceIndex += 1 }
        bindInputField(
            ::getEmailItem,
            binding.emailLabel,
            binding.emailInput,
            binding.emailLine,
            binding.emailError,
            binding.emailClear,
        )

        // Tapping any empty part of the root view hides the soft keyboard.
        binding.root.setOnClickListener(::hideKeyboard)

        binding.identifyLabel.setOnClickListener(::onIdentifyTipClick)
        binding.bottomBar.backButton.setOnClickListener(::onBackClick)
        // The 300 ms throttle drops rapid repeat taps; saveAddress also makes the button
        // unclickable until the repository returns.
        binding.bottomBar.saveButton.setOnThrottledClickListener(300, this::onSaveClick)

        bindControls()
    }

    /**
     * Shows the keyboard at once, then about 500 ms later focusFirstname puts focus on the
     * firstname input with the cursor after any prefilled text.
     */
    override fun onResume() {
        super.onResume()
        KeyboardUtils2.showKeyboard(binding.firstnameInput)
        binding.firstnameInput.postDelayed({ focusFirstname() }, 500)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the inputs are already bound and
        // configured when the stored values are written into them.
        fillFormFromAddress()
    }

    /**
     * The code is normalized to one leading "+": a callingCode of "44" or "+44" both become "+44",
     * because every "+" is removed before one is prepended.
     */
    override fun onRegionSelected(district: District) {
        model.currentAddress?.callingCodeRegion = district.region
        val code = district.callingCode.replace("+", "")
        model.currentAddress?.callingCode = "+$code"
        // Reads the value back from the model; if currentAddress is null the label is set to null
        // and shows no text.
        binding.callingCodeText.text = model.currentAddress?.callingCode
    }

    private fun fillFormFromAddress() {
        // Without a current address no input is filled and the district flag is untouched.
        val address = model.currentAddress ?: return
        // A non-empty stored district only ever turns isDistrictRequired on; this method never
        // sets it back to false.
        if (!TextUtils.isEmpty(address.district)) {
            model.isDistrictRequired = true
        }
        binding.firstnameInput.setText(address.firstname)
        binding.lastnameInput.setText(address.lastname)
        binding.identifyInput.setText(address.identify)
        binding.taxNumberInput.setText(address.taxNumber)
        binding.phoneInput.setText(address.phone)
        binding.emailInput.setText(address.email)
    }

    /**
     * Placing the selection at length() puts the cursor after existing text, e.g. after "Sam" at
     * index 3.
     */
    private fun focusFirstname() {
        binding.firstnameInput.requestFocus()
        binding.firstnameInput.setSelection(binding.firstnameInput.length())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Prefers the host activity and falls back to the parent fragment. If neither implements
        // AddressGuideStep, back and the done animation do nothing.
        listener = context as? AddressGuideStep ?: parentFragment as? AddressGuideStep
    }

    /**
     * controls may be null; each helper then receives a null control item.
     */
    private fun bindControls() {
        val controls = model.selectedControlSet

        bindTextControl(controls?.firstnameControl, binding.firstnameLabel, binding.firstnameLine, binding.firstnameError, binding.firstnameInput)
        bindTextControl(controls?.lastnameControl, binding.lastnameLabel, binding.lastnameLine, binding.lastnameError, binding.lastnameInput)
        bindTextControl(controls?.identifyControl, binding.identifyLabel, binding.identifyLine, binding.identifyError, binding.identifyInput)
        bindTextControl(controls?.taxNumberControl, binding.taxNumberLabel, binding.taxNumberLine, binding.taxNumberError, binding.taxNumberInput)

        // Same normalization as onRegionSelected, so a known code shows a single leading "+".
        binding.callingCodeText.text =
            model.currentAddress?.callingCode?.let { "+${it.replace("+", "")}" } ?: ""

        bindTextControl(controls?.phoneControl, binding.phoneLabel, binding.phoneLine, binding.phoneError, binding.phoneInput)
        bindTextControl(controls?.emailControl, binding.emailLabel, binding.emailLine, binding.emailError, binding.emailInput)

        // Lastname, identify, tax number and email get a clear callback that nulls that field in
        // currentAddress and empties its input; firstname and phone get none.
        updateLayoutVisibility(controls?.firstnameControl, binding.firstnameLayout, true)
        updateLayoutVisibility(controls?.lastnameControl, binding.lastnameLayout, true, this::clearLastname)
        updateLayoutVisibility(controls?.identifyControl, binding.identifyLayout, true, this::clearIdentify)
        updateLayoutVisibility(controls?.taxNumberControl, binding.taxNumberLayout, true, this::clearTaxNumber)
        updateLayoutVisibility(controls?.phoneControl, binding.phoneLayout, true)
        updateLayoutVisibility(controls?.emailControl, binding.emailLayout, true, this::clearEmail)

        // The email suffix hint is attached only when a region is selected, and the cast requires
        // the host activity to be a FordealBaseActivity or it throws ClassCastException.
        model.selectedRegion?.let {
            binding.emailInput.attachEmailSuffixHint(
                it,
                requireActivity() as FordealBaseActivity,
                "address",
                viewLifecycleOwner
            )
        }
    }

    /**
     * This getter and the ones below return null when no control set is selected; they are handed
     * to bindInputField as references.
     */
    fun getFirstnameItem(): AddressControlItem? {
        return model.selectedControlSet?.firstnameControl
    }

    /**
     * Stores null rather than an empty string; a later readInputsIntoAddress writes "" for an
     * empty input instead.
     */
    private fun clearLastname() {
        model.currentAddress?.lastname = null // Reset input
        binding.lastnameInput.setText("")
    }

    fun getLastnameItem(): AddressControlItem? {
        return model.selectedControlSet?.lastnameControl
    }

    private fun clearIdentify() {
        model.currentAddress?.identify = null
        binding.identifyInput.setText("")
    }

    fun getIdentifyItem(): AddressControlItem? {
        return model.selectedControlSet?.identifyControl
    }

    private fun clearTaxNumber() {
        model.currentAddress?.taxNumber = null // Reset input
        binding.taxNumberInput.setText("")
    }

    fun getTaxNumberItem(): AddressControlItem? {
        return model.selectedControlSet?.taxNumberControl
    }

    fun getPhoneItem(): AddressControlItem? {
        return model.selectedControlSet?.phoneControl
    }

    private fun clearEmail() {
        model.currentAddress?.email = null // Reset input
        binding.emailInput.setText("")
    }

    fun getEmailItem(): AddressControlItem? {
        return model.selectedControlSet?.emailControl
    }

    /**
     * Passes true, so the tip opens whenever the identify control has a popOutTip, whatever its
     * openShow flag.
     */
    fun onIdentifyTipClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showIdentifyTip(true)
    }

    fun onSaveClick(@Suppress("UNUSED_PARAMETER") view: View) {
        validateAndSave()
    }

    /**
     * Does nothing when no AddressGuideStep was found in onAttach.
     */
    fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View) {
        listener?.show()
    }

    /**
     * Looks up AddressErrorDialogHelper in BridgeRegistry and shows it in this fragment's child
     * fragment manager with the current calling code region.
     */
    fun onRegionClick(@Suppress("UNUSED_PARAMETER") view: View) {
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
            .show(childFragmentManager, model.currentAddress?.callingCodeRegion)
    }

    fun hideKeyboard(view: View) {
        KeyboardUtils2.hideKeyboard(view)
    }

    /**
     * The dialog shows only when a popOutTip exists and either it has openShow set or the call
     * comes from a click; the only caller passes true.
     */
    private fun showIdentifyTip(@Suppress("SameParameterValue") isShowTipOnClick: Boolean) {
        val controlSet = model.selectedControlSet
        val popOutTip = controlSet?.identifyControl?.inputTip?.popOutTip
        if (popOutTip != null && (popOutTip.openShow || isShowTipOnClick)) {
            PopOutTipDialog.show(requireActivity().supportFragmentManager, popOutTip)
        }
    }

    /**
     * Holds the save coroutine in flight; a new save cancels it before starting another.
     */
    private var saveJob: Job? = null
    private val repository = AddAddressRepository()
    private fun validateAndSave() {
        // Local check only: saveError false and no server Address. Any failed field makes
        // scrollIndex 0, so the form scrolls to the top and nothing is saved.
        val validate = validateFields(false, null)
        if (validate.scrollIndex >= 0) {
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        // Inputs are copied into currentAddress only after validation passes, because the
        // repository reads currentAddress, not the views.
        readInputsIntoAddress()
        saveAddress(binding.bottomBar.saveButton)
    }

    // Checks every field; a failed field sets the scroll target and, before saving, is marked "empty"
    private fun validateFields(saveError: Boolean, error: Address?): CheckAddressFieldResult {
        val result = CheckAddressFieldResult()
        val controls = model.selectedControlSet
        // validateField returns true for a failed field. Each failure sets scrollIndex to 0, and
        // only in the local pass (saveError false) marks that field "empty" in
        // result.emptyAddress; e.g. failed lastname and email give scrollIndex 0 with
        // emptyAddress.lastname and emptyAddress.email set to "empty".
        if (validateField(
                controls?.firstnameControl?.force,
                binding.firstnameLabel,
                binding.firstnameInput,
                binding.firstnameLine,
                binding.firstnameError,
                saveError,
                error?.firstname
            )
        ) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!saveError) {
                result.emptyAddress.firstname = "empty"
            }
        }
        if (validateField(
                controls?.lastnameControl?.force,
                binding.lastnameLabel,
                binding.lastnameInput,
                binding.lastnameLine,
                binding.lastnameError,
                saveError,
                error?.lastname
            )
        ) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!saveError) {
                result.emptyAddress.lastname = "empty"
            }
        }
        if (validateField(
                controls?.identifyControl?.force,
                binding.identifyLabel,
                binding.identifyInput,
                binding.identifyLine,
                binding.identifyError,
                saveError,
                error?.identify
            )
        ) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!saveError) {
                result.emptyAddress.identify = "empty"
            }
        }
        if (validateField(
                controls?.taxNumberControl?.force,
                binding.taxNumberLabel,
                binding.taxNumberInput,
                binding.taxNumberLine,
                binding.taxNumberError,
                saveError,
                error?.taxNumber
            )
        ) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!saveError) {
                result.emptyAddress.taxNumber = "empty"
            }
        }
        if (validateField(
                controls?.phoneControl?.force,
                binding.phoneLabel,
                binding.phoneInput,
                binding.phoneLine,
                binding.phoneError,
                saveError,
                error?.phone
            )
        ) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!saveError) {
                result.emptyAddress.phone = "empty"
            }
        }
        if (validateField(
                controls?.emailControl?.force,
                binding.emailLabel,
                binding.emailInput,
                binding.emailLine,
                binding.emailError,
                saveError,
                error?.email
            )
        ) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!saveError) {
                result.emptyAddress.email = "empty"
            }
        }
        return result
    }

    /**
     * Re-runs validation in server-error mode, passing each field's message from the error
     * Address, and scrolls to the top if any field was flagged.
     */
    private fun showErrorsAndScroll(error: Address) {
        if (validateFields(true, error).scrollIndex >= 0) {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    /**
     * Each value is trimmed, so an input of "  Ana " is stored as "Ana" and an empty input as "";
     * nothing is written when currentAddress is null.
     */
    fun readInputsIntoAddress() {
        model.currentAddress?.firstname = binding.firstnameInput.text.toString().trim()
        model.currentAddress?.lastname = binding.lastnameInput.text.toString().trim()
        model.currentAddress?.identify = binding.identifyInput.text.toString().trim()
        model.currentAddress?.taxNumber = binding.taxNumberInput.text.toString().trim()
        model.currentAddress?.phone = binding.phoneInput.text.toString().trim()
        model.currentAddress?.email = binding.emailInput.text.toString().trim()
    }

    private fun saveAddress(btn: View) {
        btn.isClickable = false // Prevent multiple clicks
        saveJob?.cancel()
        setLoadingState(STATE_LOADING)

        // lifecycleScope follows the fragment's lifecycle, so the save is cancelled if the
        // fragment is destroyed while it runs.
        saveJob = lifecycleScope.launch {
            val output = repository.saveAddress(
                model.isDefault,
                model.addressId,
                model.currentAddress,
                model.language,
                model.addressTags,
            )

            // Success needs both a null err and a non-null res; any other combination is handled
            // as a failure.
            val res = output.res as Address?
            val err = output.err
            btn.isClickable = true // Allow clicks again

            // STATE_DONE hides both the spinner and the save text, leaving room for the success
            // animation; the parentFragment casts require the parent to be a BaseFragment.
            if (err == null && res != null) {
                setLoadingState(STATE_DONE)
                (parentFragment as BaseFragment).traceFillInSuccess(model)
                (parentFragment as BaseFragment).saveAddressResult(model, res)
                playSuccessAnimation(res)
            } else {
                setLoadingState(STATE_IDLE)
                // An Address error carries per-field messages shown inline; any other error,
                // including null, goes to Toaster.showError.
                if (err is Address) {
                    showErrorsAndScroll(err)
                } else {
                    Toaster.showError(err)
                }
            }
        }
    }

    /**
     * Keeps the button unclickable, plays the animation, marks the step done, then hides the soft
     * input and waits 1000 ms before the parent shows the success dialog; the wait is cancelled
     * with lifecycleScope if the fragment is destroyed.
     */
    fun playSuccessAnimation(address: Address) {
        binding.bottomBar.saveButton.isClickable = false
        binding.bottomBar.successAnimation.visibility = View.VISIBLE
        binding.bottomBar.successAnimation.playAnimation()
        listener?.stepView?.animateDone()
        lifecycleScope.launch {
            KeyboardUtils2.hideSoftInput(binding.phoneInput)
            delay(1000)
            (parentFragment as BaseFragment).showSaveSuccessDialog(model, address)
        }
    }

    /**
     * IDLE shows the save text, LOADING shows the spinner, DONE hides both; any other value
     * changes nothing.
     */
    fun setLoadingState(state: Int) {
        when (state) {
            STATE_IDLE -> {
                binding.bottomBar.loadingView.visibility = View.GONE
                binding.bottomBar.saveText.visibility = View.VISIBLE
            }
            STATE_LOADING -> {
                binding.bottomBar.loadingView.visibility = View.VISIBLE
                binding.bottomBar.saveText.visibility = View.GONE
            }
            STATE_DONE -> {
                binding.bottomBar.loadingView.visibility = View.GONE
                binding.bottomBar.saveText.visibility = View.GONE
            }
        }
    }

    /**
     * The three state constants are the values setLoadingState recognizes.
     */
    companion object {
        const val STATE_IDLE = 0
        const val STATE_LOADING = 1
        const val STATE_DONE = 2

        /**
         * Creates the fragment with an empty arguments Bundle; it reads nothing from its
         * arguments.
         */
        fun newInstance(): AddressGuideRecipient2Fragment =
            AddressGuideRecipient2Fragment().apply {
                arguments = Bundle()
            }
    }
}
