/*
 * Drives a three-section address form in a RecyclerView: address region, street and zipcode;
 * personal details; and supplementary details. Each section has at most one cached ViewHolder, and
 * all of them read control definitions and address data from the shared view model.
 * onBindViewHolder does nothing, so callers push data through public methods such as
 * onAddressChanged. Those methods apply control configuration first (bindControls) and then field
 * values (bindFields). Saving copies trimmed input back into viewModel.currentAddress. Validation
 * runs every section against one CheckAddressFieldResult whose scrollIndex selects the section to
 * scroll to. Focus, picker and edit events leave through AddressFormCallback.
 */
package com.fd.mod.address.zipcode

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import com.fd.lib.emailsuffix.attachEmailSuffixHint
import android.view.ViewGroup
import android.widget.CompoundButton

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.MatchFailTips
import com.google.gson.Gson

import unnamed.AddressErrorDialogHelper
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CheckAddressFieldResult
import unnamed.IllegalArgs
import unnamed.ItemAddAddressV3AdditionInfoBinding
import unnamed.ItemAddAddressV3PersonInfoBinding
import unnamed.ItemAddressZipcodeVersionAddressInfoBinding
import unnamed.KeyboardUtils2
import unnamed.ViewTypeItem
import unnamed.bindInputField
import unnamed.bindSelectControl
import unnamed.bindTextField
import unnamed.showInputTip
import unnamed.updateLayoutVisibility
import unnamed.validateAddressLevels
import unnamed.validateField

/**
 * 三合一 Adapter：处理地址、个人信息、补充信息
 */
class AddressFormAdapter(
    val activity: FordealBaseActivity,
    val fragment: BaseFragment,
    val recyclerView: RecyclerView,
    val viewModel: AddAddressViewModel,
    val callback: AddressFormCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each holder is cached here the first time it is built, either by onCreateViewHolder or by an
     * ensure*Holder call. A holder stays null until then, and every batch operation below skips
     * null holders through ?. calls.
     */
    var addressHolder: AddressHolder? = null
    var personHolder: PersonInfoHolder? = null
    var additionHolder: AdditionalInfoHolder? = null

    /**
     * Every entry in viewModel.items must implement ViewTypeItem, otherwise this cast throws
     * ClassCastException. The returned viewType must be one of the TYPE_* constants for
     * onCreateViewHolder to accept it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = viewModel.items[position]
        return (item as ViewTypeItem).viewType
    }

    override fun getItemCount(): Int = viewModel.items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // When a holder of the requested type is already cached it is returned, so each type has
        // at most one instance. For example, if ensureAddressHolder already built
        // AddressHolder(recyclerView), TYPE_ADDRESS hands back that same object instead of
        // inflating again. Any other view type goes to IllegalArgs.throwIllegal().
        return when (viewType) {
            TYPE_ADDRESS -> {
                addressHolder ?: AddressHolder(parent).also { addressHolder = it }
            }

            TYPE_PERSON -> {
                personHolder ?: PersonInfoHolder( parent).also { personHolder = it }
            }

            TYPE_ADDITION -> {
                additionHolder ?: AdditionalInfoHolder( parent).also { additionHolder = it }
            }

            else -> {
                IllegalArgs.throwIllegal()
            }
        }
    }

    /**
     * Left empty on purpose, so RecyclerView rebinds leave the views and any typed input
     * untouched. Values reach the views only through bindFields, which the public methods below
     * call explicitly.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 数据绑定由外部调用控制
    }

    // ==================== ViewHolder基类 ====================

    abstract class FormSectionHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Subclasses call setupListeners once from init. bindControls applies the current control
         * set (labels, required flags, visibility), and bindFields then writes address values into
         * the views. saveFields reads trimmed input back into currentAddress, and validateFields
         * marks failing rows.
         */
        abstract fun bindControls()
        abstract fun setupListeners()
        abstract fun bindFields()
        abstract fun saveFields()
        /**
         * With isServer false, the inputs are checked locally and address is null. With isServer
         * true, each field's value from the server address is passed along with it. When a field
         * fails, the holder sets output.scrollIndex only if it is still negative, and it marks
         * emptyAddress only for local checks.
         */
        abstract fun validateFields(isServer: Boolean, address: Address?, output: CheckAddressFieldResult)
    }

    // ==================== 地址信息 Holder ====================

    inner class AddressHolder(parent: ViewGroup) : FormSectionHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_address_zipcode_version_address_info, parent, false)
    ) {
        /**
         * View binding over the inflated section layout; the watchers, AddressStreetWatcher and
         * the adapter methods all reach the views through it.
         */
        val binding: ItemAddressZipcodeVersionAddressInfoBinding =
            ItemAddressZipcodeVersionAddressInfoBinding.bind(itemView)

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so
         * addressWatcher and zipcodeWatcher are still unset while this runs. setupListeners reads
         * them only inside listener lambdas, which run later, and any direct read here would see
         * null.
         */
        init {
            setupListeners()
        }

        /**
         * One street watcher per holder. It is attached in updateStreetFocus and in the street
         * clear handler, each time after a remove so that it is registered only once.
         */
        private val addressWatcher = AddressStreetWatcher(this@AddressFormAdapter, this)
        /**
         * Keeps the zipcode tip and clear button in step with the text. It writes to the model
         * only while the input has focus, so programmatic setText calls made while the field is
         * unfocused do not overwrite currentAddress.zipcode.
         */
        private val zipcodeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // For example, typing "75001" with focus stores "75001" (trimmed) and notifies the
                // callback. A bindTextField call on an unfocused input only refreshes the tip
                // below.
                if (binding.zipcodeInput.hasFocus()) {
                    viewModel.currentAddress?.zipcode = binding.zipcodeInput.text.toString().trim()
                    this@AddressFormAdapter.callback.onZipcodeFocused()
                }
                val region = viewModel.selectedControlSet

                showInputTip(region?.zipcodeControl, binding.zipcodeLabel, binding.zipcodeLine, binding.zipcodeTip)
                // The clear button shows only when the text is non-empty and the field has focus.
                // Clearing the text or losing focus hides it.
                if (!TextUtils.isEmpty(s) && binding.zipcodeInput.hasFocus()) {
                    binding.zipcodeClear.visibility = View.VISIBLE
                } else {
                    binding.zipcodeClear.visibility = View.GONE
                }
            }
        }

        /**
         * The state and city required flags are stored on the view model so that validateFields
         * and showMatchFailTips read the same values later. Each defaults to true when there is no
         * control set or no control for that level. Select rows get a value view and an arrow,
         * while street and zipcode get their input view in the fifth slot.
         */
        override fun bindControls() {
            val region = viewModel.selectedControlSet
            viewModel.isStateRequired = region?.stateControl?.force ?: true
            viewModel.isCityRequired = region?.cityControl?.force ?: true
            bindSelectControl(
                region?.countryControl,
                binding.countryLabel,
                binding.countryLine,
                binding.countryTip,
                null,
                binding.countryValue,
                binding.countryArrow
            )
            bindSelectControl(
                region?.stateControl,
                binding.stateLabel,
                binding.stateLine,
                binding.stateTip,
                null,
                binding.stateValue,
                binding.stateArrow
            )
            bindSelectControl(
                region?.cityControl,
                binding.cityLabel,
                binding.cityLine,
                binding.cityTip,
                null,
                binding.cityValue,
                binding.cityArrow
            )
            bindSelectControl(
                region?.districtControl,
                binding.districtLabel,
                binding.districtLine,
                binding.districtTip,
                null,
                binding.districtValue,
                binding.districtArrow
            )
            bindSelectControl(
                region?.streetControl,
                binding.streetLabel,
                binding.streetLine,
                binding.streetTip,
                binding.streetInput
            )
            // The zipcode control is forced to "TEXT" before it is bound, and this changes the
            // shared control object held by selectedControlSet, not a copy.
            region?.zipcodeControl?.showType = "TEXT"
            bindSelectControl(
                region?.zipcodeControl,
                binding.zipcodeLabel,
                binding.zipcodeLine,
                binding.zipcodeTip,
                binding.zipcodeInput
            )
            // The country row is shown regardless of the control set, unlike the other rows, which
            // follow their controls.
            binding.countryLayout.visibility = View.VISIBLE
            val currentAddress = viewModel.currentAddress

            // With no state yet, one combined region row stands in for the state, city and
            // district rows. For example, a new address with state "" shows only the region row.
            // Once a state is picked, the state and city rows follow their controls, and the
            // region row is hidden.
            if (TextUtils.isEmpty(currentAddress?.state)) {
                binding.regionLayout.visibility = View.VISIBLE

                showInputTip(null, binding.regionLabel, binding.regionLine, binding.regionTip)

                binding.stateLayout.visibility = View.GONE
                binding.cityLayout.visibility = View.GONE
                binding.districtLayout.visibility = View.GONE
            } else {
                binding.regionLayout.visibility = View.GONE
                updateLayoutVisibility(region?.stateControl, binding.stateLayout)
                updateLayoutVisibility(region?.cityControl, binding.cityLayout)
                // District shows only when a city is set and isDistrictRequired is true. For
                // example, city "Lyon" with the flag false keeps the district row hidden.
                binding.districtLayout.visibility = if (!TextUtils.isEmpty(currentAddress?.city) && viewModel.isDistrictRequired) View.VISIBLE else View.GONE
            }
            updateLayoutVisibility(region?.streetControl, binding.streetLayout)
            // The trailing block clears zipcode in both the model and the input.
            // updateLayoutVisibility decides when to run it.
            updateLayoutVisibility(region?.zipcodeControl, binding.zipcodeLayout, null) {
                viewModel.currentAddress?.zipcode = null
                binding.zipcodeInput.setText("")
            }
        }

        override fun setupListeners() {
            // Tapping the section background hides the keyboard and drops focus from both inputs.
            // Through the focus listeners below, this also hides both clear buttons.
            binding.root.setOnClickListener {
                KeyboardUtils2.hideKeyboard(it)
                binding.streetInput.clearFocus()
                binding.zipcodeInput.clearFocus()
            }
            binding.countryLayout
                .setOnClickListener { this@AddressFormAdapter.callback.openRegionPicker("country") }

            // The region row and the state row both open the state picker once the country level
            // passes validateAddressLevels. A true result stops the click. Each deeper level
            // checks its parent level: city checks state, and district checks city.
            binding.regionLayout.setOnClickListener {
                if (validateAddressLevels(
                        this@AddressFormAdapter.viewModel, binding,
                        "country"
                    )
                ) {
                    return@setOnClickListener
                }
                this@AddressFormAdapter.callback.openRegionPicker("state")
            }

            binding.stateLayout.setOnClickListener {
                if (validateAddressLevels(
                        this@AddressFormAdapter.viewModel, binding,
                        "country"
                    )
                ) {
                    return@setOnClickListener
                }
                this@AddressFormAdapter.callback.openRegionPicker("state")
            }

            binding.cityLayout.setOnClickListener {
                if (validateAddressLevels(
                        this@AddressFormAdapter.viewModel, binding,
                        "state"
                    )
                ) {
                    return@setOnClickListener
                }
                this@AddressFormAdapter.callback.openRegionPicker("city")
            }

            binding.districtLayout.setOnClickListener {
                if (validateAddressLevels(
                        this@AddressFormAdapter.viewModel, binding,
                        "city"
                    )
                ) {
                    return@setOnClickListener
                }
                this@AddressFormAdapter.callback.openRegionPicker("district")
            }

            // Focus is cleared at setup so that no clear button or watcher side effect starts
            // active.
            binding.streetInput.clearFocus()

            // Removing and then adding keeps the watcher registered exactly once. setText("") then
            // runs afterTextChanged, which hides the clear button and, if the field has focus,
            // stores an empty address1.
            binding.streetClear.setOnClickListener {
                binding.streetInput.removeTextChangedListener(addressWatcher)
                binding.streetInput.addTextChangedListener(addressWatcher)
                binding.streetInput.setText("")
            }

            // The focus change and the click both route to updateStreetFocus, so tapping an
            // already focused field still re-shows the clear button.
            binding.streetInput.setOnFocusChangeListener({ v: View, hasFocus: Boolean ->
                updateStreetFocus(hasFocus)
            })

            binding.streetInput.setOnClickListener {
                updateStreetFocus(binding.streetInput.hasFocus())
            }

            binding.zipcodeInput.clearFocus()

            // Same single-registration pattern as the street clear button. Emptying the text
            // through the watcher also clears the model's zipcode when the field has focus.
            binding.zipcodeClear.setOnClickListener {
                binding.zipcodeInput.removeTextChangedListener(zipcodeWatcher)
                binding.zipcodeInput.addTextChangedListener(zipcodeWatcher)
                binding.zipcodeInput.setText("")
            }

            binding.zipcodeInput.setOnFocusChangeListener({ v: View, hasFocus: Boolean ->
                updateZipcodeFocus(hasFocus)
            })

            binding.zipcodeInput.setOnClickListener {
                updateZipcodeFocus(binding.zipcodeInput.hasFocus())
            }
        }

        /**
         * A non-empty district turns isDistrictRequired on, and nothing in this method turns it
         * off. Each region level prefers the localised name when it is non-empty. For example,
         * localCity "X" is shown instead of city "Y", and an empty localCity falls back to "Y".
         */
        override fun bindFields() {
            val region = viewModel.selectedControlSet
            val currentAddress = viewModel.currentAddress
            if (currentAddress != null) {
                if (!TextUtils.isEmpty(currentAddress.district)) {
                    viewModel.isDistrictRequired = true
                }
                val country = if (TextUtils.isEmpty(currentAddress.localDivisions?.localCountry)) currentAddress.country else currentAddress.localDivisions?.localCountry
                val state = if (TextUtils.isEmpty(currentAddress.localDivisions?.localState)) currentAddress.state else currentAddress.localDivisions?.localState
                val city = if (TextUtils.isEmpty(currentAddress.localDivisions?.localCity)) currentAddress.city else currentAddress.localDivisions?.localCity
                val district = if (TextUtils.isEmpty(currentAddress.localDivisions?.localDistrict)) currentAddress.district else currentAddress.localDivisions?.localDistrict
                bindTextField(
                    region?.countryControl,
                    country,
                    binding.countryLabel,
                    binding.countryValue,
                    binding.countryLine,
                    binding.countryTip,
                )
                bindTextField(
                    region?.streetControl,
                    currentAddress.address1,
                    binding.streetLabel,
                    binding.streetInput,
                    binding.streetLine,
                    binding.streetTip,
                )
                bindTextField(
                    region?.zipcodeControl,
                    currentAddress.zipcode,
                    binding.zipcodeLabel,
                    binding.zipcodeInput,
                    binding.zipcodeLine,
                    binding.zipcodeTip
                )
                bindTextField(
                    region?.stateControl,
                    state,
                    binding.stateLabel,
                    binding.stateValue,
                    binding.stateLine,
                    binding.stateTip
                )
                bindTextField(region?.cityControl, city, binding.cityLabel, binding.cityValue, binding.cityLine, binding.cityTip)
                bindTextField(
                    region?.districtControl,
                    district,
                    binding.districtLabel,
                    binding.districtValue,
                    binding.districtLine,
                    binding.districtTip
                )
            }
        }

        /**
         * Only street and zipcode are read back from views. Country, state, city and district are
         * not read from views here.
         */
        override fun saveFields() {
            viewModel.currentAddress?.address1 = binding.streetInput.text.toString().trim()
            viewModel.currentAddress?.zipcode = binding.zipcodeInput.text.toString().trim()
        }

        /**
         * Every failure in this section points scrollIndex at 1 unless an earlier section already
         * set it. Because validateAllFields runs the person section first, a failure there keeps
         * 0.
         */
        override fun validateFields(isServer: Boolean, address: Address?, output: CheckAddressFieldResult) {
            val region = viewModel.selectedControlSet

            if (validateField(
                    region?.streetControl?.force,
                    binding.streetLabel,
                    binding.streetInput,
                    binding.streetLine,
                    binding.streetTip,
                    isServer,
                    address?.address1
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 1
                }
                if (!isServer) {
                    output.emptyAddress.address1 = "empty"
                }
            }
            if (validateField(
                    region?.zipcodeControl?.force,
                    binding.zipcodeLabel,
                    binding.zipcodeInput,
                    binding.zipcodeLine,
                    binding.zipcodeTip,
                    isServer,
                    address?.zipcode
                )
            ) {                if (output.scrollIndex < 0) {
                    output.scrollIndex = 1
                }
                if (!isServer) {
                    output.emptyAddress.zipcode = "empty"
                }
            }

            // The combined region row is checked as required against stateValue without server
            // arguments. A failure marks emptyAddress.state the same way the state check below
            // does.
            if (validateField(
                    true,
                    binding.regionLabel, binding.stateValue, binding.regionLine, binding.regionTip
                )
            ) {                if (output.scrollIndex < 0) {
                    output.scrollIndex = 1
                }
                if (!isServer) {
                    output.emptyAddress.state = "empty"
                }
            }

            if (validateField(
                    viewModel.isStateRequired,
                    binding.stateLabel,
                    binding.stateValue,
                    binding.stateLine,
                    binding.stateTip,
                    isServer,
                    address?.state
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 1
                }
                if (!isServer) {
                    output.emptyAddress.state = "empty"
                }
            }
            if (validateField(
                    viewModel.isCityRequired,
                    binding.cityLabel,
                    binding.cityValue,
                    binding.cityLine,
                    binding.cityTip,
                    isServer,
                    address?.city
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 1
                }
                if (!isServer) {
                    output.emptyAddress.city = "empty"
                }
            }

            if (validateField(
                    viewModel.isDistrictRequired,
                    binding.districtLabel,
                    binding.districtValue,
                    binding.districtLine,
                    binding.districtTip,
                    isServer,
                    address?.district
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 1
                }
                if (!isServer) {
                    output.emptyAddress.district = "empty"
                }
            }
            // Country is always passed as required, independent of the control set.
            if (validateField(
                    true,
                    binding.countryLabel,
                    binding.countryValue,
                    binding.countryLine,
                    binding.countryTip,
                    isServer,
                    address?.country
                )
            ) {                if (output.scrollIndex < 0) {
                output.scrollIndex = 1
            }
                if (!isServer) {
                    output.emptyAddress.country = "empty"
                }
            }
        }

        /**
         * Re-runs the row checks in server mode with the match-fail texts, so each row shows its
         * server tip. output is not touched here. The region row is checked only when tips.state
         * is non-null and non-empty.
         */
        fun showMatchFailTips(tips: MatchFailTips?) {
            val region = viewModel.selectedControlSet

            validateField(
                true,
                binding.countryLabel,
                binding.countryValue,
                binding.countryLine,
                binding.countryTip,
                true,
                tips?.country
            )
            validateField(
                viewModel.isStateRequired,
                binding.stateLabel,
                binding.stateValue,
                binding.stateLine,
                binding.stateTip,
                true,
                tips?.state
            )
            validateField(
                viewModel.isCityRequired,
                binding.cityLabel,
                binding.cityValue,
                binding.cityLine,
                binding.cityTip,
                true,
                tips?.city
            )
            validateField(
                viewModel.isDistrictRequired,
                binding.districtLabel,
                binding.districtValue,
                binding.districtLine,
                binding.districtTip,
                true,
                tips?.district
            )
            validateField(
                region?.zipcodeControl?.force,
                binding.zipcodeLabel,
                binding.zipcodeInput,
                binding.zipcodeLine,
                binding.zipcodeTip,
                true,
                tips?.zipcode
            )
            if (tips != null) {
                val state = tips.state
                if (state != null && state.isNotEmpty()) {
                    validateField(
                        true,
                        binding.regionLabel,
                        binding.stateValue,
                        binding.regionLine,
                        binding.regionTip,
                        true,
                        tips.state
                    )
                }
            }
        }

        /**
         * Re-renders just the zipcode row from currentAddress.zipcode and leaves the other rows as
         * they are.
         */
        fun refreshZipcode() {
            val region = viewModel.selectedControlSet
            val zipcode: String? = viewModel.currentAddress?.zipcode
            bindTextField(
                region?.zipcodeControl,
                zipcode,
                binding.zipcodeLabel,
                binding.zipcodeInput,
                binding.zipcodeLine,
                binding.zipcodeTip
            )
        }

        /**
         * On focus, the watcher is re-registered exactly once, the callback is told, and the clear
         * button shows if there is text. On blur, only the clear button is hidden. The watcher
         * stays attached, but it writes to the model only while the field has focus.
         */
        private fun updateStreetFocus(hasFocus: Boolean) {
            if (hasFocus) {
                binding.streetInput.removeTextChangedListener(addressWatcher)
                binding.streetInput.addTextChangedListener(addressWatcher)
                this@AddressFormAdapter.callback.onStreetFocused()
                if (!TextUtils.isEmpty(binding.streetInput.text)) {
                    binding.streetClear.visibility = View.VISIBLE
                }
            } else {
                binding.streetClear.visibility = View.GONE
            }
        }

        /**
         * Mirrors updateStreetFocus for the zipcode input, using zipcodeWatcher and
         * onZipcodeFocused.
         */
        private fun updateZipcodeFocus(hasFocus: Boolean) {
            if (hasFocus) {
                binding.zipcodeInput.removeTextChangedListener(zipcodeWatcher)
                binding.zipcodeInput.addTextChangedListener(zipcodeWatcher)
                this@AddressFormAdapter.callback.onZipcodeFocused()
                if (!TextUtils.isEmpty(binding.zipcodeInput.text)) {
                    binding.zipcodeClear.visibility = View.VISIBLE
                }
            } else {
                binding.zipcodeClear.visibility = View.GONE
            }
        }
    }

    // ==================== 个人信息 Holder ====================

    inner class PersonInfoHolder(parent: ViewGroup) : FormSectionHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_address_v3_person_info, parent, false)
    ) {
        /**
         * View binding for the personal section; all field reads and writes go through it.
         */
        val binding: ItemAddAddressV3PersonInfoBinding = ItemAddAddressV3PersonInfoBinding.bind(itemView)

        /**
         * Listeners are set once at construction, and bindControls can run many times afterwards
         * without adding more.
         */
        init {
            setupListeners()
        }

        override fun setupListeners() {
            binding.root.setOnClickListener {

                KeyboardUtils2.hideKeyboard(it)
            }
            // Each control is passed as a lambda, so bindInputField reads the current
            // selectedControlSet when it needs it. Switching the control set later therefore takes
            // effect without registering the listener again.
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.firstnameControl },
                binding.firstnameLabel, binding.firstnameInput, binding.firstnameLine, binding.firstnameTip, binding.firstnameClear
            )
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.lastnameControl },
                binding.lastnameLabel, binding.lastnameInput, binding.lastnameLine, binding.lastnameTip, binding.lastnameClear
            )
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.emailControl },
                binding.emailLabel, binding.emailInput, binding.emailLine, binding.emailTip,
                binding.emailClear
            )
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.identifyControl },
                binding.identifyLabel, binding.identifyInput, binding.identifyLine, binding.identifyTip, binding.identifyClear
            )
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.taxNumberControl },
                binding.taxNumberLabel, binding.taxNumberInput, binding.taxNumberLine, binding.taxNumberTip,
                binding.taxNumberClear
            )
            // Phone takes two extra blocks. The last one increments viewModel.fenceIndex each time
            // bindInputField invokes it.
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.phoneControl },
                binding.phoneLabel,
                binding.phoneInput,
                binding.phoneLine,
                binding.phoneTip,
                binding.phoneClear,
                {}
            ) {
                this@AddressFormAdapter.viewModel.fenceIndex += 1
            }
            // The calling-code label opens a picker through the callback instead of accepting
            // typed input.
            binding.callingCodeText.setOnClickListener {
                this@AddressFormAdapter.callback.openCallingCodePicker()
            }
        }

        /**
         * Applies the current control set to every personal row, sets the calling-code label,
         * shows or hides each row, and attaches the email suffix hint.
         */
        override fun bindControls() {
            val region = this@AddressFormAdapter.viewModel.selectedControlSet


            bindSelectControl(
                region?.firstnameControl,
                binding.firstnameLabel,
                binding.firstnameLine,
                binding.firstnameTip,
                binding.firstnameInput
            )
            bindSelectControl(
                region?.lastnameControl,
                binding.lastnameLabel,
                binding.lastnameLine,
                binding.lastnameTip,
                binding.lastnameInput
            )
            bindSelectControl(
                region?.emailControl,
                binding.emailLabel,
                binding.emailLine,
                binding.emailTip,
                binding.emailInput
            )
            bindSelectControl(
                region?.identifyControl,
                binding.identifyLabel,
                binding.identifyLine,
                binding.identifyTip,
                binding.identifyInput
            )
            bindSelectControl(
                region?.taxNumberControl,
                binding.taxNumberLabel,
                binding.taxNumberLine,
                binding.taxNumberTip,
                binding.taxNumberInput
            )
            // Strips any '+' and then adds exactly one. For example, "33" and "+33" both become
            // "+33", and a null calling code gives "+".
            val callingCode: String = "+" + this@AddressFormAdapter.viewModel.currentAddress
                ?.callingCode
                ?.replace("+", "").orEmpty()
            binding.callingCodeText.setText(callingCode)

            bindSelectControl(
                region?.phoneControl,
                binding.phoneLabel,
                binding.phoneLine,
                binding.phoneTip,
                binding.phoneInput
            )
            // Firstname and phone have no clearing block. Lastname, email, identify and tax number
            // clear both the model value and the input through their trailing blocks.
            updateLayoutVisibility(region?.firstnameControl, binding.firstnameLayout)
            updateLayoutVisibility(region?.lastnameControl, binding.lastnameLayout, null) {
                this@AddressFormAdapter.viewModel.currentAddress?.lastname = null
                binding.lastnameInput.setText("")
            }
            updateLayoutVisibility(region?.emailControl, binding.emailLayout, null) {
                this@AddressFormAdapter.viewModel.currentAddress?.email = null
                binding.emailInput.setText("")
            }
            updateLayoutVisibility(region?.identifyControl, binding.identifyLayout, null) {
                this@AddressFormAdapter.viewModel.currentAddress?.identify = null
                binding.identifyInput.setText("")
            }
            updateLayoutVisibility(region?.taxNumberControl, binding.taxNumberLayout, null) {
                this@AddressFormAdapter.viewModel.currentAddress?.taxNumber = null
                binding.taxNumberInput.setText("")
            }
            updateLayoutVisibility(region?.phoneControl, binding.phoneLayout)
            // The email suffix hint is attached only when a region is selected, and the attach
            // repeats on every bindControls call.
            val selectedRegion = this@AddressFormAdapter.viewModel.selectedRegion
            if (selectedRegion != null) {
                binding.emailInput.attachEmailSuffixHint(
                    selectedRegion,
                    this@AddressFormAdapter.activity,
                    "address",
                    this@AddressFormAdapter.fragment
                )
            }
        }

        /**
         * Looks up AddressErrorDialogHelper through BridgeRegistry and shows it in the fragment's
         * child fragment manager with the address's callingCodeRegion.
         */
        fun showCallingCodeRegionDialog(view: View) {
            val dialogHelper = BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
            val childFragmentManager = this@AddressFormAdapter.fragment.childFragmentManager
            val currentAddress = this@AddressFormAdapter.viewModel.currentAddress
            dialogHelper.show(
                childFragmentManager,
                currentAddress?.callingCodeRegion
            )
        }

        /**
         * Writes stored values straight into the inputs. Nothing is written when currentAddress is
         * null, so the current text stays.
         */
        override fun bindFields() {
            val currentAddress = this@AddressFormAdapter.viewModel.currentAddress
            if (currentAddress != null) {
                binding.firstnameInput.setText(currentAddress.firstname)

                binding.lastnameInput.setText(currentAddress.lastname)

                binding.emailInput.setText(currentAddress.email)

                binding.identifyInput.setText(
                    currentAddress.identify
                )
                binding.taxNumberInput.setText(currentAddress.taxNumber)
                binding.phoneInput.setText(currentAddress.phone)
            }
        }

        /**
         * Every personal field is stored trimmed. A blank input becomes "" rather than null, and "
         * Ann " is stored as "Ann".
         */
        override fun saveFields() {
            this@AddressFormAdapter.viewModel.currentAddress?.firstname =
                binding.firstnameInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.lastname =
                binding.lastnameInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.email =
                binding.emailInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.identify =
                binding.identifyInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.taxNumber =
                binding.taxNumberInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.phone = binding.phoneInput.text.toString()
                .trim()
        }

        /**
         * Failures in this section set scrollIndex to 0, which also overrides nothing because this
         * section is validated first in validateAllFields.
         */
        override fun validateFields(isServer: Boolean, address: Address?, output: CheckAddressFieldResult) {
            val region = this@AddressFormAdapter.viewModel.selectedControlSet

            if (validateField(
                    region?.firstnameControl?.force,
                    binding.firstnameLabel,
                    binding.firstnameInput,
                    binding.firstnameLine,
                    binding.firstnameTip,
                    isServer,
                    address?.firstname
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 0
                }
                if (!isServer) {
                    output.emptyAddress.firstname = "empty"
                }
            }
            if (validateField(
                    region?.lastnameControl?.force,
                    binding.lastnameLabel,
                    binding.lastnameInput,
                    binding.lastnameLine,
                    binding.lastnameTip,
                    isServer,
                    address?.lastname
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 0
                }
                if (!isServer) {
                    output.emptyAddress.lastname = "empty"
                }
            }
            if (validateField(
                    region?.emailControl?.force,
                    binding.emailLabel,
                    binding.emailInput,
                    binding.emailLine,
                    binding.emailTip,
                    isServer,
                    address?.email
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 0
                }
                if (!isServer) {
                    output.emptyAddress.email = "empty"
                }
            }
            if (validateField(
                    region?.identifyControl?.force,
                    binding.identifyLabel,
                    binding.identifyInput,
                    binding.identifyLine,
                    binding.identifyTip,
                    isServer,
                    address?.identify
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 0
                }
                if (!isServer) {
                    output.emptyAddress.identify = "empty"
                }
            }
            if (validateField(
                    region?.taxNumberControl?.force,
                    binding.taxNumberLabel,
                    binding.taxNumberInput,
                    binding.taxNumberLine,
                    binding.taxNumberTip,
                    isServer,
                    address?.taxNumber
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 0
                }
                if (!isServer) {
                    output.emptyAddress.taxNumber = "empty"
                }
            }
            if (validateField(
                    region?.phoneControl?.force,
                    binding.phoneLabel,
                    binding.phoneInput,
                    binding.phoneLine,
                    binding.phoneTip,
                    isServer,
                    address?.phone
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 0
                }
                if (!isServer) {
                    output.emptyAddress.phone = "empty"
                }
            }
        }
    }

    // ==================== 补充信息 Holder ====================

    inner class AdditionalInfoHolder(parent: ViewGroup) : FormSectionHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_address_v3_addition_info, parent, false)
    ) {
        /**
         * View binding for the supplementary section, including the address-type buttons and the
         * default switch.
         */
        val binding: ItemAddAddressV3AdditionInfoBinding = ItemAddAddressV3AdditionInfoBinding.bind(itemView)

        init {
            setupListeners()
        }

        override fun setupListeners() {

            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.addressDetailControl },
                binding.addressDetailLabel, binding.addressDetailInput, binding.addressDetailLine, binding.addressDetailTip, binding.addressDetailClear
            )
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.landmarkControl },
                binding.landmarkLabel, binding.landmarkInput, binding.landmarkLine, binding.landmarkTip, binding.landmarkClear
            )
            bindInputField(
                { this@AddressFormAdapter.viewModel.selectedControlSet?.alternatePhoneControl },
                binding.alternatePhoneLabel, binding.alternatePhoneInput, binding.alternatePhoneLine, binding.alternatePhoneTip, binding.alternatePhoneClear
            )

            // Tapping Home toggles the type. An empty type becomes "home", "home" becomes null,
            // and any other value such as "bussiness" becomes "home". The selection is then
            // repainted.
            binding.addressTypeHome
                .setOnClickListener { v: View? ->
                    val currentAddress = this@AddressFormAdapter.viewModel.currentAddress
                    if (currentAddress != null) {
                        val addressType = this@AddressFormAdapter.viewModel.currentAddress?.addressType
                        currentAddress.addressType =
                            if (TextUtils.isEmpty(addressType)) "home" else (if (this@AddressFormAdapter.viewModel.currentAddress?.addressType == "home") null else "home")
                    }
                    updateAddressTypeSelection()
                }

            // Same toggle for business. The literal "bussiness" must match the one compared in
            // updateAddressTypeSelection.
            binding.addressTypeBusiness
                .setOnClickListener { v: View? ->
                    val currentAddress = this@AddressFormAdapter.viewModel.currentAddress
                    if (currentAddress != null) {
                        val addressType = this@AddressFormAdapter.viewModel.currentAddress?.addressType
                        currentAddress.addressType =
                            if (TextUtils.isEmpty(addressType)) "bussiness" else (if (this@AddressFormAdapter.viewModel.currentAddress?.addressType == "bussiness") null else "bussiness")
                    }
                    updateAddressTypeSelection()
                }

            // The default flag is written to currentAddress on every checked change, so saveFields
            // has nothing to copy for it.
            binding.defaultSwitch
                .setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                    val currentAddress = this@AddressFormAdapter.viewModel.currentAddress
                    currentAddress?.currentDefault = isChecked
                }
        }

        /**
         * Applies the control set to the three supplementary inputs. Each trailing block clears
         * its model field and input when updateLayoutVisibility runs it.
         */
        override fun bindControls() {
            val region = this@AddressFormAdapter.viewModel.selectedControlSet
            bindSelectControl(
                region?.addressDetailControl,
                binding.addressDetailLabel, binding.addressDetailLine, binding.addressDetailTip, binding.addressDetailInput
            )
            bindSelectControl(
                region?.landmarkControl,
                binding.landmarkLabel, binding.landmarkLine, binding.landmarkTip, binding.landmarkInput
            )
            bindSelectControl(
                region?.alternatePhoneControl,
                binding.alternatePhoneLabel, binding.alternatePhoneLine, binding.alternatePhoneTip, binding.alternatePhoneInput
            )

            updateLayoutVisibility(
                region?.addressDetailControl,
                binding.addressDetailLayout, null
            ) {
                this@AddressFormAdapter.viewModel.currentAddress?.address2 = null
                binding.addressDetailInput.setText("")
            }
            updateLayoutVisibility(
                region?.landmarkControl,
                binding.landmarkLayout, null
            ) {
                this@AddressFormAdapter.viewModel.currentAddress?.landmark = null
                binding.landmarkInput.setText("")
            }
            updateLayoutVisibility(
                region?.alternatePhoneControl,
                binding.alternatePhoneLayout, null
            ) {
                this@AddressFormAdapter.viewModel.currentAddress?.alternatePhone = null
                binding.alternatePhoneInput.setText("")
            }

            // The same '+' normalisation as the phone row, so the alternate phone shows the main
            // calling code. For example, null gives "+".
            val callingCode: String? = "+" + this@AddressFormAdapter.viewModel.currentAddress
                ?.callingCode
                ?.replace("+", "").orEmpty()

            binding.alternatePhoneCode.setText(callingCode)
        }

        /**
         * updateAddressTypeSelection runs even when currentAddress is null, in which case it
         * returns early and leaves the buttons as they are.
         */
        override fun bindFields() {
            val currentAddress = this@AddressFormAdapter.viewModel.currentAddress
            if (currentAddress != null) {

                binding.addressDetailInput.setText(currentAddress.address2)

                binding.landmarkInput.setText(currentAddress.landmark)

                binding.alternatePhoneInput.setText(currentAddress.alternatePhone)
            }

            updateAddressTypeSelection()
        }

        /**
         * Stores trimmed supplementary inputs, with "" for blanks. addressType and currentDefault
         * are already written by their click listeners.
         */
        override fun saveFields() {
            this@AddressFormAdapter.viewModel.currentAddress?.address2 =
                binding.addressDetailInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.landmark =
                binding.landmarkInput.text.toString().trim()
            this@AddressFormAdapter.viewModel.currentAddress?.alternatePhone =
                binding.alternatePhoneInput.text.toString().trim()
        }

        /**
         * Failures in this section set scrollIndex to 2 only when neither earlier section has
         * failed.
         */
        override fun validateFields(isServer: Boolean, address: Address?, output: CheckAddressFieldResult) {
            val region = this@AddressFormAdapter.viewModel.selectedControlSet

            if (validateField(
                    region?.addressDetailControl?.force,
                    binding.addressDetailLabel,
                    binding.addressDetailInput,
                    binding.addressDetailLine,
                    binding.addressDetailTip,
                    isServer,
                    address?.address2
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 2
                }
                if (!isServer) {
                    output.emptyAddress.address2 = "empty"
                }
            }
            if (validateField(
                    region?.landmarkControl?.force,
                    binding.landmarkLabel,
                    binding.landmarkInput,
                    binding.landmarkLine,
                    binding.landmarkTip,
                    isServer,
                    address?.landmark
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 2
                }
                if (!isServer) {
                    output.emptyAddress.landmark = "empty"
                }
            }
            if (validateField(
                    region?.alternatePhoneControl?.force,
                    binding.alternatePhoneLabel,
                    binding.alternatePhoneInput,
                    binding.alternatePhoneLine,
                    binding.alternatePhoneTip,
                    isServer,
                    address?.alternatePhone
                )
            ) {
                if (output.scrollIndex < 0) {
                    output.scrollIndex = 2
                }
                if (!isServer) {
                    output.emptyAddress.alternatePhone = "empty"
                }
            }
        }

        /**
         * Only the exact values "home" and "bussiness" select a button, and any other value
         * (including null) deselects both.
         */
        private fun updateAddressTypeSelection() {
            val currentAddress = this@AddressFormAdapter.viewModel.currentAddress ?: return
            val addressType: String? = currentAddress.addressType
            if ("home" == addressType) {
                binding.addressTypeHome.isSelected = true
                binding.addressTypeBusiness.isSelected = false
            } else if ("bussiness" == addressType) {
                binding.addressTypeHome.isSelected = false
                binding.addressTypeBusiness.isSelected = true
            } else {
                binding.addressTypeHome.isSelected = false
                binding.addressTypeBusiness.isSelected = false
            }
        }
    }

    // ==================== 校验方法 ====================

    /**
     * 保存并校验所有字段
     */
    fun saveAndValidate() {
        // Local validation runs first, and fields are saved only when it passes. For example, an
        // empty first name plus an empty street gives scrollIndex 0, so the list scrolls to the
        // first position and logs emptyAddress with firstname and address1 set to "empty". The
        // layout manager must be a LinearLayoutManager, otherwise the cast throws.
        val result = validateAllFields(false,null)
        if (result.scrollIndex >= 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(result.scrollIndex, 0)
            activity.addTraceEvent(
                "event_edit_address_error",
                Gson().toJson(result.emptyAddress)
            )
        } else {
            saveAllFields()
            callback.onAddressEdited()
        }
    }

    /**
     * 展示服务端返回的错误
     */
    fun showServerError(address: Address) {
        // Server errors are checked against the returned address. The list scrolls only if some
        // row fails, but the whole address is always logged.
        val result = validateAllFields(true, address)
        if (result.scrollIndex >= 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(result.scrollIndex, 0)
        }
        activity.addTraceEvent("event_edit_address_error", Gson().toJson(address))
    }

    /**
     * 保存所有输入
     */
    fun saveInputs() {
        // Saves without validating, so invalid or blank input is stored as typed (trimmed).
        saveAllFields()
    }

    /**
     * 刷新控件并回显地址信息
     */
    fun reloadHolders() {
        // Controls are bound before fields, so bindFields sees the current required flags and
        // visibility. Only the address section's values are written back.
        bindAllControls()
        addressHolder?.bindFields()
    }

    /**
     * 旧法国地址先清空行政区划，再刷新控件并回显
     */
    fun onCountryChanged() {
        // For an old-style French address, every region level and the zipcode are set to "". The
        // next bindControls then sees an empty state, shows the combined region row and hides the
        // state, city and district rows.
        val currentAddress = viewModel.currentAddress
        if (currentAddress != null) {
            if (currentAddress.franceAddrCheckOld) {
                currentAddress.state = ""
                currentAddress.stateId = ""
                currentAddress.city = ""
                currentAddress.cityId = ""
                currentAddress.district = ""
                currentAddress.districtId = ""
                currentAddress.zipcode = ""
            }
            // After the reset above the district is "", so the flag is left as it was. It is only
            // turned on when a district survives.
            if (!TextUtils.isEmpty(currentAddress.district)) {
                viewModel.isDistrictRequired = true
            }
            bindAllControls()
            addressHolder?.bindFields()
            personHolder?.bindFields()
            additionHolder?.bindFields()
        }
    }

    /**
     * 地址数据回显
     */
    fun onAddressChanged() {
        // Same sequence as onCountryChanged without the reset: controls first, then every
        // section's values.
        val currentAddress = viewModel.currentAddress
        if (currentAddress != null) {
            if (!TextUtils.isEmpty(currentAddress.district)) {
                viewModel.isDistrictRequired = true
            }
            bindAllControls()
            addressHolder?.bindFields()
            personHolder?.bindFields()
            additionHolder?.bindFields()
        }
    }

    /**
     * 刷新邮编字段
     */
    fun refreshZipcodeField() {
        // Does nothing until the address holder exists.
        addressHolder?.refreshZipcode()
    }

    /**
     * 展示地址匹配失败的提示
     */
    fun showMatchFailTips() {
        // Rebinds the controls and address values first, so the match-fail tips are painted over a
        // fresh state rather than stale errors.
        bindAllControls()
        addressHolder?.bindFields()
        addressHolder?.showMatchFailTips(viewModel.currentAddress?.matchFailTips)
    }

    /**
     * 刷新控件并回显地址信息
     *
     */
    fun rebindHolders() {
        // Same steps as reloadHolders: controls first, then the address section's values.
        bindAllControls()
        addressHolder?.bindFields()
    }

    /**
     * 确保地址信息holder已创建
     */
    fun ensureAddressHolder() {
        // Builds the holder ahead of RecyclerView, using recyclerView only as the inflation parent
        // (not attached). onCreateViewHolder later returns this same instance.
        if (addressHolder != null) {
            return
        }
        addressHolder = AddressHolder(recyclerView)
    }

    /**
     * 确保个人信息holder已创建
     */
    fun ensurePersonHolder() {
        if (personHolder != null) {
            return
        }
        personHolder = PersonInfoHolder(recyclerView)
    }

    /**
     * 确保补充信息holder已创建
     */
    fun ensureAdditionHolder() {
        if (additionHolder != null) {
            return
        }
        additionHolder = AdditionalInfoHolder(recyclerView)
    }

    /**
     * Calls each holder's bindControls in order, skipping holders that have not been created.
     */
    private fun bindAllControls() {
        addressHolder?.bindControls()
        personHolder?.bindControls()
        additionHolder?.bindControls()
    }

    /**
     * Saves each created holder in turn. Missing holders are skipped, so their fields keep their
     * old values.
     */
    private fun saveAllFields() {
        addressHolder?.saveFields()
        personHolder?.saveFields()
        additionHolder?.saveFields()
    }

    /**
     * A fresh result starts with scrollIndex below 0, since the holders treat any negative value
     * as unset. Sections are checked in the order person (0), address (1), addition (2), and each
     * sets scrollIndex only while it is negative, so the lowest failing position is the one
     * scrolled to.
     */
    private fun validateAllFields(isServer: Boolean, address: Address?): CheckAddressFieldResult {
        val result = CheckAddressFieldResult()
        personHolder?.validateFields(isServer, address, result)
        addressHolder?.validateFields(isServer, address, result)
        additionHolder?.validateFields( isServer, address, result)
        return result
    }

    /**
     * Outgoing events. openRegionPicker receives "country", "state", "city" or "district" from the
     * row listeners.
     */
    interface AddressFormCallback {
        fun onAddressEdited()
        fun onZipcodeFocused()
        fun onStreetFocused()
        fun openRegionPicker(level: String)
        fun openCallingCodePicker()
    }

    /**
     * These values must match the viewType of the entries in viewModel.items for
     * onCreateViewHolder to accept them.
     */
    companion object {
        // 三种类型
        const val TYPE_ADDRESS = 1
        const val TYPE_PERSON = 2
        const val TYPE_ADDITION = 3
    }
}
