/*
 * Edits the contact details and pickup point of a pickup address. onCreate copies the launch
 * extras into the view model and finishes at once when the id is 0, or when there is no pickup
 * point and the source is not "H5". An "H5" launch without an address first fetches details, and
 * the detail observer then fills the form. Submit validates the four text fields, writes their
 * trimmed text into the model's address, and then either saves it or, for "order_detail", changes
 * the order address; success returns the address to the caller.
 */
package com.fd.mod.trade

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.model.AddressControlItem
import com.fd.mod.trade.viewmodels.EditPickupInformationViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.UiState
import com.brimeto.android.model.address.PickupPoint
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.view.Toaster
import unnamed.ActivityEditPickupInformationBinding
import unnamed.BindingUtils
import unnamed.LocalBroadcaster
import unnamed.ResUtils
import unnamed.dismissWaitingDialog
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight
import unnamed.showWaitingDialog

class EditPickupInformationActivity : FordealBaseActivity() {

    lateinit var binding: ActivityEditPickupInformationBinding
    lateinit var model: EditPickupInformationViewModel

    companion object {
        const val KEY_ADDRESS = "key_address"
        const val KEY_FROM = "key_from"
        const val KEY_BUSINESS_MAP = "key_business_map"
        const val KEY_AUTO_OPEN_SELECT_PICKUP = "key_auto_open_select_pickup"
        const val KEY_ADDRESS_ID = "key_address_id"
        const val REQUEST_CODE_PICKUP = 1001

        /**
         * Sends the address as a Parcelable and the business map as a Serializable extra, which
         * onCreate reads back under the same keys; the caller gets the result in onActivityResult
         * with reqCode.
         */
        fun start(activity: Activity, address: Address?, reqCode: Int, from: String? = null, businessMap: HashMap<String, Any?>? = null, autoOpenSelectPickup: Boolean=false) {
            val intent = Intent(activity, EditPickupInformationActivity::class.java).apply {
                putExtra(KEY_ADDRESS, address as Parcelable?)
                putExtra(KEY_FROM, from)
                putExtra(KEY_BUSINESS_MAP, businessMap)
                putExtra(KEY_AUTO_OPEN_SELECT_PICKUP, autoOpenSelectPickup)
            }
            activity.startActivityForResult(intent, reqCode)
        }

        @JvmStatic
        fun startFromAddressId(
            activity: Activity,
            addressId: String?,
            from: String?
        ) {
            // Nothing starts for a null or empty id. A non-numeric id such as "abc" becomes 0L,
            // which onCreate treats as invalid and finishes at once.
            if (addressId.isNullOrEmpty()) return
            Intent(
                activity,
                EditPickupInformationActivity::class.java
            ).apply {
                putExtra(KEY_ADDRESS_ID, addressId.toLongOrNull() ?: 0L)
                putExtra(KEY_FROM, from)
            }.run {
                activity.startActivity(this)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BindingUtils.setContentView(this, R.layout.activity_edit_pickup_information)
        model = ViewModelProvider(this).get(EditPickupInformationViewModel::class.java)

        model.address = intent.getParcelableExtra(KEY_ADDRESS)
        // An id on the passed address wins over the KEY_ADDRESS_ID extra; with neither, addressId
        // is 0.
        model.addressId = model.address?.id ?: intent.getLongExtra(KEY_ADDRESS_ID, 0L)
        model.regionName = intent.getStringExtra(KEY_FROM)
        model.extraParams = intent.getSerializableExtra(KEY_BUSINESS_MAP) as? HashMap<String, Any>

        // 如果 addressId 无效则关闭
        if (model.addressId == 0L) {
            finish()
            return
        }

        // 非 H5 场景且 address 数据无效（无自提点）也要关闭
        if (model.address?.pickupPoint == null && model.regionName != "H5") {
            finish()
            return
        }

        // Views and observers are set up before the H5 branch can return, so the fetched detail is
        // observed and the fields already have their watchers when filled.
        initView()
        bindViewModelObservers()

        // H5 场景：未加载到 address 详情时先请求详情
        if (model.regionName == "H5") {
            if (model.address == null) {
                showWaitingDialog(supportFragmentManager)
                // The addressDetailState observer fills the form later and dismisses this dialog;
                // the auto-open of the pickup picker below is skipped on this path.
                model.getAddressDetail(model.addressId)
                return
            }
        }

        fillFormFields()
        model.getCachedAddressConfigMap()

        if (intent.getBooleanExtra(KEY_AUTO_OPEN_SELECT_PICKUP, false)) {
            SelectPickupPointActivity.launch(this, model.address, REQUEST_CODE_PICKUP)
        }
    }

    private fun bindViewModelObservers() {
        model.saveResult.observe(this) { state ->
            dismissWaitingDialog(supportFragmentManager)
            // Success hands the model's address back under "ADDRESS"; the waiting dialog shown by
            // submit is dismissed for any state.
            if (state is UiState.Data) {
                if (model.regionName == "H5") {
                    LocalBroadcaster.getInstance().sendBroadcast(Intent("save_address_success_from_h5"))
                }
                val intent = Intent().apply {
                    putExtra("ADDRESS", model.address as Parcelable?)
                }
                setResult(RESULT_OK, intent)
                finish()
            } else if (state is UiState.Error && !state.consumed) {
                // 标记已消费
                state.consumed = true
                // The consumed flag set above keeps one error from being shown again when LiveData
                // redelivers its last value to a new observer, for example after recreation.
                val error = state.error
                if (error is Address) {
                    validateFields(saveError = true, error = error)
                } else {
                    Toaster.showError(error)
                }
            }
        }

        model.configState.observe(this) { }

        model.addressDetailState.observe(this) { state ->
            dismissWaitingDialog(supportFragmentManager)
            if (state is UiState.Data) {
                model.address = state.data
                // A fetched address without a pickup point cannot be edited here, so the screen
                // closes.
                if (model.address?.pickupPoint == null) {
                    Toaster.show("Address not found")
                    finish()
                    return@observe
                }
                fillFormFields()
                model.getCachedAddressConfigMap()
            } else if (state is UiState.Error) {
                Toaster.showError(state.error)
                finish()
            }
        }

    }

    private fun initView() {
        binding.tvTitle.setTextWeight(600, true)
        binding.tvPickupHeader.setTextWeight(600, true)
        binding.tvContactHeader.setTextWeight(600, true)

        binding.tvEmailTitle.text = "*${getString(R.string.sign_email)}"

        if (model.regionName == "H5") {
            binding.tvSubmit.text = getString(R.string.address_confirm_resent_btn)
        }
        // Clicks are throttled to one per 1000 ms, so a double tap cannot submit twice or open the
        // picker twice.
        binding.ivBack.setOnThrottledClickListener(1000L) { finish() }
        binding.tvSubmit.setOnThrottledClickListener(1000L) { submit() }
        binding.pickupPointContainer.setOnThrottledClickListener(1000L) {
            SelectPickupPointActivity.launch(this@EditPickupInformationActivity, model.address, REQUEST_CODE_PICKUP)
        }

        // controlSet is nullable and is read through these lambdas on each change rather than once
        // here.
        bindTextField({ model.controlSet?.firstnameControl }, binding.tvFirstnameTitle, binding.etFirstname, binding.firstnameUnderline, binding.tvFirstnameError, binding.ivFirstnameDelete)
        bindTextField({ model.controlSet?.lastnameControl }, binding.tvLastnameTitle, binding.etLastname, binding.lastnameUnderline, binding.tvLastnameError, binding.ivLastnameDelete)
        bindTextField({ model.controlSet?.phoneControl }, binding.tvPhoneTitle, binding.etPhone, binding.phoneUnderline, binding.tvPhoneError, binding.ivPhoneDelete)
        bindTextField({ model.controlSet?.emailControl }, binding.tvEmailTitle, binding.etEmail, binding.emailUnderline, binding.tvEmailError, binding.ivEmailDelete)
    }

    /**
     * The delete icon clears the text, and that change goes through the watcher, which then hides
     * the icon because the text is empty.
     */
    fun bindTextField(
        control: () -> AddressControlItem?,
        title: TextView,
        editText: EditText,
        underline: View,
        error: TextView,
        delete: ImageView,
        onTextChanged: () -> Unit = {},
        onHasFocus: (View.() -> Unit)? = null
    ) {
        delete.setOnClickListener { editText.setText("") }
        editText.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                onHasFocus?.invoke(view)
                // On gaining focus the icon appears only for a visible field with text; losing
                // focus always hides it.
                if (!TextUtils.isEmpty(editText.text) && editText.visibility == View.VISIBLE) {
                    delete.visibility = View.VISIBLE
                }
            } else {
                delete.visibility = View.GONE
            }
        }
        editText.addTextChangedListener(AddressFieldWatcher(onTextChanged, this, control, title, underline, error, editText, delete))
    }

    fun fillFormFields() {
        binding.tvPickupPoint.text = buildPickupLabel()
        // Each setText fires the field's watcher, so messages and selected states are reset as the
        // form fills.
        binding.etFirstname.setText(model.address?.firstname)
        binding.etLastname.setText(model.address?.lastname)
        binding.etPhone.setText(model.address?.phone)
        binding.etEmail.setText(model.address?.email)
        // Any "+" is stripped before one is prefixed: "12" and "+12" both show "+12", and a
        // missing code shows just "+".
        binding.tvCallingCode.text = "+${model.address?.callingCode?.replace("+", "").orEmpty()}"
    }

    /**
     * Returns true if any field shows an error. Each call sits before || hasError, so every field
     * is checked and gets its own message.
     */
    fun validateFields(saveError: Boolean, error: Address?): Boolean {
        val controlSet = model.controlSet
        var hasError = false
        val showErrorItem: Boolean? = true

        hasError = showFieldError(showErrorItem, binding.tvFirstnameTitle, binding.etFirstname, binding.firstnameUnderline, binding.tvFirstnameError, saveError, error?.firstname) || hasError
        hasError = showFieldError(showErrorItem, binding.tvLastnameTitle, binding.etLastname, binding.lastnameUnderline, binding.tvLastnameError, saveError, error?.lastname) || hasError
        hasError = showFieldError(showErrorItem, binding.tvPhoneTitle, binding.etPhone, binding.phoneUnderline, binding.tvPhoneError, saveError, error?.phone) || hasError
        hasError = showFieldError(showErrorItem, binding.tvEmailTitle, binding.etEmail, binding.emailUnderline, binding.tvEmailError, saveError, error?.email) || hasError

        return hasError
    }

    /**
     * With saveError it shows the server's text for the field, if any. Otherwise it shows the
     * required-field message when showError is true and the trimmed content is empty, so "  "
     * fails. It returns true only when it shows a message and never hides one.
     */
    fun showFieldError(showError: Boolean?, title: TextView, content: TextView, underline: View, error: TextView, saveError: Boolean, errorText:String?): Boolean {
        var text = if (saveError) {
            if (TextUtils.isEmpty(errorText)) null else errorText
        } else {
            if (showError == true && TextUtils.isEmpty(content.text.toString().trim())) {
                ResUtils.getString(R.string.required_field)
            } else null
        }

        if (!TextUtils.isEmpty(text)) {
            // Title and underline are set selected together with the red message; updateFieldError
            // clears both on the next text change.
            title.isSelected = true
            underline.isSelected = true
            error.text = text
            error.setTextColor(ResUtils.getColor(R.color.f_red))
            error.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * Runs from the watcher on every text change. It replaces any red message with the control's
     * downTip hint in G1_1, or hides the message when there is no control, tip or downTip text.
     */
    fun updateFieldError(control: AddressControlItem?, title: TextView, underline: View, error: TextView) {
        title.isSelected = false
        underline.isSelected = false
        val inputTip = control?.inputTip
        if (control == null || inputTip == null || TextUtils.isEmpty(inputTip.downTip)) {
            error.visibility = View.GONE
        } else {
            error.visibility = View.VISIBLE
            error.setTextColor(ResUtils.getColor(R.color.G1_1))
            error.text = inputTip.downTip
        }
    }

    /**
     * Joins the non-blank pickup point name and street with " | ": name "N" and street "S" give "N
     * | S", only "N" gives "N", and both blank or no pickup point give null.
     */
    fun buildPickupLabel(): String? {
        return model.address?.pickupPoint?.let {
            listOfNotNull(it.name?.takeIf { it.isNotBlank() }, it.location?.streetAddress?.takeIf { it.isNotBlank() })
                .takeIf { it.isNotEmpty() }
                ?.joinToString(" | ")
        }
    }

    fun submit() {
        // A validation failure stops here with its messages shown; nothing is written or sent.
        if (validateFields(false, null)) return
        // Trimmed text is written only if the model has an address; the saveResult observer
        // dismisses the waiting dialog.
        model.address?.firstname = binding.etFirstname.text.toString().trim()
        model.address?.lastname = binding.etLastname.text.toString().trim()
        model.address?.phone = binding.etPhone.text.toString().trim()
        model.address?.email = binding.etEmail.text.toString().trim()
        showWaitingDialog(supportFragmentManager)

        // The "order_detail" source changes the order's address; every other source saves the
        // address itself.
        if (model.regionName == "order_detail") {
            model.changeOrderAddress()
        } else {
            model.saveAddress()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or a result without PICKUP_POINT leaves the address untouched.
        if (requestCode == REQUEST_CODE_PICKUP && resultCode == RESULT_OK) {
            val pickupPoint = data?.getParcelableExtra<PickupPoint>("PICKUP_POINT")
            if (pickupPoint != null) {
                val latitude = data?.getDoubleExtra("LATITUDE", 0.0) ?: 0.0
                val longitude = data?.getDoubleExtra("LONGITUDE", 0.0) ?: 0.0
                // 只有返回了有效坐标才覆盖经纬度
                if (latitude != 0.0 || longitude != 0.0) {
                    model.address?.latitude = latitude.toString()
                    model.address?.longitude = longitude.toString()
                }
                // Store code, name and address1 are copied from the chosen point so the next save
                // sends them, and the label is rebuilt from the new point.
                model.address?.pickupStoreCode = pickupPoint.code
                model.address?.pickupStoreName = pickupPoint.name
                model.address?.address1 = pickupPoint.location?.streetAddress
                model.address?.pickupPoint = pickupPoint
                binding.tvPickupPoint.text = buildPickupLabel()
            }
        }
    }

}
