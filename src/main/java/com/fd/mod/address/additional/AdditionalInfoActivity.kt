/*
 * Shows a form for the optional parts of an existing address (detail line, landmark, zipcode,
 * alternate phone, email, identity and tax numbers, address type) and saves them. onCreate copies
 * the intent extras into AdditionalInfoViewModel, inflates the binding, wires the fields and click
 * handlers in initView, then getAddressDetail loads the address and fillForm writes it into the
 * inputs. On confirm, collectAddress copies the visible inputs back into model.address. If every
 * visible field is empty the screen just closes; otherwise save sends the address and, on success,
 * broadcasts the id and returns the address as the activity result. On a field-level server error
 * it highlights the fields through validateFields. The view model holds all shared state (address,
 * control set, flags, start time), so every method reads and writes through it.
 */
package com.fd.mod.address.additional

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.fd.lib.emailsuffix.attachEmailSuffixHint
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.dialog.SelectAddressZipcodeDialog
import com.fd.mod.address.model.AddressControlSet
import com.fd.mod.address.model.AddressSaveSuccessTip
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import kotlinx.coroutines.Job
import unnamed.AdditionalInfoBinding
import unnamed.AdditionalInfoViewModel
import unnamed.BindingHelper
import unnamed.CheckAddressFieldResult
import unnamed.KeyboardUtils2
import unnamed.LocalBroadcaster
import unnamed.PopOutTipDialog
import unnamed.Route
import unnamed.bindInputField
import unnamed.bindSelectControl
import unnamed.bindTextControl
import unnamed.bindTextField
import unnamed.dismissWaitingDialog
import androidx.lifecycle.lifecycleScope
import unnamed.showWaitingDialog
import unnamed.updateLayoutVisibility
import unnamed.validateField

/**
 * Screen opened by route or by start(); it needs a non-zero address id in EXTRA_ID, and receives
 * zipcode picks from SelectAddressZipcodeDialog through onZipcodeSelected.
 */
@Route("address_additional")
class AdditionalInfoActivity : BaseActivity(), SelectAddressZipcodeDialog.ZipcodeSelectionListener {

    companion object {

        /**
         * Extra keys written by start() and read back in onCreate; both sides must use the same
         * constants.
         */
        const val EXTRA_ID = "id"
        const val EXTRA_REGION = "region"
        const val EXTRA_CONFIG = "config"
        const val EXTRA_ZIPCODE_TYPE = "zipcode_type"
        const val EXTRA_TIP = "tip"
        const val EXTRA_IS_RADIO: String = "isRadio"

        /**
         * Packs every argument into extras and launches the screen without asking for a result;
         * onCreate reads the config and tip back with getSerializableExtra and casts them with
         * as?, so an object of another type arrives as null.
         */
        fun start(
            act: Activity,
            id: Long,
            region: String?,
            configs: AddressControlSet?,
            zipcodeType: String?,
            tip: AddressSaveSuccessTip?,
            isRadio: Boolean
        ) {
            val intent = Intent(act, AdditionalInfoActivity::class.java)
            intent.putExtra(EXTRA_ID, id)
            intent.putExtra(EXTRA_REGION, region)
            intent.putExtra(EXTRA_CONFIG, configs)
            intent.putExtra(EXTRA_ZIPCODE_TYPE, zipcodeType)
            intent.putExtra(EXTRA_TIP, tip)
            intent.putExtra(EXTRA_IS_RADIO, isRadio)
            act.startActivity(intent)
        }
    }

    /**
     * Holds the page state so it outlives the views; set in onCreate before anything else touches
     * it.
     */
    private lateinit var model: AdditionalInfoViewModel
    /**
     * Assigned in onCreate only after the id check passes, so it stays uninitialized when the
     * screen finishes early with id 0.
     */
    private lateinit var binding: AdditionalInfoBinding
    private val repository = AddAddressRepository()
    /**
     * Kept so a new load or save can cancel the one still running before starting again.
     */
    private var addressDetailJob: Job? = null
    private var saveJob: Job? = null

    /**
     * Attaches each optional field's title, input, underline, error and icon views to its control;
     * the control is passed as a lambda so the helper reads model.controlSet when it invokes it
     * rather than capturing a value once.
     */
    private fun initView() {
        bindInputField(
            { model.controlSet?.addressDetailControl },
            binding.addressDetailTitle,
            binding.addressDetailInput,
            binding.addressDetailLine,
            binding.addressDetailError,
            binding.addressDetailIcon
        )

        bindInputField(
            { model.controlSet?.landmarkControl },
            binding.landmarkTitle,
            binding.landmarkInput,
            binding.landmarkLine,
            binding.landmarkError,
            binding.landmarkIcon
        )

        bindInputField(
            { model.controlSet?.zipcodeControl },
            binding.zipcodeTitle,
            binding.zipcodeInput,
            binding.zipcodeLine,
            binding.zipcodeError,
            binding.zipcodeIcon
        )

        bindInputField(
            { model.controlSet?.alternatePhoneControl },
            binding.alternatePhoneTitle,
            binding.alternatePhoneInput,
            binding.alternatePhoneLine,
            binding.alternatePhoneError,
            binding.alternatePhoneIcon
        )

        bindInputField(
            { model.controlSet?.emailControl },
            binding.emailTitle,
            binding.emailInput,
            binding.emailLine,
            binding.emailError,
            binding.emailIcon
        )

        bindInputField(
            { model.controlSet?.identifyControl },
            binding.identifyTitle,
            binding.identifyInput,
            binding.identifyLine,
            binding.identifyError,
            binding.identifyIcon
        )

        bindInputField(
            { model.controlSet?.taxNumberControl },
            binding.taxNumberTitle,
            binding.taxNumberInput,
            binding.taxNumberLine,
            binding.taxNumberError,
            binding.taxNumberIcon
        )

        // Handlers and the page texts are set up here, before the address detail has loaded.
        bindEvents()

        tip()

    }

    /**
     * Overrides the title, description and both button labels with server-supplied text; when
     * saveTip is null the layout's own texts stay.
     */
    private fun tip(){
        model.saveTip?.let {
            binding.pageTitle.text = it.additional_page_title
            binding.pageDescription.text = it.Additional_des
            binding.quitButton.text = it.Btn_quit
            binding.confirmButton.text = it.Btn_confirm
        }
    }

    private fun bindEvents() {
        binding.back.setOnClickListener {
            onBackPressed()
        }

        // Shows the loading state until getAddressDetail either hides it or switches it to retry.
        binding.emptyView.showWaiting()

        // Tapping Home toggles it: an empty or other type becomes "home", and "home" becomes null.
        // For example null → "home" → null, and "bussiness" → "home".
        binding.addressTypeHome.setOnClickListener {
            addTraceEvent("address_type_home_click")
            model.address?.addressType = if (TextUtils.isEmpty(model.address?.addressType)) {
                "home"
            } else {
                if (model.address?.addressType == "home") {
                    null
                } else {
                    "home"
                }
            }
            updateAddressType()
        }

        // Same toggle for the business button, using the value "bussiness", which
        // updateAddressType compares against the same string.
        binding.addressTypeBusiness.setOnClickListener {
            addTraceEvent("address_type_company_click")
            model.address?.addressType = if (TextUtils.isEmpty(model.address?.addressType)) {
                "bussiness"
            } else {
                if (model.address?.addressType == "bussiness") {
                    null
                } else {
                    "bussiness"
                }
            }
            updateAddressType()
        }

        // Tapping outside the inputs closes the soft keyboard.
        binding.root.setOnClickListener {
            KeyboardUtils2.hideKeyboard(it)
        }

        // Passes true so the identity tip opens on tap even when the tip is not marked to open by
        // itself.
        binding.identifyTitle.setOnClickListener {
            showIdentifyTip(true)
        }

        // The zipcode picker opens only when the control's showType is "LIST"; showType is
        // overwritten from the intent's zipcode type in updateControlVisibility. The dialog is
        // keyed by district id, falling back to city id when district is null.
        binding.zipcodeLayout.setOnClickListener {
            model.controlSet?.zipcodeControl?.let {
                if (it.showType == "LIST") {
                    SelectAddressZipcodeDialog.show(
                        supportFragmentManager,
                        model.address?.districtId ?: model.address?.cityId,
                        model.address?.zipcode
                    )
                }
            }
        }

        binding.quitButton.setOnClickListener {
            addTraceEvent("address_quit_click")
            onBackPressed()
        }

        binding.confirmButton.setOnClickListener {
            addTraceEvent("address_confirm_click")
            onSubmit(it)
        }

    }

    /**
     * Runs only after the address has loaded; a null address leaves the inputs untouched but still
     * attaches the email suffix hint when a region is known.
     */
    private fun fillForm() {
        model.address?.run {
            // Called first so the zipcode visibility checks below see the input and select views
            // as configured for this control set; only the visible one gets the zipcode.
            updateControlVisibility(true)
            binding.addressDetailInput.setText(address2)
            binding.landmarkInput.setText(landmark)
            if (binding.zipcodeInput.visibility == View.VISIBLE) {
                binding.zipcodeInput.setText(zipcode)
            }
            if (binding.zipcodeSelect.visibility == View.VISIBLE) {
                binding.zipcodeSelect.setText(zipcode)
            }
            binding.alternatePhoneInput.setText(alternatePhone)
            binding.emailInput.setText(email)
            binding.identifyInput.setText(identify)
            binding.taxNumberInput.setText(taxNumber)
        }

        model.region?.let {
            binding.emailInput.attachEmailSuffixHint(it, this, "address")
        }
    }

    /**
     * Runs validateField on each of the seven fields, with that field's required flag from the
     * control set and, when given, the server's error text for it. A field for which validateField
     * returns true counts as failed. With scroll false, each failed field is also marked "empty"
     * in result.emptyAddress.
     */
    private fun validateFields(
        scroll: Boolean, errors: Address?
    ): CheckAddressFieldResult {
        val result = CheckAddressFieldResult()
        val configs = model.controlSet
        val detailErr = validateField(
            configs?.addressDetailControl?.force,
            binding.addressDetailTitle,
            binding.addressDetailInput,
            binding.addressDetailLine,
            binding.addressDetailError,
            scroll, errors?.address2
        )
        if (detailErr) {
            // Any failed field moves scrollIndex from below zero to 0, and later fields never
            // change it again, so a result with any failure always carries 0.
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.address2 = "empty"
            }
        }
        val landMarkErr = validateField(
            configs?.landmarkControl?.force,
            binding.landmarkTitle,
            binding.landmarkInput,
            binding.landmarkLine,
            binding.landmarkError,
            scroll, errors?.landmark
        )
        if (landMarkErr) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.landmark = "empty"
            }
        }
        // When the typed zipcode input is GONE, the select view holds the zipcode and is validated
        // instead.
        val zipcodeInput = if (binding.zipcodeInput.visibility == View.GONE) {
            binding.zipcodeSelect
        } else {
            binding.zipcodeInput
        }
        val zipcodeErr = validateField(
            configs?.zipcodeControl?.force,
            binding.zipcodeTitle,
            zipcodeInput,
            binding.zipcodeLine,
            binding.zipcodeError,
            scroll, errors?.zipcode
        )
        if (zipcodeErr) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.zipcode = "empty"
            }
        }
        val alternatePhoneErr = validateField(
            configs?.alternatePhoneControl?.force,
            binding.alternatePhoneTitle,
            binding.alternatePhoneInput,
            binding.alternatePhoneLine,
            binding.alternatePhoneError,
            scroll, errors?.alternatePhone
        )
        if (alternatePhoneErr) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.alternatePhone = "empty"
            }
        }
        val emailErr = validateField(
            configs?.emailControl?.force,
            binding.emailTitle,
            binding.emailInput,
            binding.emailLine,
            binding.emailError,
            scroll, errors?.email
        )
        if (emailErr) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.email = "empty"
            }
        }
        val identifyErr = validateField(
            configs?.identifyControl?.force,
            binding.identifyTitle,
            binding.identifyInput,
            binding.identifyLine,
            binding.identifyError,
            scroll, errors?.identify
        )
        if (identifyErr) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.identify = "empty"
            }
        }
        val taxErr = validateField(
            configs?.taxNumberControl?.force,
            binding.taxNumberTitle,
            binding.taxNumberInput,
            binding.taxNumberLine,
            binding.taxNumberError,
            scroll, errors?.taxNumber
        )
        if (taxErr) {
            if (result.scrollIndex < 0) {
                result.scrollIndex = 0
            }
            if (!scroll) {
                result.emptyAddress.taxNumber = "empty"
            }
        }
        return result
    }

    // Copies the visible inputs into the address; returns whether all of them are empty and the collected values.
    private fun collectAddress(): Pair<Boolean, JsonObject> {
        var isAllEmpty = true
        val params = JsonObject()
        if (binding.addressDetailLayout.visibility == View.VISIBLE) {
            model.address?.address2 = binding.addressDetailInput.text.toString().trim()
            // Stays true only while every visible field read so far is empty. For example, an
            // empty detail line and a landmark of "  park " give false, because the trimmed "park"
            // is not empty.
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.address2)
            params.addProperty("address2", model.address?.address2)
        }

        if (binding.landmarkLayout.visibility == View.VISIBLE) {
            model.address?.landmark = binding.landmarkInput.text.toString().trim()
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.landmark)
            params.addProperty("landmark", model.address?.landmark)
        }

        if (binding.zipcodeLayout.visibility == View.VISIBLE) {
            // Whichever of the typed input or the select view is visible supplies the zipcode; if
            // neither is, the loaded zipcode is kept and still checked.
            if (binding.zipcodeInput.visibility == View.VISIBLE) {
                model.address?.zipcode = binding.zipcodeInput.text.toString().trim()
            }
            if (binding.zipcodeSelect.visibility == View.VISIBLE) {
                model.address?.zipcode = binding.zipcodeSelect.text.toString().trim()
            }
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.zipcode)
            params.addProperty("zipcode", model.address?.zipcode)
        }

        if (binding.alternatePhoneLayout.visibility == View.VISIBLE) {
            model.address?.alternatePhone = binding.alternatePhoneInput.text.toString().trim()
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.alternatePhone)
            params.addProperty("alternatePhone", model.address?.alternatePhone)
        }

        if (binding.emailLayout.visibility == View.VISIBLE) {
            model.address?.email = binding.emailInput.text.toString().trim()
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.email)
            params.addProperty("email", model.address?.email)
        }

        if (binding.identifyLayout.visibility == View.VISIBLE) {
            model.address?.identify = binding.identifyInput.text.toString().trim()
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.identify)
            params.addProperty("identify", model.address?.identify)
        }

        if (binding.taxNumberLayout.visibility == View.VISIBLE) {
            model.address?.taxNumber = binding.taxNumberInput.text.toString().trim()
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.taxNumber)
            params.addProperty("taxNumber", model.address?.taxNumber)
        }

        // The address type comes from the model, since the toggle buttons write there directly
        // rather than into a view.
        if (binding.addressTypeLayout.visibility == View.VISIBLE) {
            isAllEmpty = isAllEmpty && TextUtils.isEmpty(model.address?.addressType)
            params.addProperty("addressType", model.address?.addressType)
        }

        return Pair(isAllEmpty, params)
    }

    /**
     * With recycle true, rebinds the text controls and shows or hides each field layout by its
     * control; the zipcode select binding runs either way. The only shown caller is fillForm,
     * which passes true.
     */
    private fun updateControlVisibility(recycle: Boolean) {
        val configs = model.controlSet
        if (recycle) {
            bindTextControl(
                configs?.addressDetailControl,
                binding.addressDetailTitle,
                binding.addressDetailLine,
                binding.addressDetailError,
                binding.addressDetailInput
            )

            bindTextControl(configs?.landmarkControl, binding.landmarkTitle, binding.landmarkLine, binding.landmarkError, binding.landmarkInput)

            // Normalizes the calling code to one leading plus: "91" and "+91" both become "+91",
            // and a null code becomes an empty label.
            val phoneCode = model.address?.callingCode?.let { "+" + it.replace("+", "") } ?: ""
            binding.callingCode.text = phoneCode

            bindTextControl(
                configs?.alternatePhoneControl, binding.alternatePhoneTitle, binding.alternatePhoneLine, binding.alternatePhoneError, binding.alternatePhoneInput
            )

            bindTextControl(configs?.emailControl, binding.emailTitle, binding.emailLine, binding.emailError, binding.emailInput)

            bindTextControl(
                configs?.identifyControl, binding.identifyTitle, binding.identifyLine, binding.identifyError, binding.identifyInput
            )

            bindTextControl(
                configs?.taxNumberControl,
                binding.taxNumberTitle,
                binding.taxNumberLine,
                binding.taxNumberError,
                binding.taxNumberInput
            )

            updateLayoutVisibility(configs?.addressDetailControl, binding.addressDetailLayout, false)
            updateLayoutVisibility(configs?.landmarkControl, binding.landmarkLayout, false)
            updateLayoutVisibility(configs?.zipcodeControl, binding.zipcodeLayout, false)
            updateLayoutVisibility(configs?.alternatePhoneControl, binding.alternatePhoneLayout, false)
            updateLayoutVisibility(configs?.emailControl, binding.emailLayout, false)
            updateLayoutVisibility(configs?.identifyControl, binding.identifyLayout, false)
            updateLayoutVisibility(configs?.taxNumberControl, binding.taxNumberLayout, false)
        }

        // The zipcode type from the intent replaces whatever showType the control set arrived
        // with, before bindSelectControl reads it.
        configs?.zipcodeControl?.showType = model.zipcodeType

        bindSelectControl(
            configs?.zipcodeControl,
            binding.zipcodeTitle,
            binding.zipcodeLine,
            binding.zipcodeError,
            binding.zipcodeInput,
            binding.zipcodeSelect,
            binding.zipcodeArrow
        )

    }

    /**
     * Keeps the two buttons' selected state in step with model.address.addressType; any value
     * other than "home" or "bussiness", including null, clears both.
     */
    private fun updateAddressType() {
        val address = model.address ?: return
        val addressType = address.addressType
        if (addressType == "home") {
            binding.addressTypeHome.isSelected = true
            binding.addressTypeBusiness.isSelected = false
        } else if (addressType == "bussiness") {
            binding.addressTypeHome.isSelected = false
            binding.addressTypeBusiness.isSelected = true
        } else {
            binding.addressTypeHome.isSelected = false
            binding.addressTypeBusiness.isSelected = false
        }
    }

    /**
     * Cancels an earlier load, then fetches the address by id in a coroutine that runs only while
     * the activity is at least created. On error it shows a retry view whose listener calls this
     * method again. On success it stores the address, hides the loading view and fills the form.
     */
    private fun getAddressDetail() {
        addressDetailJob?.cancel()
        addressDetailJob = lifecycleScope.launchWhenCreated {
            val (address, error) = repository.getAddressDetail(model.addressId)
            if (error != null) {
                binding.emptyView.showRetry()
                binding.emptyView.setOnRetryListener {
                    getAddressDetail()
                }
                return@launchWhenCreated
            }
            model.address = address
            binding.emptyView.hide()
            fillForm()
        }
    }

    /**
     * Called by the zipcode dialog; the pick is stored on the address first so collectAddress and
     * the rebinding below see it.
     */
    override fun onZipcodeSelected(zipcode: String) {
        model.address?.zipcode = zipcode
        bindTextField(
            model.controlSet?.zipcodeControl,
            model.address?.zipcode,
            binding.zipcodeTitle,
            binding.zipcodeSelect,
            binding.zipcodeLine,
            binding.zipcodeError
        )
    }

    /**
     * Re-validates every field against the server's field errors, with scroll on. Because any
     * failure yields scrollIndex 0, this scrolls the form back to the top.
     */
    private fun scrollToError(error: Address) {
        val ret = validateFields(true, error)
        if (ret.scrollIndex >= 0) {
            binding.scrollView.scrollTo(0, ret.scrollIndex)
        }
    }

    /**
     * The button is disabled and a waiting dialog shown until the response arrives, so repeated
     * taps cannot send the address twice; any earlier save job is cancelled first.
     */
    private fun save(btn: View) {
        btn.isEnabled = false
        saveJob?.cancel()
        showWaitingDialog(supportFragmentManager)
        saveJob = lifecycleScope.launchWhenCreated {
            val (data, error) = repository.saveAddress(
                model.isEditMode, model.addressId, model.address, null, null
            )
            dismissWaitingDialog(supportFragmentManager)
            btn.isEnabled = true
            // An error that is itself an Address carries per-field messages and goes to
            // scrollToError; any other error is shown as a toast.
            if (error != null || data == null) {
                if (error is Address) {
                    scrollToError(error)
                } else {
                    Toaster.showError(error)
                }
                return@launchWhenCreated
            }
            val now = System.currentTimeMillis()
            // Elapsed seconds since onCreate as a float: started at 10,000 ms and finished at
            // 12,500 ms gives 2.5.
            val diff = (now - model.startTime) / 1000f
            addTraceEvent("additional_save_time", diff.toString())
            // Tells local listeners which address id was created or edited.
            val intent = Intent("ADDRESS_NEW_OR_EDIT")
            intent.putExtra("address_new_or_edit_id", data.addressId)
            LocalBroadcaster.getInstance().sendBroadcast(intent)
            // Marks the page as saved so onDestroy skips the "filled" trace event.
            model.isSaved = true
            // In radio mode it also broadcasts the saved id as a NEW selection result.
            if (model.isRadio) {
                val localIntent = Intent("address_selected_action")
                localIntent.putExtra(
                    "address_result",
                    AddressResult(AddressAction.NEW, null, data.addressId)
                )
                LocalBroadcaster.getInstance().sendBroadcast(localIntent)
            }
            // The id is set on the address before it is returned, so the caller gets the id this
            // page was opened with.
            model.address?.id = model.addressId
            setResult(RESULT_OK, Intent().apply {
                putExtra("address", model.address as Parcelable?)
            })
            finish()
        }
    }

    /**
     * Collects the visible inputs first; when all of them are empty the page closes without a
     * request, otherwise the collected address is saved.
     */
    fun onSubmit(btn: View) {
        val address = collectAddress()
        val empty = address.first
        val json = address.second
        if (empty) {
            finish()
        } else {
            save(btn)
        }
    }

    /**
     * Shows the identity pop-out tip when one is configured and either it is marked openShow or
     * the caller forces it with tip true.
     */
    private fun showIdentifyTip(tip: Boolean) {
        val popTip = model.controlSet?.identifyControl?.inputTip?.popOutTip
        if (popTip != null && (popTip.openShow || tip)) {
            PopOutTipDialog.show(supportFragmentManager, popTip)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = ViewModelProvider(this).get(AdditionalInfoViewModel::class.java)
        // A missing id reads as 0 and finishes the page before the binding is created or any
        // request starts.
        model.addressId = intent.getLongExtra(EXTRA_ID, 0)
        if (model.addressId == 0L) {
            finish()
            return
        }
        model.region = intent.getStringExtra(EXTRA_REGION)
        val configs = intent.getSerializableExtra(EXTRA_CONFIG)
        // as? turns a missing or mismatched extra into null rather than throwing; every later
        // access goes through ?.
        model.controlSet = configs as? AddressControlSet
        model.zipcodeType = intent.getStringExtra(EXTRA_ZIPCODE_TYPE)
        val tip = intent.getSerializableExtra(EXTRA_TIP)
        model.saveTip = tip as? AddressSaveSuccessTip
        model.isRadio = intent.getBooleanExtra(EXTRA_IS_RADIO, false)
        // Start time is taken here so both the save time and the page time are measured from page
        // creation.
        model.isFirstEntry = true
        model.startTime = System.currentTimeMillis()
        binding = BindingHelper.setContentView(this, R.layout.activity_additional_info)
        // The view model is filled before initView because tip() reads saveTip immediately.
        initView()
        getAddressDetail()
    }

    /**
     * With id 0 the binding was never assigned and collectAddress would fail on it, so only the
     * superclass teardown runs.
     */
    override fun onDestroy() {
        if (model.addressId == 0L) {
            super.onDestroy()
            return
        }
        // For a page left without saving, logs the collected field values as JSON; this also
        // copies the visible inputs into model.address.
        if (!model.isSaved) {
            val address = collectAddress()
            addTraceEvent("is_additional_information_filled", address.second.toString())
        }
        super.onDestroy()
        // Page time is logged in seconds from onCreate, the same way save logs its time.
        val now = System.currentTimeMillis()
        val diff = (now - model.startTime) / 1000f
        addTraceEvent("additional_page_time", diff.toString())
    }
}
