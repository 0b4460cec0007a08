/*
 * Drives the add-address form in a RecyclerView whose rows come from model.items: a map window,
 * one shared row holding every address field, an address-type and default section, and a save row
 * with the return policy. The field row is built once by initFieldHolder and is then filled and
 * reshaped by direct calls such as loadAddressIntoFields, fillLocalDivisions, applyGeoConfig and
 * refreshZipcode, not by onBindViewHolder. Each field's visibility, title, hint, input type and
 * tip come from the AddressControlItem entries in model.controlSet. Typed values stay in the
 * EditTexts until onSaveClick validates them and copies them into model.address. Errors are
 * painted onto the title, underline and error views by validateField and reset by showError as the
 * user types, and the division pickers are gated by validateUpperLevels so that a level cannot be
 * opened while a level above it is empty.
 */
package com.fd.mod.address.add

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.fd.lib.emailsuffix.attachEmailSuffix
import com.fd.lib.widget.BindingViewHolder
import com.fd.mod.address.R
import com.fd.mod.address.databinding.ActivityAddAddressBinding
import com.fd.mod.address.databinding.AddressFieldBinding
import com.fd.mod.address.databinding.AddressTypeBinding
import com.fd.mod.address.databinding.MapWindowBinding
import com.fd.mod.address.databinding.ReturnPolicyBinding
import com.fd.mod.address.model.AddressControlItem
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.LocalDivisions
import com.brimeto.android.util.ColorUtil
import com.google.gson.Gson

/**
 * Holds the activity, the list it fills, the view model that owns all form state, and the callback
 * for picker and save actions; apart from the shared field holder it keeps no form values of its
 * own.
 */
class AddAddressAdapter(
    val activity: AddAddressActivity,
    val recyclerView: RecyclerView,
    val model: AddAddressViewModel,
    val callback: AddressCallback
) : RecyclerView.Adapter<BindingViewHolder<*>>() {

    /**
     * View types returned by each entry of model.items through getViewType; onCreateViewHolder
     * maps each one to a layout and throws IllegalStateException for any other value.
     */
    companion object {
        const val TYPE_MAP_WINDOW = 1
        const val TYPE_FIELD = 2
        const val TYPE_EXTRA = 3
        const val TYPE_SAVE = 4
    }

    /**
     * Actions handed back to the owner. onLevelClick receives "country", "state", "city" or
     * "district" only after the levels above pass validation, onZipcodeClick fires only in LIST
     * zipcode mode, and onSave receives the tapped save view once all input is valid.
     */
    interface AddressCallback {
        fun onLevelClick(level: String)
        fun onZipcodeClick()
        fun onIdentifyTitleClick()
        fun onSave(btn: View)
    }

    override fun getItemCount(): Int {
        return model.items.size
    }

    /**
     * Row kinds come straight from the model list, so reordering model.items reorders the form;
     * validateFields counts its scroll targets from the end of this list.
     */
    override fun getItemViewType(position: Int): Int {
        return model.items[position].getViewType()
    }

    /**
     * Single holder for the field row, created by initFieldHolder and returned by
     * onCreateViewHolder. Every public method that touches fields reads it, so initFieldHolder
     * must run before any of them, or the lateinit access throws.
     */
    private lateinit var fieldHolder: BindingViewHolder<out AddressFieldBinding>

    /**
     * Redraws only the zipcode text from model.address, for use after a zipcode is picked. An
     * empty zipcode blanks tvZipcode but leaves any error shown, while a non-empty one also resets
     * the error line to the control's tip.
     */
    fun refreshZipcode() {
        val binding = fieldHolder.binding
        val control = model.controlSet?.zipcodeControl
        val zipcode = model.address?.zipcode
        setFieldText(
            control,
            zipcode,
            binding.tvZipcodeTitle,
            binding.tvZipcode,
            binding.underlineZipcode,
            binding.tvZipcodeError
        )
    }

    /**
     * Attaches the email suffix helper to the email field only when the model has suffix data,
     * then rebinds the last position, which for five rows is position 4.
     */
    fun applyEmailSuffix() {
        model.emailSuffix?.apply {
            attachEmailSuffix(fieldHolder.binding.etEmail, this, activity, "address")
        }
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Reapplies field configuration, then shows each division name. configChange goes to
     * rebindAllFields, so false refreshes only the zipcode mode and the row visibility, and true
     * reconfigures every field first.
     */
    fun fillLocalDivisions(configChange: Boolean) {
        val binding = fieldHolder.binding
        val control = model.controlSet
        rebindAllFields(configChange)

        model.address?.let {
            // Show local divisions
            val localCountry =
                if (TextUtils.isEmpty(it.localDivisions?.localCountry)) it.country
                else it.localDivisions?.localCountry
            val localState =
                if (TextUtils.isEmpty(it.localDivisions?.localState)) it.state
                else it.localDivisions?.localState
            val localCity =
                if (TextUtils.isEmpty(it.localDivisions?.localCity)) it.city
                else it.localDivisions?.localCity
            val localDistrict =
                if (TextUtils.isEmpty(it.localDivisions?.localDistrict)) it.district
                else it.localDivisions?.localDistrict

            setFieldText(
                control?.countryControl,
                localCountry,
                binding.tvCountryTitle,
                binding.tvCountry,
                binding.underlineCountry,
                binding.tvCountryError
            )
            setFieldText(
                control?.stateControl,
                localState,
                binding.tvStateTitle,
                binding.tvState,
                binding.underlineState,
                binding.tvStateError
            )
            setFieldText(
                control?.cityControl,
                localCity,
                binding.tvCityTitle,
                binding.tvCity,
                binding.underlineCity,
                binding.tvCityError
            )
            setFieldText(
                control?.districtControl,
                localDistrict,
                binding.tvDistrictTitle,
                binding.tvDistrict,
                binding.underlineDistrict,
                binding.tvDistrictError
            )
            // With no zipcode in the address, both zipcode views are blanked, so a value typed or
            // picked for an earlier area does not stay on screen.
            if (TextUtils.isEmpty(it.zipcode)) {
                binding.etZipcode.setText("")
                binding.tvZipcode.text = ""
            }
        }
    }

    /**
     * Fills every field view from model.address when an existing address is edited.
     * rebindAllFields(true) runs before any text is set, so the zipcode control has already chosen
     * between etZipcode and tvZipcode when their visibility is checked below.
     */
    fun loadAddressIntoFields() {
        model.address?.let {
            // With franceAddrCheckOld set, state, city, district and zipcode and their ids are
            // blanked before display. rebindAllFields then sees an empty state and shows the
            // single combined address row in place of the division rows.
            if ((it.franceAddrCheckOld)) {
                it.setStateId("")
                it.state = ""
                it.cityId = ""
                it.city = ""
                it.setDistrictId("")
                it.district = ""
                it.setZipcode("")
            }
            // hasDistrict is only turned on here, never off, so an address without a district
            // keeps whatever value the model already had.
            if (!TextUtils.isEmpty(it.district)) {
                model.hasDistrict = true
            }
            rebindAllFields(true)
            val binding = fieldHolder.binding

            // Show local divisions
            binding.tvCountry.text =
                if (TextUtils.isEmpty(it.localDivisions?.localCountry)) it.country
                else it.localDivisions?.localCountry
            binding.tvState.text =
                if (TextUtils.isEmpty(it.localDivisions?.localState)) it.state
                else it.localDivisions?.localState
            binding.tvCity.text =
                if (TextUtils.isEmpty(it.localDivisions?.localCity)) it.city
                else it.localDivisions?.localCity
            binding.tvDistrict.text =
                if (TextUtils.isEmpty(it.localDivisions?.localDistrict)) it.district
                else it.localDivisions?.localDistrict

            // Each setText here also fires the TextWatchers added in initFieldHolder. Loading
            // therefore counts toward streetEditCount and phoneEditCount and resets each field's
            // error line to its tip. setText also leaves the cursor at the start, hence the
            // setSelection call.
            binding.etStreet.setText(it.address1)
            binding.etStreet.setSelection(binding.etStreet.length())

            binding.etAddressDetail.setText(it.address2)
            binding.etLandmark.setText(it.landmark)
            // Only the visible zipcode view gets the value; onSaveClick later reads it back from
            // the same visible view.
            if (binding.etZipcode.visibility == View.VISIBLE) {
                binding.etZipcode.setText(it.zipcode)
            }
            if (binding.tvZipcode.visibility == View.VISIBLE) {
                binding.tvZipcode.text = it.zipcode
            }
            binding.etFirstname.setText(it.firstname)
            binding.etLastname.setText(it.lastname)
            binding.etPhone.setText(it.phone)
            binding.etAlternatePhone.setText(it.alternatePhone)
            binding.etEmail.setText(it.email)
            binding.etIdentify.setText(it.identify)
            binding.etTaxNumber.setText(it.taxNumber)
        }
    }

    /**
     * Applies model.controlSet to the field row. With addToList true it reconfigures every field
     * (titles, hints, input modes, tips), reloads hasState and hasCity, refreshes the calling
     * codes and hides rows whose control is missing. The zipcode mode and the division-row
     * visibility are applied on every call.
     */
    private fun rebindAllFields(addToList: Boolean) {
        val binding = fieldHolder.binding
        val control = model.controlSet
        if (addToList) {
            // A missing state or city control counts as required, because a null force falls back
            // to true.
            model.hasState = control?.stateControl?.force ?: true
            model.hasCity = control?.cityControl?.force ?: true
            controlAllField(
                control?.countryControl,
                binding.tvCountryTitle,
                binding.underlineCountry,
                binding.tvCountryError,
                back = binding.tvCountry,
                arrow = binding.ivCountryArrow
            )
            controlAllField(
                control?.stateControl,
                binding.tvStateTitle,
                binding.underlineState,
                binding.tvStateError,
                back = binding.tvState,
                arrow = binding.ivStateArrow
            )
            controlAllField(
                control?.cityControl,
                binding.tvCityTitle,
                binding.underlineCity,
                binding.tvCityError,
                back = binding.tvCity,
                arrow = binding.ivCityArrow
            )
            // District gets optionalText = true, so its title is starred even when its control is
            // not forced.
            controlAllField(
                control?.districtControl,
                binding.tvDistrictTitle,
                binding.underlineDistrict,
                binding.tvDistrictError,
                back = binding.tvDistrict,
                arrow = binding.ivDistrictArrow,
                optionalText = true
            )
            controlAllField(
                control?.streetControl,
                binding.tvStreetTitle,
                binding.underlineStreet,
                binding.tvStreetError,
                edit = binding.etStreet
            )
            controlAllField(
                control?.addressDetailControl,
                binding.tvAddressDetailTitle,
                binding.underlineAddressDetail,
                binding.tvAddressDetailError,
                edit = binding.etAddressDetail
            )
            controlAllField(
                control?.landmarkControl,
                binding.tvLandmarkTitle,
                binding.underlineLandmark,
                binding.tvLandmarkError,
                edit = binding.etLandmark
            )
            controlAllField(
                control?.firstnameControl,
                binding.tvFirstnameTitle,
                binding.underlineFirstname,
                binding.tvFirstnameError,
                edit = binding.etFirstname
            )
            controlAllField(
                control?.lastnameControl,
                binding.tvLastnameTitle,
                binding.underlineLastname,
                binding.tvLastnameError,
                edit = binding.etLastname
            )

            // Normalises the calling code to a single leading plus: "1" and "+1" both become "+1",
            // and a null code shows an empty label.
            val countryCode = model.address?.callingCode?.let { "+${it.replace("+", "")}" } ?: ""
            binding.tvPhoneCallingCode.text = countryCode
            controlAllField(
                control?.phoneControl,
                binding.tvPhoneTitle,
                binding.underlinePhone,
                binding.tvPhoneError,
                edit = binding.etPhone
            )
            binding.tvAlternatePhoneCallingCode.text = countryCode
            controlAllField(
                control?.alternatePhoneControl,
                binding.tvAlternatePhoneTitle,
                binding.underlineAlternatePhone,
                binding.tvAlternatePhoneError,
                edit = binding.etAlternatePhone
            )
            controlAllField(
                control?.emailControl,
                binding.tvEmailTitle,
                binding.underlineEmail,
                binding.tvEmailError,
                edit = binding.etEmail
            )
            controlAllField(
                control?.identifyControl,
                binding.tvIdentifyTitle,
                binding.underlineIdentify,
                binding.tvIdentifyError,
                edit = binding.etIdentify
            )
            controlAllField(
                control?.taxNumberControl,
                binding.tvTaxNumberTitle,
                binding.underlineTaxNumber,
                binding.tvTaxNumberError,
                edit = binding.etTaxNumber
            )

            // Rows of configured fields are shown. An unconfigured row is hidden and, where
            // objClear is given, its model value and text are cleared so that an old value is not
            // saved. First name and phone are only hidden, never cleared.
            controlField(control?.firstnameControl, binding.clFirstname)
            controlField(control?.lastnameControl, binding.clLastname, objClear = {
                model.address?.lastname = null
                binding.etLastname.setText("")
            })
            controlField(control?.phoneControl, binding.clPhone)
            controlField(control?.alternatePhoneControl, binding.clAlternatePhone, objClear = {
                model.address?.alternatePhone = null
                binding.etAlternatePhone.setText("")
            })
            controlField(control?.emailControl, binding.clEmail, objClear = {
                model.address?.email = null
                binding.etEmail.setText("")
            })
            controlField(control?.identifyControl, binding.clIdentify, objClear = {
                model.address?.identify = null
                binding.etIdentify.setText("")
            })
            controlField(control?.taxNumberControl, binding.clTaxNumber, objClear = {
                model.address?.taxNumber = null
                binding.etTaxNumber.setText("")
            })
        }

        // The zipcode mode is recomputed on each call by writing into the control itself. The
        // model's showType applies, except that text entry is forced while zipcodeTextEnabled is
        // set and the zipcode list has not loaded yet.
        control?.zipcodeControl?.apply {
            showType = model.zipcodeShowType
            if (model.zipcodeTextEnabled && !model.zipcodeListLoaded) {
                showType = "TEXT"
            }
        }
        controlAllField(
            control?.zipcodeControl,
            binding.tvZipcodeTitle,
            binding.underlineZipcode,
            binding.tvZipcodeError,
            edit = binding.etZipcode,
            back = binding.tvZipcode,
            arrow = binding.ivZipcodeArrow
        )

        // The country row always shows. An empty state means no division has been picked yet: only
        // the combined address row shows, with its error reset, and every lower division row as
        // well as the street, detail, landmark and zipcode rows are hidden.
        binding.clCountry.visibility = View.VISIBLE
        if (TextUtils.isEmpty(model.address?.state)) {
            binding.clAddress.visibility = View.VISIBLE
            showError(null, binding.tvAddressTitle, binding.underlineAddress, binding.tvAddressError)
            binding.clState.visibility = View.GONE
            binding.clCity.visibility = View.GONE
            binding.clDistrict.visibility = View.GONE
            binding.clStreet.visibility = View.GONE
            binding.clAddressDetail.visibility = View.GONE
            binding.clLandmark.visibility = View.GONE
            binding.clZipcode.visibility = View.GONE
        } else {
            binding.clAddress.visibility = View.GONE
            controlField(control?.stateControl, binding.clState)
            controlField(control?.cityControl, binding.clCity)
            // District shows only once a city is set and the model says the area has districts;
            // e.g. city "A" with hasDistrict false keeps the row hidden.
            binding.clDistrict.visibility =
                if (TextUtils.isEmpty(model.address?.city) || !model.hasDistrict) View.GONE else View.VISIBLE
            controlField(control?.streetControl, binding.clStreet)
            controlField(control?.addressDetailControl, binding.clAddressDetail, objClear = {
                model.address?.address2 = null
                binding.etAddressDetail.setText("")
            })
            controlField(control?.landmarkControl, binding.clLandmark, objClear = {
                model.address?.landmark = null
                binding.etLandmark.setText("")
            })
            controlField(control?.zipcodeControl, binding.clZipcode, objClear = {
                model.address?.zipcode = null
                binding.etZipcode.setText("")
                binding.tvZipcode.text = ""
            })
            // Once divisions are present, focus moves to the street field with the cursor after
            // its text.
            binding.etStreet.setSelection(binding.etStreet.length())
            binding.etStreet.requestFocus()
        }
    }

    /**
     * Applies the location result held in model.countryInfo and returns at once when it is null.
     * With needCountry the country, its id and calling code are copied and the country's region is
     * taken. A successful, supported geo result then overwrites every division and the street and
     * takes its own region, while an unsupported one shows the not-supported bubble with its tip.
     * The region then goes to model.changeRegion, whose result decides between a full field rebind
     * with onAddressConfigChange, or only a zipcode and visibility refresh.
     */
    fun applyGeoConfig(
        actBinding: ActivityAddAddressBinding,
        latitude: String,
        longitude: String,
        needCountry: Boolean,
        onAddressConfigChange: () -> Unit
    ) {
        val countryInfo = model.countryInfo ?: return
        val binding = fieldHolder.binding

        // Stays null when neither the country nor the geo data is applied, and is passed to
        // changeRegion as it is.
        var region: String? = null
        if (needCountry) {
            model.address?.country = countryInfo.country
            model.address?.setCountryId(countryInfo.countryId)
            model.address?.callingCode = countryInfo.callingCode
            region = countryInfo.region
            binding.tvCountry.text =
                if (TextUtils.isEmpty(countryInfo.localCountry)) countryInfo.country else countryInfo.localCountry
            // localDivisions is created on demand so that the local country name has somewhere to
            // be stored.
            if (model.address?.localDivisions == null) {
                model.address?.localDivisions = LocalDivisions()
            }
            model.address?.localDivisions?.localCountry = countryInfo.localCountry
        }

        if (countryInfo.sucGeo) {
            countryInfo.geoInfo?.let {
                if (it.supported) {
                    // Update UI
                    actBinding.bubbleNotSupport.visibility = View.GONE

                    val lastPrimaryAddress = model.address
                    // Compares against the address before the writes below. With the same city but
                    // a new district, the condition is not(true and false), which is true, so the
                    // zipcode is still cleared.
                    if (!(it.city == lastPrimaryAddress?.city && it.district == lastPrimaryAddress?.district)) {
                        // Clear the zipcode if city or district changed
                        model.address?.setZipcode(null)
                        binding.etZipcode.setText("")
                        binding.tvZipcode.text = ""
                    }
                    model.address?.country = it.country
                    model.address?.setCountryId(it.countryId)
                    model.address?.callingCode = it.callingCode
                    region = it.region
                    model.address?.state = it.state
                    model.address?.setStateId(it.stateId)
                    model.address?.city = it.city
                    model.address?.cityId = it.cityId
                    model.address?.district = it.district
                    model.address?.setDistrictId(it.districtId)
                    model.address?.address1 = it.streetAddress

                    // Update UI
                    binding.tvCountry.text = it.country
                    binding.tvState.text = it.state
                    binding.tvCity.text = it.city
                    binding.tvDistrict.text = it.district
                    binding.etStreet.setText(it.streetAddress)

                    // hasDistrict follows the geo result, and the coordinates are stored in the
                    // model only for supported locations.
                    model.hasDistrict = it.hasDistrict
                    model.latitude = latitude
                    model.longitude = longitude
                } else {
                    // Update UI
                    actBinding.bubbleNotSupport.visibility = View.VISIBLE
                    actBinding.tvNotSupportTip.text = it.notSupportTip
                }
            }
        }
        val ret = model.changeRegion(region)
        if (ret) {
            onAddressConfigChange.invoke()
        }
        // ret doubles as addToList, so a region change rebuilds every field, while no change keeps
        // the current field configuration and only reapplies zipcode mode and row visibility.
        rebindAllFields(ret)
    }

    /**
     * Shows errors the server returned for a failed save. validateFields in saved mode paints each
     * non-empty message from error onto its field, and the list scrolls to the first failing row.
     * The cast assumes a LinearLayoutManager and throws with any other layout manager.
     */
    fun showSaveError(error: Address) {
        val result = validateFields(true, error)
        val firstErrorLine = result.firstErrorPosition
        if (firstErrorLine >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                firstErrorLine,
                0
            )
        }
        // Gson serialises the whole server error object for the log event.
        activity.logEvent("event_edit_address_error", Gson().toJson(error))
    }

    /**
     * Checks every field in screen order and paints failures with validateField. In saved mode the
     * messages come from address. In input mode an empty required field gets the required-field
     * text, and its errorAddress entry is set to "empty" for logging. firstErrorPosition keeps the
     * row of the first failure only, and callers treat a negative value as no failure.
     */
    private fun validateFields(
        isValidateSaved: Boolean,
        address: Address?
    ): AddressValidationResult {
        val ret = AddressValidationResult()
        val isValidateInput = isValidateSaved.not()

        val binding = fieldHolder.binding
        val control = model.controlSet

        // Scroll targets are counted from the end of the list: with 5 items, the country and
        // division fields map to 2, names and phone to 3, and the remaining contact fields to 4.
        val countryLine = itemCount - 3
        val nameLine = itemCount - 2
        val contactLine = itemCount - 1

        // 国家
        if (validateField(
                true, binding.tvCountryTitle, binding.tvCountry, binding.underlineCountry, binding.tvCountryError,
                isValidateSaved, address?.country
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.country = "empty"
            }
        }
        // 省
        if (validateField(
                true, binding.tvAddressTitle, binding.tvState, binding.underlineAddress, binding.tvAddressError,
                false, null
            )
        ) {
            // The combined address row above is always checked against the tvState text with saved
            // mode off, so it flags an unpicked state in both modes; it shares the state entry of
            // errorAddress with the state row below.
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.state = "empty"
            }
        }
        // Whether state is required comes from hasState, and city and district below use hasCity
        // and hasDistrict, rather than from the controls' force.
        if (validateField(
                model.hasState, binding.tvStateTitle, binding.tvState, binding.underlineState, binding.tvStateError,
                isValidateSaved, address?.state
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.state = "empty"
            }
        }
        // 市
        if (validateField(
                model.hasCity, binding.tvCityTitle, binding.tvCity, binding.underlineCity, binding.tvCityError,
                isValidateSaved, address?.city
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.city = "empty"
            }
        }
        // 区
        if (validateField(
                model.hasDistrict, binding.tvDistrictTitle, binding.tvDistrict, binding.underlineDistrict,
                binding.tvDistrictError, isValidateSaved, address?.district
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.district = "empty"
            }
        }
        // Street address
        if (validateField(
                control?.streetControl?.force, binding.tvStreetTitle, binding.etStreet, binding.underlineStreet,
                binding.tvStreetError, isValidateSaved, address?.address1
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.address1 = "empty"
            }
        }
        // Address detail
        if (validateField(
                control?.addressDetailControl?.force, binding.tvAddressDetailTitle, binding.etAddressDetail,
                binding.underlineAddressDetail, binding.tvAddressDetailError, isValidateSaved, address?.address2
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.address2 = "empty"
            }
        }
        // Landmark
        if (validateField(
                control?.landmarkControl?.force, binding.tvLandmarkTitle, binding.etLandmark,
                binding.underlineLandmark, binding.tvLandmarkError, isValidateSaved, address?.landmark
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.landmark = "empty"
            }
        }
        // Zipcode
        val zipEdit =
            if (binding.etZipcode.visibility == View.GONE) binding.tvZipcode
            else binding.etZipcode
        // The zipcode text is read from tvZipcode when the edit view is gone, as in LIST mode, and
        // from etZipcode otherwise.
        if (validateField(
                control?.zipcodeControl?.force, binding.tvZipcodeTitle, zipEdit, binding.underlineZipcode,
                binding.tvZipcodeError, isValidateSaved, address?.zipcode
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = countryLine
            }
            if (isValidateInput) {
                ret.errorAddress.zipcode = "empty"
            }
        }
        // First name
        if (validateField(
                control?.firstnameControl?.force, binding.tvFirstnameTitle, binding.etFirstname,
                binding.underlineFirstname, binding.tvFirstnameError, isValidateSaved, address?.firstname
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = nameLine
            }
            if (isValidateInput) {
                ret.errorAddress.firstname = "empty"
            }
        }
        // Last name
        if (validateField(
                control?.lastnameControl?.force, binding.tvLastnameTitle, binding.etLastname,
                binding.underlineLastname, binding.tvLastnameError, isValidateSaved, address?.lastname
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = nameLine
            }
            if (isValidateInput) {
                ret.errorAddress.lastname = "empty"
            }
        }
        // Phone
        if (validateField(
                control?.phoneControl?.force, binding.tvPhoneTitle, binding.etPhone, binding.underlinePhone,
                binding.tvPhoneError, isValidateSaved, address?.phone
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = nameLine
            }
            if (isValidateInput) {
                ret.errorAddress.phone = "empty"
            }
        }
        // Alternate phone
        if (validateField(
                control?.alternatePhoneControl?.force, binding.tvAlternatePhoneTitle, binding.etAlternatePhone,
                binding.underlineAlternatePhone, binding.tvAlternatePhoneError, isValidateSaved,
                address?.alternatePhone
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = contactLine
            }
            if (isValidateInput) {
                ret.errorAddress.alternatePhone = "empty"
            }
        }
        // Email
        if (validateField(
                control?.emailControl?.force, binding.tvEmailTitle, binding.etEmail, binding.underlineEmail,
                binding.tvEmailError, isValidateSaved, address?.email
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = contactLine
            }
            if (isValidateInput) {
                ret.errorAddress.email = "empty"
            }
        }
        // Identify
        if (validateField(
                control?.identifyControl?.force, binding.tvIdentifyTitle, binding.etIdentify,
                binding.underlineIdentify, binding.tvIdentifyError, isValidateSaved, address?.identify
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = contactLine
            }
            if (isValidateInput) {
                ret.errorAddress.identify = "empty"
            }
        }
        // Tax Number
        if (validateField(
                control?.taxNumberControl?.force, binding.tvTaxNumberTitle, binding.etTaxNumber,
                binding.underlineTaxNumber, binding.tvTaxNumberError, isValidateSaved, address?.taxNumber
            )
        ) {
            if (ret.firstErrorPosition < 0) {
                ret.firstErrorPosition = contactLine
            }
            if (isValidateInput) {
                ret.errorAddress.taxNumber = "empty"
            }
        }
        return ret
    }

    /**
     * Returns true and marks the field as failing: title and underline selected, error text in red
     * and visible. Saved mode shows apiError when it is non-empty. Input mode fails only when
     * force is true and the trimmed text is empty, e.g. "  " fails while "a" passes, and a null
     * force never fails. With no error the views are left as they were, and showError does the
     * clearing.
     */
    private fun validateField(
        force: Boolean?, titleText: TextView, inputPanel: TextView, lineView: View,
        errorText: TextView, isValidateSaved: Boolean, apiError: String?
    ): Boolean {
        var error: String? = if (isValidateSaved) {
            if (TextUtils.isEmpty(apiError)) {
                null
            } else {
                apiError
            }
        } else {
            if (force == true) {
                if (TextUtils.isEmpty(
                        inputPanel.text.toString().trim()
                    )
                ) {
                    activity.getString(
                        R.string.required_field
                    )
                } else {
                    null
                }
            } else {
                null
            }
        }

        if (!TextUtils.isEmpty(error)) {
            titleText.isSelected = true
            lineView.isSelected = true
            errorText.text = error
            errorText.setTextColor(ColorUtil.getColor(R.color.f_red))
            errorText.visibility = View.VISIBLE
            return true
        }
        return false
    }

    /**
     * Finds the first empty level above a picker and paints its error, returning true so the click
     * stops. Country is always checked. State is checked only when hasState is true and
     * currentLevel is not "country", city also needs hasCity and a level other than "state", and
     * district also needs hasDistrict and a level other than "city". Example: the city picker
     * passes "state", so only country and state are checked, while the zipcode picker passes
     * "district" and checks down to district.
     */
    private fun validateUpperLevels(currentLevel: String): Boolean {
        val binding = fieldHolder.binding
        if (validateField(
                true, binding.tvCountryTitle, binding.tvCountry, binding.underlineCountry,
                binding.tvCountryError, false, null
            )
        ) {
            return true
        }
        if (model.hasState == true && currentLevel != "country") {
            if (validateField(
                    true, binding.tvStateTitle, binding.tvState, binding.underlineState,
                    binding.tvStateError, false, null
                )
            ) {
                return true
            }
            if (model.hasCity == true && currentLevel != "state") {
                if (validateField(
                        true, binding.tvCityTitle, binding.tvCity, binding.underlineCity,
                        binding.tvCityError, false, null
                    )
                ) {
                    return true
                }
                if (model.hasDistrict == true && currentLevel != "city") {
                    if (validateField(
                            true, binding.tvDistrictTitle, binding.tvDistrict, binding.underlineDistrict,
                            binding.tvDistrictError, false, null
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Shows the map box and the location tip from the model flags each time the row binds.
     */
    private fun bindMapWindow(binding: MapWindowBinding) {
        // Map layout
        binding.boxMapWindow.visibility =
            if (model.showMapWindow) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.boxLocationTip.visibility = if (model.locationTip == null) View.GONE else View.VISIBLE
    }

    /**
     * Wires the home and business toggles and the default switch, then paints the selection from
     * model.address. Listeners are set again on each bind, and each change calls
     * notifyItemChanged(pos) so that this method runs again and repaints.
     */
    private fun bindAddressType(binding: AddressTypeBinding, pos: Int) {
        // Tapping the already selected type clears it
        binding.tvHome.setOnClickListener {
            model.address?.apply {
                // Toggle rule: tapping home while addressType is "home" clears it to null; from
                // null, empty or "bussiness" it becomes "home".
                addressType = if (TextUtils.isEmpty(addressType) || addressType != "home") {
                    "home"
                } else {
                    null
                }
            }
            notifyItemChanged(pos)
        }
        binding.tvBusiness.setOnClickListener {
            model.address?.apply {
                // Same toggle for business, stored as "bussiness", which is the value the when
                // below matches.
                addressType = if (TextUtils.isEmpty(addressType) || addressType != "bussiness") {
                    "bussiness"
                } else {
                    null
                }
            }
            notifyItemChanged(pos)
        }

        // Show set-default section
        binding.clSetDefault.visibility =
            if (model.hideSetDefault) {
                View.GONE
            } else {
                View.VISIBLE
            }

        // 地址Default开关
        binding.switchDefault.isChecked = model.address?.currentDefault ?: false
        // The checked state is written back to currentDefault and the row rebinds; hideSetDefault
        // only hides the section and does not change the stored value.
        binding.switchDefault.setOnCheckedChangeListener { _, isChecked ->
            model.address?.apply {
                currentDefault = isChecked
            }
            notifyItemChanged(pos)
        }

        // Any other type, null included, leaves both options unselected; with model.address null
        // the previous selection stays.
        model.address?.let {
            when (it.addressType) {
                "home" -> {
                    binding.tvHome.isSelected = true
                    binding.tvBusiness.isSelected = false
                }
                "bussiness" -> {
                    binding.tvHome.isSelected = false
                    binding.tvBusiness.isSelected = true
                }
                else -> {
                    binding.tvHome.isSelected = false
                    binding.tvBusiness.isSelected = false
                }
            }
        }
    }

    /**
     * Uses the control set's return policy text when it is present and non-empty, and the built-in
     * string otherwise; the save button routes to onSaveClick.
     */
    private fun bindReturnPolicy(binding: ReturnPolicyBinding) {
        // Show return policy
        val control = model.controlSet
        if (control != null && !TextUtils.isEmpty(control.returnPolicy)) {
            binding.tvReturn.text = control.returnPolicy
        } else {
            binding.tvReturn.text = activity.getString(R.string._9_days_return)
        }

        binding.tvSave.setOnClickListener(::onSaveClick)
    }

    /**
     * Builds the single field row once, with the list as parent, and wires every text field and
     * picker row. It must run before the adapter creates its rows and before any method that reads
     * fieldHolder. Controls are passed as lambdas so that each text change reads whatever
     * model.controlSet holds at that moment.
     */
    fun initFieldHolder() {
        fieldHolder = BindingViewHolder.create(
            R.layout.item_add_address_field,
            recyclerView
        )
        val binding = fieldHolder.binding
        // The combined address row is always labelled as required.
        binding.tvAddressTitle.text = "*${recyclerView.context.getString(R.string.address)}"
        initFieldHolder(
            {
                model.controlSet?.streetControl
            },
            binding.tvStreetTitle,
            binding.etStreet,
            binding.underlineStreet,
            binding.tvStreetError,
            binding.ivDeleteStreet
        ) {
            // Street and phone also count text changes, programmatic setText calls such as those
            // in loadAddressIntoFields included.
            model.streetEditCount = model.streetEditCount + 1
        }
        initFieldHolder(
            { model.controlSet?.addressDetailControl },
            binding.tvAddressDetailTitle,
            binding.etAddressDetail,
            binding.underlineAddressDetail,
            binding.tvAddressDetailError,
            binding.ivDeleteAddressDetail
        )
        initFieldHolder(
            { model.controlSet?.landmarkControl },
            binding.tvLandmarkTitle,
            binding.etLandmark,
            binding.underlineLandmark,
            binding.tvLandmarkError,
            binding.ivDeleteLandmark
        )
        initFieldHolder(
            { model.controlSet?.zipcodeControl },
            binding.tvZipcodeTitle,
            binding.etZipcode,
            binding.underlineZipcode,
            binding.tvZipcodeError,
            binding.ivDeleteZipcode
        )
        initFieldHolder(
            { model.controlSet?.firstnameControl },
            binding.tvFirstnameTitle,
            binding.etFirstname,
            binding.underlineFirstname,
            binding.tvFirstnameError,
            binding.ivDeleteFirstname
        )
        initFieldHolder(
            { model.controlSet?.lastnameControl },
            binding.tvLastnameTitle,
            binding.etLastname,
            binding.underlineLastname,
            binding.tvLastnameError,
            binding.ivDeleteLastname
        )
        initFieldHolder(
            { model.controlSet?.phoneControl },
            binding.tvPhoneTitle,
            binding.etPhone,
            binding.underlinePhone,
            binding.tvPhoneError,
            binding.ivDeletePhone
        ) {
            model.phoneEditCount = model.phoneEditCount + 1
        }
        initFieldHolder(
            { model.controlSet?.alternatePhoneControl },
            binding.tvAlternatePhoneTitle,
            binding.etAlternatePhone,
            binding.underlineAlternatePhone,
            binding.tvAlternatePhoneError,
            binding.ivDeleteAlternatePhone
        )
        initFieldHolder(
            { model.controlSet?.emailControl },
            binding.tvEmailTitle,
            binding.etEmail,
            binding.underlineEmail,
            binding.tvEmailError,
            binding.ivDeleteEmail
        )
        initFieldHolder(
            { model.controlSet?.identifyControl },
            binding.tvIdentifyTitle,
            binding.etIdentify,
            binding.underlineIdentify,
            binding.tvIdentifyError,
            binding.ivDeleteIdentify
        )
        initFieldHolder(
            { model.controlSet?.taxNumberControl },
            binding.tvTaxNumberTitle,
            binding.etTaxNumber,
            binding.underlineTaxNumber,
            binding.tvTaxNumberError,
            binding.ivDeleteTaxNumber
        )

        // Consume clicks on the blank area of the form
        binding.root.setOnClickListener { }

        binding.tvIdentifyTitle.setOnClickListener {
            callback.onIdentifyTitleClick()
        }
        // Picker rows first run validateUpperLevels and stop if a level above is empty; both the
        // combined address row and the state row open the state picker after checking only
        // country.
        binding.clCountry.setOnClickListener {
            callback.onLevelClick("country")
        }
        binding.clAddress.setOnClickListener {
            if (validateUpperLevels("country")) return@setOnClickListener

            callback.onLevelClick("state")
        }
        binding.clState.setOnClickListener {
            if (validateUpperLevels("country")) return@setOnClickListener

            callback.onLevelClick("state")
        }
        binding.clCity.setOnClickListener {
            if (validateUpperLevels("state")) return@setOnClickListener

            callback.onLevelClick("city")
        }
        binding.clDistrict.setOnClickListener {
            if (validateUpperLevels("city")) return@setOnClickListener

            callback.onLevelClick("district")
        }
        // The zipcode row opens the list picker only in LIST mode, and only after every level
        // above has passed; in TEXT mode the tap does nothing here.
        binding.clZipcode.setOnClickListener {
            val control = model.controlSet?.zipcodeControl
            if (control?.showType == "LIST") {
                if (validateUpperLevels("district")) return@setOnClickListener

                callback.onZipcodeClick()
            }
        }
    }

    /**
     * Wires one text field. The clear button empties it and shows only while the field is focused
     * and non-empty. Each edit resets the field's error to its control's tip through showError, so
     * a red error vanishes as soon as the user types, and listener runs on every text change.
     */
    private fun initFieldHolder(
        getControl: () -> AddressControlItem?,
        titleText: TextView,
        inputPanel: EditText,
        lineView: View,
        errorText: TextView,
        objClear: ImageView,
        listener: () -> Unit = {}
    ) {
        objClear.setOnClickListener { inputPanel.setText("") }
        inputPanel.setOnFocusChangeListener { _, hasFocus ->
            objClear.visibility =
                if (hasFocus && !TextUtils.isEmpty(inputPanel.text)) View.VISIBLE else View.GONE
        }
        inputPanel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                showError(
                    getControl(),
                    titleText, lineView, errorText
                )
                // The same rule as the focus listener, checked again after each change so the
                // button hides when the text becomes empty.
                if (TextUtils.isEmpty(s) || !inputPanel.hasFocus()) {
                    objClear.visibility = View.GONE
                } else {
                    objClear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                listener()
            }
        })
    }

    /**
     * TYPE_FIELD returns the same prebuilt holder instead of inflating one, so the methods above
     * always reach the views on screen; the other types inflate their layouts into parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
        return when (viewType) {
            TYPE_MAP_WINDOW -> {
                BindingViewHolder.create(
                    R.layout.item_add_address_map_window,
                    parent
                ).apply {
                    itemView.setTag(R.id.map_item_view, "map")
                }
            }
            TYPE_FIELD -> {
                fieldHolder
            }
            TYPE_EXTRA -> {
                BindingViewHolder.create(
                    R.layout.item_add_address_extra,
                    parent
                )
            }
            TYPE_SAVE -> {
                BindingViewHolder.create(
                    R.layout.item_add_address_save,
                    parent
                )
            }
            else -> {
                throw IllegalStateException()
            }
        }
    }

    /**
     * Only the map, address-type and return-policy bindings are bound here. The field row is
     * filled by the explicit methods above, and any other binding is left as it was created.
     */
    override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
        val binding = holder.binding
        when (binding) {
            is MapWindowBinding -> {
                bindMapWindow(binding)
            }
            is AddressTypeBinding -> {
                bindAddressType(binding, position)
            }
            is ReturnPolicyBinding -> {
                bindReturnPolicy(binding)
            }
        }
    }

    /**
     * Removes the error look: title and underline are unselected. The error line then shows the
     * control's downTip in dark yellow as a hint, or hides when there is no control or no tip.
     */
    private fun showError(
        control: AddressControlItem?, titleText: TextView,
        lineView: View, errorText: TextView
    ) {
        titleText.isSelected = false
        lineView.isSelected = false
        if (control?.inputTip != null && !TextUtils.isEmpty(control.inputTip!!.downTip)) {
            errorText.visibility = View.VISIBLE
            errorText.setTextColor(ColorUtil.getColor(R.color.f_yellow_dark))
            errorText.text = control.inputTip!!.downTip
        } else {
            errorText.visibility = View.GONE
        }
    }

    /**
     * Applies one control to a field and changes nothing when the control is null. TEXT mode shows
     * the edit view and sets a NUMBER or TEXT input type, LIST mode shows the display view and
     * arrow, and any other showType leaves visibility as it was. Hints and the title are set only
     * when inputTip exists, with a leading "*" when force or optionalText is true, e.g. a forced
     * showName "City" becomes "*City".
     */
    private fun controlAllField(
        control: AddressControlItem?,
        titleText: TextView,
        lineView: View,
        errorText: TextView,
        edit: EditText? = null,
        back: TextView? = null,
        arrow: View? = null,
        labelSuffix: String? = null,
        optionalText: Boolean = false
    ) {
        control?.let {
            showError(
                it,
                titleText, lineView, errorText
            )
            when (it.showType) {
                "TEXT" -> {
                    edit?.visibility = View.VISIBLE
                    back?.visibility = View.GONE
                    arrow?.visibility = View.GONE
                    when (it.textType) {
                        "NUMBER" -> {
                            edit?.inputType = InputType.TYPE_CLASS_NUMBER
                        }
                        "TEXT" -> {
                            edit?.inputType = InputType.TYPE_CLASS_TEXT
                        }
                    }
                }
                "LIST" -> {
                    edit?.visibility = View.GONE
                    back?.visibility = View.VISIBLE
                    arrow?.visibility = View.VISIBLE
                }
            }
            it.inputTip?.apply {
                edit?.hint = inTip
                back?.hint = inTip

                if (it.force || optionalText) {
                    titleText.text = "*$showName"
                } else {
                    titleText.text = showName
                }
                if (!TextUtils.isEmpty(labelSuffix)) {
                    titleText.append(labelSuffix)
                }
            }
        }
    }

    // Hides the row and clears its value when the field is not configured
    private fun controlField(
        control: AddressControlItem?,
        bindDivider: View,
        objClear: (() -> Unit)? = null
    ) {
        if (control == null) {
            bindDivider.visibility = View.GONE
            objClear?.invoke()
        } else {
            bindDivider.visibility = View.VISIBLE
        }
    }

    /**
     * Writes a division name. Empty or null text blanks the view and keeps any error already
     * shown, while a value also resets the error line to the control's tip.
     */
    fun setFieldText(
        control: AddressControlItem?, text: String?, title: TextView,
        field: TextView, underline: View, error: TextView
    ) {
        if (TextUtils.isEmpty(text)) {
            field.text = ""
        } else {
            field.text = text
            showError(
                control,
                title, underline, error
            )
        }
    }

    /**
     * Reports which key fields hold a value as 1 or 0. Names, street and phone are taken from the
     * trimmed text, so "  " counts as 0, and the divisions come from model.address.
     */
    fun getFilledFieldsJson(): JSONObject {
        val binding = fieldHolder.binding
        return JSONObject().apply {
            put("firstname", if (TextUtils.isEmpty(binding.etFirstname.text.toString().trim())) 0 else 1)
            put("lastname", if (TextUtils.isEmpty(binding.etLastname.text.toString().trim())) 0 else 1)
            put("country", if (TextUtils.isEmpty(model.address?.country)) 0 else 1)
            put("state", if (TextUtils.isEmpty(model.address?.state)) 0 else 1)
            put("city", if (TextUtils.isEmpty(model.address?.city)) 0 else 1)
            put("district", if (TextUtils.isEmpty(model.address?.district)) 0 else 1)
            put("address1", if (TextUtils.isEmpty(binding.etStreet.text.toString().trim())) 0 else 1)
            put("phone", if (TextUtils.isEmpty(binding.etPhone.text.toString().trim())) 0 else 1)
        }
    }

    /**
     * Validates typed input; on the first error it scrolls to that row, logs errorAddress and
     * returns without saving. Otherwise each trimmed text is copied into model.address and onSave
     * is called. onSave is called even when model.address is null, and then the copies do nothing.
     */
    fun onSaveClick(btn: View) {
        val result = validateFields(false, null)
        val firstErrorLine = result.firstErrorPosition
        if (firstErrorLine >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                firstErrorLine,
                0
            )
            activity.logEvent("event_edit_address_error", Gson().toJson(result.errorAddress))
            return
        }

        val binding = fieldHolder.binding
        model.address?.address1 = binding.etStreet.text.toString().trim()
        model.address?.address2 = binding.etAddressDetail.text.toString().trim()
        model.address?.landmark = binding.etLandmark.text.toString().trim()
        // The zipcode comes from whichever view is visible. If both were visible, tvZipcode,
        // assigned last, would win, and if neither is, the model value is kept.
        if (binding.etZipcode.visibility == View.VISIBLE) {
            model.address?.zipcode = binding.etZipcode.text.toString().trim()
        }
        if (binding.tvZipcode.visibility == View.VISIBLE) {
            model.address?.zipcode = binding.tvZipcode.text.toString().trim()
        }
        model.address?.firstname = binding.etFirstname.text.toString().trim()
        model.address?.lastname = binding.etLastname.text.toString().trim()
        model.address?.phone = binding.etPhone.text.toString().trim()
        model.address?.alternatePhone = binding.etAlternatePhone.text.toString().trim()
        model.address?.email = binding.etEmail.text.toString().trim()
        model.address?.identify = binding.etIdentify.text.toString().trim()
        model.address?.taxNumber = binding.etTaxNumber.text.toString().trim()
        callback.onSave(btn)
    }

}
