/*
 * Runs the contact step of the address guide: it shows the phone and email of the activity-scoped
 * AddAddressViewModel, checks them, saves the address through AddAddressRepository and closes the
 * activity. onCreate obtains the view model and re-applies field and row rules on each config
 * emission, and onActivityCreated fills the inputs once the binding exists. The next-step tap runs
 * submitIfValid, then validateFields, collectInputs and save; the save coroutine ends in
 * onSaveSuccess, or goes back to onSaveFailed, which re-runs validation with the server's field
 * errors. applyState and saveJob track the button's loading state across these steps.
 */
package com.fd.mod.address.guide.contact

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.lib.emailsuffix.bindEmailSuffix
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.add.AddressValidationResult
import com.fd.mod.address.databinding.FragmentAddressGuideContactBinding
import com.fd.mod.address.guide.AddressGuideCallback
import com.fd.mod.address.util.applyFieldControl
import com.fd.mod.address.util.applyRowControl
import com.fd.mod.address.util.applyRowControlWithReset
import com.fd.mod.address.util.checkRequiredField
import com.fd.mod.address.util.initPhoneInput
import com.fd.mod.address.util.initTextInput
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.component.BroadcastHub
import com.brimeto.android.ui.common.BaseFragment
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.brimeto.android.util.KeyboardUtils
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Guide screen that collects the phone and email, then saves the address.
 */
class AddressGuideContactFragment : BaseFragment() {

    /**
     * States passed to applyState for the next-step button: NORMAL shows the arrow, LOADING shows
     * the progress bar, and HIDDEN hides both while the success tick plays.
     */
    companion object {
        const val STATE_NORMAL = 0
        const val STATE_LOADING = 1
        const val STATE_HIDDEN = 2

        fun newInstance() = AddressGuideContactFragment().apply {
            arguments = Bundle()
        }
    }

    // ── UI ────────────────────────────────────────────────────────────────────

    private lateinit var binding: FragmentAddressGuideContactBinding

    // ── Required injections ───────────────────────────────────────────────────

    private lateinit var callback: AddressGuideCallback
    /**
     * Obtained from the activity, so every fragment that asks the same activity for this class
     * shares one instance and one current address.
     */
    private lateinit var viewModel: AddAddressViewModel

    /**
     * Each fragment instance has its own repository, which onSaveSuccess clears after a save
     * succeeds.
     */
    private val repository = AddAddressRepository()

    /** The running save coroutine; cancelled when a new save starts. */
    private var saveJob: Job? = null

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AddressGuideCallback; otherwise this cast throws as the
        // fragment attaches.
        callback = context as AddressGuideCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
        // A null config is ignored; a non-null one re-applies all control rules through
        // onConfigChange.
        viewModel.configChange().observe(this, Observer<String> { config ->
            config?.let { onConfigChange() }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAddressGuideContactBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the binding and the input listeners already exist when the
        // saved values are written in.
        populateFields()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The control is read through a lambda, so it reflects the current config when it is used;
        // the trailing block counts phone edits in the view model.
        initPhoneInput(
            { viewModel.controlSet()?.phoneControl },
            binding.tvPhoneTitle,
            binding.etPhone,
            binding.underlinePhone,
            binding.tvPhoneError,
            binding.ivDeletePhone
        ) {
            viewModel.updatePhoneEditCount(viewModel.phoneEditCount() + 1)
        }

        initTextInput(
            { viewModel.controlSet()?.emailControl },
            binding.tvEmailTitle,
            binding.etEmail,
            binding.underlineEmail,
            binding.tvEmailError,
            binding.ivDeleteEmail
        )

        // A tap on empty space in the layout closes the soft keyboard.
        binding.root.setOnClickListener(HideKeyboardOnClick)

        binding.layoutStep.backView.setOnClickListener { callback.onBackClick() }
        binding.layoutStep.clNextStep.setOnClickListener { submitIfValid() }
    }

    override fun onResume() {
        super.onResume()
        // The keyboard opens at once; focus and the caret at the end of the text follow 500 ms
        // later.
        KeyboardUtils.showKeyboard(binding.etPhone)
        binding.etPhone.postDelayed({
            binding.etPhone.requestFocus()
            binding.etPhone.setSelection(binding.etPhone.length())
        }, 500L)
    }

    // ── Data population ───────────────────────────────────────────────────────

    private fun populateFields() {
        // Without a current address, both inputs stay empty and the district flag is left
        // unchanged.
        val address = viewModel.currentAddress() ?: return

        // This only ever sets the flag to true; an empty district leaves any earlier value as it
        // is.
        if (!TextUtils.isEmpty(address.district)) {
            viewModel.updateDistrictFilled(true)
        }

        binding.etPhone.setText(address.phone)
        binding.etEmail.setText(address.email)
    }

    // ── Validation ────────────────────────────────────────────────────────────

    /**
     * Checks the phone and email fields and shows their errors; [error] carries
     * the field errors of a failed save when [saveError] is set.
     *
     * @return [AddressValidationResult] describing any remaining error fields.
     */
    private fun validateFields(saveError: Boolean, error: Address?): AddressValidationResult {
        val result = AddressValidationResult()
        // Only a next-step check records "empty" in errorFields; a pass over server errors only
        // shows messages.
        val isNextStep = !saveError
        val settings = viewModel.controlSet()

        // ── Phone ─────────────────────────────────────────────────────────────
        var errorShown = checkRequiredField(
            settings?.phoneControl?.force,
            binding.tvPhoneTitle,
            binding.etPhone,
            binding.underlinePhone,
            binding.tvPhoneError,
            saveError,
            error?.phone
        )
        if (errorShown) {
            // Both fields report index 0, and only the first error sets it. For example, an empty
            // required phone and an empty required email give index 0 with phone and email both
            // marked "empty".
            if (result.errorIndex() < 0) result.updateErrorIndex(0)
            if (isNextStep) result.errorFields().phone = "empty"
        }

        // ── Email ─────────────────────────────────────────────────────────────
        errorShown = checkRequiredField(
            settings?.emailControl?.force,
            binding.tvEmailTitle,
            binding.etEmail,
            binding.underlineEmail,
            binding.tvEmailError,
            saveError,
            error?.email
        )
        if (errorShown) {
            if (result.errorIndex() < 0) result.updateErrorIndex(0)
            if (isNextStep) result.errorFields().email = "empty"
        }

        return result
    }

    // ── Save ──────────────────────────────────────────────────────────────────

    /** Called when the server returns field-level errors from a save attempt. */
    private fun onSaveFailed(error: Address) {
        val result = validateFields(true, error)
        // Any shown error scrolls the form back to the top, where both fields sit.
        if (result.errorIndex() >= 0) binding.scrollView.smoothScrollTo(0, 0)
    }

    /** Validates the form and triggers a save if no errors are found. */
    private fun submitIfValid() {
        val result = validateFields(false, null)
        // The method returns before collectInputs, so inputs that fail the check never reach the
        // view model's address.
        if (result.errorIndex() >= 0) {
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }
        // The repository reads viewModel.currentAddress(), so the typed values must be written
        // into it before the save starts.
        collectInputs()
        save(binding.layoutStep.clNextStep)
    }

    // ── Dynamic visibility ────────────────────────────────────────────────────

    /**
     * Applies the control rules for the phone and email fields.
     * Called whenever the view model's config changes.
     */
    private fun onConfigChange() {
        val settings = viewModel.controlSet()

        // ── Calling code ──────────────────────────────────────────────────────
        val callingCode = "+" + viewModel.currentAddress()?.callingCode?.replace("+", "").orEmpty()
        binding.tvPhoneCallingCode.text = callingCode

        // ── Fields ────────────────────────────────────────────────────────────
        applyFieldControl(
            settings?.phoneControl,
            binding.tvPhoneTitle,
            binding.underlinePhone,
            binding.tvPhoneError,
            binding.etPhone
        )
        applyFieldControl(
            settings?.emailControl,
            binding.tvEmailTitle,
            binding.underlineEmail,
            binding.tvEmailError,
            binding.etEmail
        )

        // ── Rows ──────────────────────────────────────────────────────────────
        applyRowControl(settings?.phoneControl, binding.clPhone)

        // When the email row's rule resets it, both the stored and the typed email are cleared.
        applyRowControlWithReset(settings?.emailControl, binding.clEmail) {
            // Clears the stored and the typed email
            viewModel.currentAddress()?.email = null
            binding.etEmail.setText("")
        }

        // Suffix suggestions are bound only when the view model supplies a list; the host activity
        // must be of the cast type.
        viewModel.emailSuffixes()?.let {
            bindEmailSuffix(
                binding.etEmail,
                it,
                requireActivity() as FordealBaseActivity,
                "address"
            )
        }
    }

    // ── Network save ──────────────────────────────────────────────────────────

    private fun save(btn: View) {
        // The button is disabled to block repeat taps and is enabled again once any result
        // arrives; an earlier save still running is cancelled.
        btn.isClickable = false
        saveJob?.cancel()
        applyState(STATE_LOADING)

        // lifecycleScope cancels the save if the fragment is destroyed first.
        saveJob = lifecycleScope.launch {
            val result = repository.saveAddress(
                viewModel.isEditMode,
                viewModel.addressId(),
                viewModel.currentAddress(),
                viewModel.latitude(),
                viewModel.longitude(),
                viewModel.addressSource(),
                viewModel.addressTags()
            )

            val addrId = result.data()
            val err = result.error()

            btn.isClickable = true

            // The save succeeds only with no error and a non-null id. Otherwise the button comes
            // back: an Address error shows per-field messages, and any other error goes to a
            // toast.
            if (err == null && addrId != null) {
                onSaveSuccess(addrId)
            } else {
                applyState(STATE_NORMAL)
                if (err is Address) onSaveFailed(err)
                else Toaster.showError(err)
            }
        }
    }

    /** Handles UI and data propagation after a successful save. */
    private fun onSaveSuccess(addrId: Long) {
        // Both button icons are hidden so the tick animation shows alone.
        applyState(STATE_HIDDEN)

        // ── Analytics ─────────────────────────────────────────────────────────
        val elapsed = (
            (System.currentTimeMillis() - viewModel.startTime()).toFloat() / 1000
        ).toString()
        reportEvent("address_guide_creat_success", elapsed)
        reportEvent(
            "address_lat_long_report",
            JsonObject().apply {
                // fail_reason is added only on failure, and tells a parsing failure apart from a
                // missing permission.
                addProperty("result", if (viewModel.isLocationSuccess()) "success" else "fail")
                if (!viewModel.isLocationSuccess()) {
                    addProperty(
                        "fail_reason",
                        if (viewModel.isLocationParseFailed()) "parsing_failed" else "no_permission"
                    )
                }
            }.toString()
        )

        // ── Broadcasts ────────────────────────────────────────────────────────
        BroadcastHub.getInstance().send(
            Intent("ADDRESS_NEW_OR_EDIT").apply {
                // Listeners are told the id of the address that was created or edited.
                putExtra("address_new_or_edit_id", addrId)
            }
        )
        viewModel.markSaved(true)

        // ── Notify address-selected listeners ─────────────────────────────────
        if (viewModel.isSelectMode()) {
            // In select mode, listeners also receive the new address as an AddressResult with
            // action NEW.
            BroadcastHub.getInstance().send(
                Intent("address_selected_action").apply {
                    putExtra(
                        "address_result",
                        AddressResult(AddressAction.NEW, null, addrId)
                    )
                }
            )
        }

        // ── Finish activity ───────────────────────────────────────────────────
        viewModel.currentAddress()?.id = addrId
        // The id is set before the address goes back as the activity result; the "as? Parcelable"
        // cast puts null in the extra if the address is not Parcelable.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra("address", viewModel.currentAddress() as? Parcelable)
        )
        repository.clear()
        animateAndFinish()
    }

    // ── State management ──────────────────────────────────────────────────────

    private fun applyState(state: Int) = when (state) {
        // An unknown state falls through to the else branch and changes nothing.
        STATE_NORMAL -> {
            binding.layoutStep.progressBar.visibility = View.GONE
            binding.layoutStep.ivNext.visibility = View.VISIBLE
        }
        STATE_LOADING -> {
            binding.layoutStep.progressBar.visibility = View.VISIBLE
            binding.layoutStep.ivNext.visibility = View.GONE
        }
        STATE_HIDDEN -> {
            binding.layoutStep.progressBar.visibility = View.GONE
            binding.layoutStep.ivNext.visibility = View.GONE
        }
        else -> Unit
    }

    // ── Post-save animation & close ───────────────────────────────────────────

    /** Plays a success tick animation, then finishes the hosting activity. */
    private fun animateAndFinish() {
        binding.layoutStep.tickView.visibility = View.VISIBLE
        binding.layoutStep.tickView.playAnimation()
        // The step indicator is marked complete before the finishing delay starts.
        callback.stepIndicator().complete()

        lifecycleScope.launch {
            // The delay runs in lifecycleScope, so finish is skipped if the fragment is destroyed
            // within that second.
            delay(1000)
            requireActivity().finish()
        }
    }

    // ── Input collection ──────────────────────────────────────────────────────

    /** Writes current field values back into the ViewModel. */
    fun collectInputs() {
        // Both values are trimmed; with no current address these writes do nothing.
        viewModel.currentAddress()?.phone = binding.etPhone.text.toString().trim()
        viewModel.currentAddress()?.email = binding.etEmail.text.toString().trim()
    }
}
