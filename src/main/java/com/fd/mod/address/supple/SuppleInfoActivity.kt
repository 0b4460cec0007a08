/*
 * Lets the user add a landmark, an alternate phone, an address type and a default flag to an
 * address passed in through the intent, then saves it. onCreate puts that address into the view
 * model, binds the layout, wires the controls and starts loading the address configuration. Once
 * the configuration arrives, the selected control set decides which fields show and which are
 * required, and the stored values are filled in. Saving copies the two inputs into the address and
 * calls the repository. On success it broadcasts the id, returns the address as the result and
 * finishes; on failure it shows the error.
 */
package com.fd.mod.address.supple

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.model.AddressControlSet
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import unnamed.ActivitySuppleInfoBinding
import unnamed.CheckAddressFieldResult
import unnamed.LoadingDialog
import unnamed.LocalBroadcaster
import unnamed.Route
import unnamed.bindTextControl
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import unnamed.updateLayoutVisibility
import unnamed.validateField

@Route("address_supple")
class SuppleInfoActivity : BaseActivity() {
    /**
     * Both the configuration load and the save request go through this one repository instance.
     */
    private val repository = AddAddressRepository()

    /**
     * Kept so that a new load, such as one started from the retry button, cancels one still
     * running.
     */
    private var loadJob: Job? = null
    /**
     * Kept so that a new save cancels an earlier one that is still pending.
     */
    private var saveJob: Job? = null

    private lateinit var binding: ActivitySuppleInfoBinding
    private lateinit var model: AddAddressViewModel

    /**
     * Stores the switch state on the address, then redraws. refreshTypeButtons sets the switch to
     * the same value, which does not fire the change listener again.
     */
    fun onDefaultChanged(initialBtn: CompoundButton, isCheckedB: Boolean) {
        model.currentAddress?.currentDefault = isCheckedB
        refreshTypeButtons()
    }

    // a second click on the selected type clears it
    fun onBusinessTypeClicked(v: View) {
        // Chooses "bussiness" unless it is already chosen. For example, null or "home" becomes
        // "bussiness", and "bussiness" becomes null. The spelling must match the case in
        // refreshTypeButtons.
        model.currentAddress?.addressType =
            if (model.currentAddress == null || TextUtils.isEmpty(model.currentAddress?.addressType) || model.currentAddress?.addressType != "bussiness") "bussiness" else null
        refreshTypeButtons()
    }

    fun onHomeTypeClicked(v: View) {
        // The same toggle, for "home": null or "bussiness" becomes "home", and "home" becomes
        // null.
        model.currentAddress?.addressType =
            if (model.currentAddress == null || TextUtils.isEmpty(model.currentAddress?.addressType) || model.currentAddress?.addressType != "home") "home" else null
        refreshTypeButtons()
    }

    /**
     * Copies the model state into the views. The switch follows currentDefault, which is false
     * when missing. Any address type other than "home" or "bussiness", including null, deselects
     * both labels. When there is no address, the labels keep their state.
     */
    fun refreshTypeButtons() {
        val defaultChecked = model.currentAddress?.currentDefault ?: false
        binding.aSuppleInfoDefaultAddret.isChecked = defaultChecked
        model.currentAddress?.run {
            when (this.addressType) {
                "home" -> {
                    binding.aSuppleInfoHomeTypeTv.isSelected = true
                    binding.aSuppleinfoWorkTypeTv.isSelected = false
                }
                "bussiness" -> {
                    binding.aSuppleInfoHomeTypeTv.isSelected = false
                    binding.aSuppleinfoWorkTypeTv.isSelected = true
                }
                else -> {
                    binding.aSuppleInfoHomeTypeTv.isSelected = false
                    binding.aSuppleinfoWorkTypeTv.isSelected = false
                }
            }
        }
    }

    fun loadAddressConfig() {
        // Cancelling first means only the latest request updates the views.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val (res, error) = repository.getAddressConfig()
            val controlSets = res
            // On failure the control sets stay untouched and the progress view offers a retry that
            // runs this method again.
            if (error != null) {
                binding.addressProgressView.showRetry()
                binding.addressProgressView.setOnRetryListener {
                    loadAddressConfig()
                }
                return@launch
            }
            // The sets are stored before selectRegion runs, and fillAddressFields comes after it
            // because applyControls reads model.selectedControlSet.
            model.controlSets = controlSets
            binding.addressProgressView.hide()
            model.selectRegion(model.currentAddress?.region)
            fillAddressFields()
        }
    }

    fun saveWithInputs(v: View) {
        // The inputs are trimmed and written into the address so the request carries what is on
        // screen.
        model.currentAddress?.landmark = binding.addressLandmark.text.toString().trim()
        model.currentAddress?.alternatePhone =
            binding.addressPhone.text.toString().trim()
        save(v)
    }

    private fun save(v: View) {
        // The button stays disabled until a response arrives, which blocks a second submit while
        // the request is in flight.
        v.isEnabled = false

        saveJob?.cancel()
        val dialog = LoadingDialog(this)
        dialog.show()
        saveJob = lifecycleScope.launch {
            val (res, error) = repository.saveAddress(
                model.isDefault,
                model.addressId,
                model.currentAddress,
                model.language,
                model.addressTags
            )

            val address = res
            dialog.dismiss()
            v.isEnabled = true

            if (error == null && address != null) {
                // report trace
                val elapse = (System.currentTimeMillis() - model.lastUpdateTime) / 1000f
                addTraceEvent("address_supple_save", elapse.toString())

                // broadcast new address id
                val intentId = Intent("ADDRESS_NEW_OR_EDIT")
                intentId.putExtra("address_new_or_edit_id", address.addressId)
                LocalBroadcaster.getInstance().sendBroadcast(intentId)

                model.isEditMode = true

                // When the user is choosing an address, a second broadcast reports this one as
                // new, by its id.
                if (model.isChangingAddress) {
                    val intentNew = Intent("address_selected_action")
                    intentNew.putExtra(
                        "address_result",
                        AddressResult(AddressAction.NEW, null, address.addressId)
                    )
                    LocalBroadcaster.getInstance().sendBroadcast(intentNew)
                }
                // Sets the id to model.addressId, which onCreate took from the incoming address (0
                // if it had none), not to the id in the response.
                model.currentAddress?.id = model.addressId

                val data = Intent()
                data.putExtra("address", model.currentAddress as android.os.Parcelable?)
                setResult(RESULT_OK, data)

                finish()
                return@launch
            }

            // An error of type Address carries a message per field and is shown next to the
            // fields; any other error goes to a toast.
            if (error is Address) {
                showSaveError(error)
            } else {
                Toaster.showError(error)
            }
        }
        // Closes the dialog even when the job is cancelled, for example by a later save or when
        // the lifecycle ends.
        saveJob?.invokeOnCompletion { dialog.dismiss() }
    }

    fun showSaveError(error: Address) {
        validateFields(true, error)
    }

    /**
     * Checks the landmark and then the alternate phone through validateField, using each control's
     * force flag. When saveError is true, the server messages from error are shown. scrollIndex
     * becomes 0 when either field needs focus, and fields are marked "empty" only for local
     * checks. showSaveError ignores the return value.
     */
    private fun validateFields(
        saveError: Boolean,
        error: Address?
    ): CheckAddressFieldResult {
        val checkResult = CheckAddressFieldResult()
        val selectedSet: AddressControlSet? = model.selectedControlSet

        // landmark
        var shouldFocus = validateField(
            selectedSet?.landmarkControl?.force,
            binding.addressLandmarkLabel,
            binding.addressLandmark,
            binding.addressLandmarkWarpper,
            binding.addressLandmarkError,
            saveError,
            error?.landmark
        )
        if (shouldFocus) {
            // Only the first field that needs focus sets the index; both fields use 0.
            if (checkResult.scrollIndex < 0) {
                checkResult.scrollIndex = 0
            }

            if (!saveError) {
                checkResult.emptyAddress.landmark = "empty"
            }
        }

        // alternate phone
        shouldFocus = validateField(
            selectedSet?.alternatePhoneControl?.force, binding.addressAltPhoneLabel,
            binding.addressPhone, binding.addressPhoneWrapper,
            binding.addressPhoneError, saveError, error?.alternatePhone
        )
        if (shouldFocus) {
            if (checkResult.scrollIndex < 0) {
                checkResult.scrollIndex = 0
            }

            if (!saveError) {
                checkResult.emptyAddress.alternatePhone = "empty"
            }
        }

        return checkResult
    }

    /**
     * Does nothing unless force is true. State and city default to required when there is no
     * control set or no control for them.
     */
    private fun applyControls(force: Boolean) {
        val selectedSet = model.selectedControlSet
        if (force) {
            model.isStateRequired = selectedSet?.stateControl?.force ?: true
            model.isCityRequired = selectedSet?.cityControl?.force ?: true
            bindTextControl(
                selectedSet?.landmarkControl,
                binding.addressLandmarkLabel,
                binding.addressLandmarkWarpper,
                binding.addressLandmarkError,
                binding.addressLandmark
            )

            // Any "+" is removed and a single one is prefixed. For example, "+91" and "91" both
            // give "+91"; a missing code gives "+".
            binding.addressPhoneCodes.text =
                "+" + (model.currentAddress?.callingCode?.replace("+", "") ?: "")
            bindTextControl(
                selectedSet?.alternatePhoneControl,
                binding.addressAltPhoneLabel,
                binding.addressPhoneWrapper,
                binding.addressPhoneError,
                binding.addressPhone
            )

            updateLayoutVisibility(selectedSet?.landmarkControl, binding.addressLandmarkLayout)
            updateLayoutVisibility(
                selectedSet?.alternatePhoneControl,
                binding.addressPhoneLayout
            )
        }
    }

    private fun fillAddressFields() {
        val address = model.currentAddress

        address?.run {
            // A non-empty district marks it required; this code never clears that flag.
            if (!TextUtils.isEmpty(this.district)) {
                model.isDistrictRequired = true
            }

            // Labels and visibility are set before the stored texts go into the inputs.
            applyControls(true)

            binding.addressLandmark.setText(this.landmark)
            binding.addressPhone.setText(alternatePhone)
        }
    }

    private fun initView() {
        // The waiting state lasts until loadAddressConfig hides it or shows retry.
        binding.addressProgressView.showWaiting()
        refreshTypeButtons()
        binding.aSuppleInfoHomeTypeTv.setOnClickListener { v -> onHomeTypeClicked(v) }
        binding.aSuppleinfoWorkTypeTv.setOnClickListener { v -> onBusinessTypeClicked(v) }
        binding.aSuppleInfoDefaultAddretLayout.visibility = View.VISIBLE
        binding.aSuppleInfoDefaultAddret.setOnCheckedChangeListener { initialBtn, isCheckedB ->
            onDefaultChanged(
                initialBtn,
                isCheckedB
            )
        }
        binding.aSuppleInfoSaveBtn.setOnClickListener { v -> saveWithInputs(v) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The model survives configuration changes, but the lines below overwrite its fields on
        // every onCreate.
        model = ViewModelProvider(this).get(AddAddressViewModel::class.java)

        // get arguments
        model.currentAddress = intent.getParcelableExtra("address")
        // Without an address there is nothing to edit. Returning before binding is assigned keeps
        // initView from using an uninitialized lateinit.
        if (model.currentAddress == null) {
            finish()
            return
        }

        // Every save from this screen sends isDefault as true.
        model.isDefault = true
        model.addressId = model.currentAddress?.id ?: 0
        // The start time for the elapsed seconds reported after a successful save.
        model.lastUpdateTime = System.currentTimeMillis()

        binding = DataBindingUtil.setContentView<ActivitySuppleInfoBinding>(
            this,
            R.layout.activity_supple_info
        ) as ActivitySuppleInfoBinding

        initView()
        loadAddressConfig()
    }
}
