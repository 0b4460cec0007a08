/*
 * Runs a two-section address form inside a RecyclerView. One section holds the person's name,
 * email, ID, tax number and phone; the other holds region, street and zip code, and each section
 * is kept as a single cached view holder. The view model supplies the item list, the selected
 * control set that decides which fields show and which are required, and currentAddress. The
 * holders fill their views from currentAddress in bindAddress and write trimmed view text back in
 * saveAddress. The adapter always calls updateUi before bindAddress, and validation runs the
 * person holder, then the address holder, into one shared CheckAddressFieldResult whose
 * scrollIndex picks the section to scroll to.
 */
package com.fd.mod.address.type4

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import com.fd.lib.emailsuffix.attachEmailSuffixHint
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.MatchFailTips
import com.google.gson.Gson
import unnamed.AddressErrorDialogHelper
import unnamed.AbstractBinding as AddressFragmentBinding
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CheckAddressFieldResult
import unnamed.ColorResolver
import unnamed.IllegalArgs
import unnamed.ItemAddAddressV3PersonInfoBinding
import unnamed.ItemAddressType4AddressInfoBinding
import unnamed.KeyboardUtils2
import unnamed.bindInputField
import unnamed.bindSelectControl
import unnamed.bindTextField
import unnamed.setOnThrottledClickListener
import unnamed.setSearchHint
import unnamed.showInputTip
import unnamed.updateLayoutVisibility
import unnamed.validateAddressLevelsAlt
import unnamed.validateField

/**
 * 地址表单的RecyclerView适配器
 * 
 * 负责管理地址表单的展示和交互
 */
class AddressFormAdapter(
    val activity: FordealBaseActivity,
    val fragment: BaseFragment,
    val fragmentBinding: AddressFragmentBinding,
    val recyclerView: RecyclerView, // 用于滚动定位
    val viewModel: AddAddressViewModel,
    val callback: AddressActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type values read from viewModel.items: onCreateViewHolder maps 1 to the address section
     * and 2 to the person section, and passes any other value to IllegalArgs.throwIllegal.
     */
    companion object {
        const val TYPE_ADDRESS_INFO = 1
        const val TYPE_PERSON_INFO = 2

    }

    /**
     * 回调接口
     */
    interface AddressActionListener {
        /**
         * level names the region level whose picker should open; the address holder passes
         * "state", "city" or "district".
         */
        fun onRegionClicked(level: String)
        /**
         * Fired from the expand control after the keyboard is hidden and street focus is cleared.
         */
        fun onManualEntry()
        fun onAddressFocused() // 地址 EditText 获得焦点或内容变化时调用
        fun onZipcodeChanged() // 邮编获得焦点或内容变化时调用
        fun onPersonFieldClicked() // PersonInfo 中的字段被点击时调用
        /**
         * Called by validateAddressInfo only after every check passed and both holders have
         * written their views into currentAddress.
         */
        fun onSubmit()
    }

    /**
     * Cached holder instances. onCreateViewHolder and the ensure methods create each one at most
     * once and then reuse it, and every public operation reaches the views through these fields,
     * skipping the call while a field is null.
     */
    var addressInfoHolder: AddressInfoViewHolder? = null
    var personInfoHolder: PersonInfoViewHolder? = null

    /**
     * Item count and view types come straight from viewModel.items, so the view model owns the
     * shape of the list.
     */
    override fun getItemCount(): Int = viewModel.items.size

    override fun getItemViewType(position: Int): Int = viewModel.items[position].viewType

    /**
     * Returns the cached holder when one exists. A holder built earlier by ensureAddressInfoHolder
     * or ensurePersonInfoHolder, with its listeners and manualInput state, is therefore the one
     * placed in the list.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADDRESS_INFO -> {
                addressInfoHolder ?: AddressInfoViewHolder(parent).also { addressInfoHolder = it }
            }

            TYPE_PERSON_INFO -> {
                personInfoHolder ?: PersonInfoViewHolder(parent).also { personInfoHolder = it }
            }

            else -> IllegalArgs.throwIllegal()
        }
    }

    /**
     * Left empty because the cached holders are filled by explicit calls such as bindAddress and
     * refreshViews, not per position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    // =========================================================================
    // Public Operations
    // =========================================================================

    fun validateAddressInfo() {
        // Runs before validation: while the manual-entry link is still showing, this selects the
        // expand control and shows its hint.
        addressInfoHolder?.toggleSection()
        // isScroll false with no address means no server error text is saved, and each failed
        // field is marked "empty" in result.emptyAddress for the trace event.
        val result = validateAll(false, null)
        // A negative scrollIndex means no failure. Person checks set 0, address checks set 1, and
        // neither overwrites a non-negative value. For example, an empty required last name plus
        // an empty street gives 0, while an empty street alone gives 1.
        if (result.scrollIndex >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                result.scrollIndex, 0
            )
            // Only the failed-field markers in emptyAddress are logged here, not the values the
            // user typed.
            activity.addTraceEvent(
                "event_edit_address_error",
                Gson().toJson(result.emptyAddress)
            )
        } else {
            // The form is saved only when no field failed. The trimmed text is written into
            // currentAddress before onSubmit reads it.
            addressInfoHolder?.saveAddress()
            personInfoHolder?.saveAddress()
            callback.onSubmit()
        }
    }

    /**
     * Shows errors for a given address, using that address's field values as error texts, and
     * scrolls to the first failed section. The trace event below is sent even when no field
     * failed.
     */
    fun scrollToError(address: Address) {
        // With isScroll true, validateField gets saveError true and the matching text from
        // address, and emptyAddress is left unfilled.
        val result = validateAll(true, address)
        if (result.scrollIndex >= 0) {
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                result.scrollIndex, 0
            )
        }
        activity.addTraceEvent(
            "event_edit_address_error",
            Gson().toJson(address)
        )
    }

    /**
     * Writes view text into currentAddress without validating. The order of the two holders does
     * not matter because they write disjoint fields: person data versus address1 and zipcode.
     */
    fun saveAddress() {
        addressInfoHolder?.saveAddress()
        personInfoHolder?.saveAddress()
    }

    fun bindAddress() {
        // 更新 ViewHolder 状态并绑定地址数据
        updateHoldersUi()
        addressInfoHolder?.bindAddress()
    }

    /**
     * Refreshes only the zip code view from currentAddress.zipcode under the current
     * zipcodeControl.
     */
    fun updateZipcodeField() {
        addressInfoHolder?.updateZipcodeField()
    }


    /**
     * Same steps as bindAddress: controls and visibility first, then the address section's text.
     * The person section's text is not re-filled here.
     */
    fun refreshViews() {
        updateHoldersUi()
        addressInfoHolder?.bindAddress()
    }

    /**
     * The address section updates first; its updateUi also sets isStateRequired and isCityRequired
     * on the view model, which later validation reads.
     */
    private fun updateHoldersUi() {
        addressInfoHolder?.updateUi()
        personInfoHolder?.updateUi()
    }

    /**
     * Builds the holder with the RecyclerView as parent for inflation only, since inflate is
     * called with attachToRoot false. The host can then reach the section before the list lays it
     * out, and onCreateViewHolder later returns this same instance.
     */
    fun ensureAddressInfoHolder() {
        if (addressInfoHolder == null) {
            addressInfoHolder = AddressInfoViewHolder(recyclerView)
        }
    }

    /**
     * Same pattern as ensureAddressInfoHolder, for the person section.
     */
    fun ensurePersonInfoHolder() {
        if (personInfoHolder == null) {
            personInfoHolder = PersonInfoViewHolder(recyclerView)
        }
    }

    private fun validateAll(
        isScroll: Boolean,
        address: Address?,
    ): CheckAddressFieldResult {
        // One result object is shared by both holders, so a failure in the person section fixes
        // scrollIndex at 0 before the address checks run.
        val result = CheckAddressFieldResult()
        personInfoHolder?.validateFields(isScroll, address, result)
        // The address checks still run after a person failure, so errors show in both sections at
        // once.
        addressInfoHolder?.validateFields(isScroll, address, result)
        return result
    }

    /**
     * Prepares the form after currentAddress is set. A non-empty district makes the district
     * required, and an existing street or state turns on manual mode so those fields become
     * visible.
     */
    fun onAddressLoaded() {
        val address = viewModel.currentAddress?.apply {
            if (!TextUtils.isEmpty(this.district)) {
                // Only ever set to true here; an empty district leaves the existing value as it
                // was.
                viewModel.isDistrictRequired = true
            }
            if (!TextUtils.isEmpty(address1) || !TextUtils.isEmpty(state)) {
                // Must run before updateHoldersUi below, because updateUi shows the detail rows
                // only when manualInput is true.
                addressInfoHolder?.enableManualMode()
            }
        }
        // Nothing is re-bound when currentAddress is null.
        if (address != null) {
            // Controls first, then text, so visibility and required flags match the loaded address
            // before values are bound.
            updateHoldersUi()
            addressInfoHolder?.bindAddress()
            // The person section is re-filled here too, unlike in refreshViews.
            personInfoHolder?.bindAddress()
        }
    }

    /**
     * 重置法国地址
     */
    fun resetFranceAddress() {
        // When franceAddrCheckOld is true, the region names, their IDs and the zip code are all
        // emptied. With manual input on, updateUi then shows only the region entry again, because
        // state is empty.
        val address = viewModel.currentAddress?.apply {
            if (this.franceAddrCheckOld) {
                state = ""
                stateId = ""
                city = ""
                cityId = ""
                district = ""
                districtId = ""
                zipcode = ""
            }
            // After a reset the district is empty, so this check applies only when the flag was
            // false. An earlier true value is never cleared.
            if (!TextUtils.isEmpty(this.district)) {
                viewModel.isDistrictRequired = true
            }
        }
        if (address != null) {
            updateHoldersUi()
            addressInfoHolder?.bindAddress()
            personInfoHolder?.bindAddress()
        }
    }


    /**
     * Turns on manual mode so the region, street and zip fields are shown, and re-renders. Only
     * then are the match-failure texts applied, so the refresh does not run after them.
     */
    fun showMatchFailTips() {
        addressInfoHolder?.enableManualMode()
        refreshViews()
        addressInfoHolder?.showMatchFailErrors(viewModel.currentAddress?.matchFailTips)
    }

    // =========================================================================
    // ViewHolders
    // =========================================================================

    abstract class BaseAddressViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bindAddress()
        /**
         * isScroll selects between the submit check (false) and showing errors for a given address
         * (true). Failures are recorded into the shared result.
         */
        abstract fun validateFields(
            isScroll: Boolean,
            address: Address?,
            result: CheckAddressFieldResult
        )
        abstract fun updateUi()
        /**
         * Both holders call this once, from init.
         */
        abstract fun bindListeners()
        /**
         * Copies view text into currentAddress; each holder writes only its own fields.
         */
        abstract fun saveAddress()
    }

    /**
     * Person section: six text inputs for first name, last name, email, ID, tax number and phone,
     * plus a calling code label.
     */
    inner class PersonInfoViewHolder(parent: ViewGroup) : BaseAddressViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_add_address_v3_person_info, parent, false)
    ) {
        val binding = ItemAddAddressV3PersonInfoBinding.bind(this.itemView)

        init {
            // Listeners are installed once per holder, at construction, before any data is bound.
            bindListeners()
        }

        /**
         * Each bindInputField gets a lambda instead of a control, so the control can be read from
         * whichever control set is selected when the lambda is called. Only the phone field also
         * passes onTextEdited, which increments viewModel.fenceIndex on each edit.
         */
        override fun bindListeners() {
            // 姓名
            bindInputField(
                getControl = { viewModel.selectedControlSet?.firstnameControl },
                titleView = binding.tvFirstnameTitle,
                editText = binding.etFirstname,
                underlineView = binding.firstnameBox,
                errorView = binding.tvFirstnameError,
                clearLayout = binding.ivFirstnameClear
            )
            // 姓氏
            bindInputField(
                getControl = { viewModel.selectedControlSet?.lastnameControl },
                titleView = binding.tvLastnameTitle,
                editText = binding.etLastname,
                underlineView = binding.lastnameBox,
                errorView = binding.tvLastnameError,
                clearLayout = binding.ivLastnameClear
            )
            // 邮箱
            bindInputField(
                getControl = { viewModel.selectedControlSet?.emailControl },
                titleView = binding.tvEmailTitle,
                editText = binding.etEmail,
                underlineView = binding.emailBox,
                errorView = binding.tvEmailError,
                clearLayout = binding.ivEmailClear
            )
            // ID
            bindInputField(
                getControl = { viewModel.selectedControlSet?.identifyControl },
                titleView = binding.tvIdentifyTitle,
                editText = binding.etIdentify,
                underlineView = binding.identifyBox,
                errorView = binding.tvIdentifyError,
                clearLayout = binding.ivIdentifyClear
            )
            // TAX
            bindInputField(
                getControl = { viewModel.selectedControlSet?.taxNumberControl },
                titleView = binding.tvTaxNumberTitle,
                editText = binding.etTaxNumber,
                underlineView = binding.taxNumberBox,
                errorView = binding.tvTaxNumberError,
                clearLayout = binding.ivTaxNumberClear
            )
            // 电话
            bindInputField(
                getControl = { viewModel.selectedControlSet?.phoneControl },
                titleView = binding.tvPhoneTitle,
                editText = binding.etPhone,
                underlineView = binding.phoneBox,
                errorView = binding.tvPhoneError,
                clearLayout = binding.ivPhoneClear,
                onTextEdited = {
                    viewModel.fenceIndex++
                }
            )

            // Tapping empty space in the section hides the soft keyboard.
            binding.root.setOnClickListener { KeyboardUtils2.hideSoftInput(it) }

            // The ID title is the only title in this section with a click handler; it reports
            // through onPersonFieldClicked.
            binding.tvIdentifyTitle.setOnClickListener {
                callback.onPersonFieldClicked()
            }
        }

        /**
         * Shows the AddressErrorDialogHelper obtained from BridgeRegistry on the fragment's child
         * fragment manager, passing the current address's callingCodeRegion, which may be null.
         */
        fun openCallingCodePicker(adapter: AddressFormAdapter, view: View) {
            BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).show(
                adapter.fragment.childFragmentManager,
                adapter.viewModel.currentAddress?.callingCodeRegion
            )
        }

        /**
         * Applies the selected control set to each field; a null control set still goes through
         * every call, with null controls. The calling code label strips every "+" and adds one in
         * front, so "+86" and "86" both show "+86", and a missing code shows just "+".
         */
        override fun updateUi() {
            val controlSet = viewModel.selectedControlSet
            // 姓名
            bindSelectControl(
                control = controlSet?.firstnameControl,
                title = binding.tvFirstnameTitle,
                underline = binding.firstnameBox,
                error = binding.tvFirstnameError,
                editView = binding.etFirstname
            )
            // 姓氏
            bindSelectControl(
                control = controlSet?.lastnameControl,
                title = binding.tvLastnameTitle,
                underline = binding.lastnameBox,
                error = binding.tvLastnameError,
                editView = binding.etLastname
            )

            // 邮箱
            bindSelectControl(
                control = controlSet?.emailControl,
                title = binding.tvEmailTitle,
                underline = binding.emailBox,
                error = binding.tvEmailError,
                editView = binding.etEmail
            )
            // ID
            bindSelectControl(
                control = controlSet?.identifyControl,
                title = binding.tvIdentifyTitle,
                underline = binding.identifyBox,
                error = binding.tvIdentifyError,
                editView = binding.etIdentify
            )

            bindSelectControl(
                control = controlSet?.taxNumberControl,
                title = binding.tvTaxNumberTitle,
                underline = binding.taxNumberBox,
                error = binding.tvTaxNumberError,
                editView = binding.etTaxNumber
            )

            // 区号，取自当前地址的 callingCode
            binding.tvCallingCode.text = "+" + viewModel.currentAddress?.callingCode?.replace("+", "").orEmpty()

            // 电话号码
            bindSelectControl(
                control = controlSet?.phoneControl,
                title = binding.tvPhoneTitle,
                underline = binding.phoneBox,
                error = binding.tvPhoneError,
                editView = binding.etPhone
            )
            // 根据 firstnameControl 控制显示
            updateLayoutVisibility(
                controlSet?.firstnameControl,
                binding.layoutFirstname,
            )

            // 根据 lastnameControl 控制显示
            updateLayoutVisibility(
                controlSet?.lastnameControl,
                binding.layoutLastname,
            ) {
                // The field is emptied as well as the model value, because saveAddress copies the
                // field text back into currentAddress.
                viewModel.currentAddress?.lastname = null
                binding.etLastname.setText("")
            }

            // 根据 emailControl 控制显示
            updateLayoutVisibility(
                controlSet?.emailControl,
                binding.layoutEmail,
            ) {
                // Same clearing for email, and below for ID and tax number. The first name and
                // phone rows pass no clearing lambda.
                viewModel.currentAddress?.email = null
                binding.etEmail.setText("")
            }

            updateLayoutVisibility(
                controlSet?.identifyControl,
                binding.layoutIdentify,
            ) {
                viewModel.currentAddress?.identify = null
                binding.etIdentify.setText("")
            }

            updateLayoutVisibility(
                controlSet?.taxNumberControl,
                binding.layoutTaxNumber,
            ) {
                viewModel.currentAddress?.taxNumber = null
                binding.etTaxNumber.setText("")
            }

            updateLayoutVisibility(
                controlSet?.phoneControl,
                binding.layoutPhone,
            )
            // The email suffix hint is attached only when a region is selected, and again on every
            // updateUi call.
            viewModel.selectedRegion?.let { region ->
                // 初始化邮箱输入框
                binding.etEmail.attachEmailSuffixHint(
                    region,
                    activity,
                    "address",
                    fragment
                )
            }
        }

        override fun bindAddress() {
            // Nothing is filled when currentAddress is null.
            viewModel.currentAddress?.run {
                binding.etFirstname.setText(this.firstname)
                binding.etLastname.setText(this.lastname)
                binding.etEmail.setText(this.email)
                binding.etIdentify.setText(this.identify)
                binding.etTaxNumber.setText(this.taxNumber)
                binding.etPhone.setText(this.phone)
            }
        }

        /**
         * Every value is trimmed, and an empty field is stored as an empty string, not null.
         * Nothing is written when currentAddress is null.
         */
        override fun saveAddress() {
            viewModel.currentAddress?.firstname = binding.etFirstname.text.toString().trim()
            viewModel.currentAddress?.lastname = binding.etLastname.text.toString().trim()
            viewModel.currentAddress?.email = binding.etEmail.text.toString().trim()
            viewModel.currentAddress?.identify = binding.etIdentify.text.toString().trim()
            viewModel.currentAddress?.taxNumber = binding.etTaxNumber.text.toString().trim()
            viewModel.currentAddress?.phone = binding.etPhone.text.toString().trim()
        }

        /**
         * All six fields are checked even after one fails, so every error shows at once. Any
         * failure here sets scroll index 0, the person section's position.
         */
        override fun validateFields(
            isScroll: Boolean,
            address: Address?,
            result: CheckAddressFieldResult
        ) {
            val controlSet = viewModel.selectedControlSet

            if (validateField(
                    force = controlSet?.firstnameControl?.force,
                    title = binding.tvFirstnameTitle,
                    content = binding.etFirstname,
                    underline = binding.firstnameBox,
                    error = binding.tvFirstnameError,
                    saveError = isScroll,
                    errorText = address?.firstname
                )
            ) {
                // Keeps an index already set by an earlier failure.
                if (result.scrollIndex < 0) result.scrollIndex = 0
                if (!isScroll) {
                    // The marker is recorded only on the submit path; the error-display path
                    // leaves emptyAddress untouched.
                    result.emptyAddress.firstname = "empty"
                }
            }

            if (validateField(
                    force = controlSet?.lastnameControl?.force,
                    title = binding.tvLastnameTitle,
                    content = binding.etLastname,
                    underline = binding.lastnameBox,
                    error = binding.tvLastnameError,
                    saveError = isScroll,
                    errorText = address?.lastname
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 0
                if (!isScroll) {
                    result.emptyAddress.lastname = "empty"
                }
            }

            if (validateField(
                    force = controlSet?.emailControl?.force,
                    title = binding.tvEmailTitle,
                    content = binding.etEmail,
                    underline = binding.emailBox,
                    error = binding.tvEmailError,
                    saveError = isScroll,
                    errorText = address?.email
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 0
                if (!isScroll) {
                    result.emptyAddress.email = "empty"
                }
            }

            if (validateField(
                    force = controlSet?.identifyControl?.force,
                    title = binding.tvIdentifyTitle,
                    content = binding.etIdentify,
                    underline = binding.identifyBox,
                    error = binding.tvIdentifyError,
                    saveError = isScroll,
                    errorText = address?.identify
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 0
                if (!isScroll) {
                    result.emptyAddress.identify = "empty"
                }
            }

            if (validateField(
                    force = controlSet?.taxNumberControl?.force,
                    title = binding.tvTaxNumberTitle,
                    content = binding.etTaxNumber,
                    underline = binding.taxNumberBox,
                    error = binding.tvTaxNumberError,
                    saveError = isScroll,
                    errorText = address?.taxNumber
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 0
                if (!isScroll) {
                    result.emptyAddress.taxNumber = "empty"
                }
            }



            if (validateField(
                    force = controlSet?.phoneControl?.force,
                    title = binding.tvPhoneTitle,
                    content = binding.etPhone,
                    underline = binding.phoneBox,
                    error = binding.tvPhoneError,
                    saveError = isScroll,
                    errorText = address?.phone
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 0
                if (!isScroll) {
                    result.emptyAddress.phone = "empty"
                }
            }
        }
    }

    /**
     * 地址输入信息ViewHolder
     */
    inner class AddressInfoViewHolder(parent: ViewGroup) : BaseAddressViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_address_type4_address_info, parent, false)
    ) {
        /**
         * View binding for this section's layout; the country label is the only view here written
         * through fragmentBinding instead.
         */
        val binding = ItemAddressType4AddressInfoBinding.bind(this.itemView)

        /**
         * Decides whether the region, street and zip code rows are shown. It starts false, is set
         * true only by enableManualMode, and no code here resets it.
         */
        var manualInput = false

        init {
            bindListeners()
        }

        /**
         * 显示匹配失败提示
         */
        fun showMatchFailErrors(match: MatchFailTips?) {
            // Each check saves its error (saveError true) with the server's text from match. A
            // null match leaves errorText null for every check.
            val controlSet = viewModel.selectedControlSet
            validateField(
                force = viewModel.isStateRequired,
                title = binding.tvStateTitle,
                content = binding.tvState,
                underline = binding.stateBox,
                error = binding.tvStateError,
                saveError = true,
                errorText = match?.state
            )

            validateField(
                force = viewModel.isCityRequired,
                title = binding.tvCityTitle,
                content = binding.tvCity,
                underline = binding.cityBox,
                error = binding.tvCityError,
                saveError = true,
                errorText = match?.city
            )
            validateField(
                force = viewModel.isDistrictRequired,
                title = binding.tvDistrictTitle,
                content = binding.tvDistrict,
                underline = binding.districtBox,
                error = binding.tvDistrictError,
                saveError = true,
                errorText = match?.district
            )
            // Whether the zip code is required comes from its control. The three region levels use
            // the view model's flags, set in updateUi and bindAddress.
            validateField(
                force = controlSet?.zipcodeControl?.force,
                title = binding.tvZipcodeTitle,
                content = binding.etZipcode,
                underline = binding.zipcodeBox,
                error = binding.tvZipcodeError,
                saveError = true,
                errorText = match?.zipcode
            )

            // 省州匹配失败时标记地区选择
            match?.state?.let { stateError ->
                if (stateError.isNotEmpty()) {
                    // A state mismatch is also shown on the region entry, which is the only region
                    // row visible while no state is chosen.
                    validateField(
                        force = true,
                        title = binding.tvRegionTitle,
                        content = binding.tvState,
                        underline = binding.regionBox,
                        error = binding.tvRegionError,
                        saveError = true,
                        errorText = match?.state
                    )
                }
            }

        }

        /**
         * 启用手动输入模式时调用
         */
        fun enableManualMode() {
            // Hiding the link also makes toggleSection take its else branch from now on.
            binding.tvManualEntry.visibility = View.GONE
            manualInput = true
            hideExpandHint()
        }

        /**
         * 隐藏展开提示布局（layoutExpand 和 expandHint）
         */
        fun hideExpandHint() {
            binding.layoutExpand.isSelected = false
            binding.expandHint.visibility = View.GONE
        }

        /**
         * 激活街道输入框
         */
        fun activateStreetBox() {
            binding.streetBox.isActivated = true
        }


        /**
         * 取消激活街道输入框
         */
        fun deactivateStreetBox() {
            // Also restores the street input tip from streetControl, undoing any error look left
            // on the underline.
            binding.streetBox.isActivated = false
            showInputTip(
                control = viewModel.selectedControlSet?.streetControl,
                title = binding.tvStreetTitle,
                underline = binding.streetBox,
                error = binding.tvStreetError
            )
        }

        /**
         * Attached only once the street field gains focus, is clicked, or its clear button is
         * tapped, so text set by bindAddress before then does not reach it.
         */
        private val addressWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts every text change, including ones made by setText while the field is not
                // focused.
                viewModel.currentPosition++
            }
            override fun afterTextChanged(s: Editable?) {
                // Only edits made while the field is focused are copied into address1 and
                // reported. Text set while unfocused changes only the tip and the clear button.
                if (binding.etStreet.hasFocus()) {
                    val address = viewModel.currentAddress
                    address?.address1 = binding.etStreet.text.toString().trim()
                    callback.onAddressFocused()
                }
                // Recomputes the street tip on every change, so an error shown by validation is
                // replaced as soon as the text changes.
                showInputTip(
                    control = viewModel.selectedControlSet?.streetControl,
                    title = binding.tvStreetTitle,
                    underline = binding.streetBox,
                    error = binding.tvStreetError
                )

                // The clear button shows only when the field has text and focus; for example,
                // clearing the text hides it even while the field stays focused.
                if (TextUtils.isEmpty(s) || !binding.etStreet.hasFocus()) {
                    binding.streetClear.visibility = View.GONE
                } else {
                    binding.streetClear.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Zip code counterpart of addressWatcher, without the change counter.
         */
        private val zipcodeWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Focused edits update currentAddress.zipcode immediately and call
                // onZipcodeChanged; unfocused setText calls do neither.
                if (binding.etZipcode.hasFocus()) {
                    viewModel.currentAddress?.zipcode = binding.etZipcode.text.toString().trim()
                    callback.onZipcodeChanged()
                }
                showInputTip(
                    control = viewModel.selectedControlSet?.zipcodeControl,
                    title = binding.tvZipcodeTitle,
                    underline = binding.zipcodeBox,
                    error = binding.tvZipcodeError
                )
                if (TextUtils.isEmpty(s) || !binding.etZipcode.hasFocus()) {
                    binding.zipcodeClear.visibility = View.GONE
                } else {
                    binding.zipcodeClear.visibility = View.VISIBLE
                }
            }
        }

        /**
         * Removing before adding keeps a single watcher registration, since this runs on every
         * focus gain and every click on the field.
         */
        private fun updateStreetFocus(hasFocus: Boolean) {
            if (hasFocus) {
                binding.etStreet.removeTextChangedListener(addressWatcher)
                binding.etStreet.addTextChangedListener(addressWatcher)
                // Focus alone reports to the host, before any text changes.
                callback.onAddressFocused()
                if (!TextUtils.isEmpty(binding.etStreet.text)) {
                    binding.streetClear.visibility = View.VISIBLE
                }
            } else {
                // Losing focus only hides the clear button; the watcher stays attached.
                binding.streetClear.visibility = View.GONE
            }
        }

        // 邮编焦点处理
        fun updateZipcodeFocus(hasFocus: Boolean) {
            if (hasFocus) {
                binding.etZipcode.removeTextChangedListener(zipcodeWatcher)
                binding.etZipcode.addTextChangedListener(zipcodeWatcher)
                // Focus alone reports to the host, as for the street field.
                callback.onZipcodeChanged()
                if (!TextUtils.isEmpty(binding.etZipcode.text)) {
                    binding.zipcodeClear.visibility = View.VISIBLE
                }
            } else {
                binding.zipcodeClear.visibility = View.GONE
            }
        }

        /**
         * Wires clicks, focus handling and watchers once per holder. Region pickers are gated by
         * validateAddressLevelsAlt.
         */
        override fun bindListeners() {
            // 处理点击事件
            binding.root.setOnClickListener {
                KeyboardUtils2.hideSoftInput(it)
                // Clearing both fields' focus hides their clear buttons through the focus
                // listeners below.
                binding.etStreet.clearFocus()
                binding.etZipcode.clearFocus()
            }

            // 省州选择
            val stateListener = View.OnClickListener {
                // The picker opens only when validateAddressLevelsAlt returns false for the level
                // above it: country for state, state for city, city for district.
                if (!validateAddressLevelsAlt(viewModel, binding, "country")) {
                    callback.onRegionClicked("state")
                }
            }
            // The same handler serves the region entry shown before a state is chosen and the
            // state row shown after.
            binding.layoutRegion.setOnClickListener(stateListener)
            binding.layoutState.setOnClickListener(stateListener)

            // 城市选择
            binding.layoutCity.setOnClickListener {
                if (!validateAddressLevelsAlt(viewModel, binding, "state")) {
                    callback.onRegionClicked("city")
                }
            }

            // 区县选择
            binding.layoutDistrict.setOnClickListener {
                if (!validateAddressLevelsAlt(viewModel, binding, "city")) {
                    callback.onRegionClicked("district")
                }
            }

            binding.etStreet.clearFocus()
            // The watcher is ensured before setText("") so the clear is seen. If the field is
            // focused, address1 becomes "" and onAddressFocused fires.
            binding.streetClear.setOnClickListener {
                binding.etStreet.removeTextChangedListener(addressWatcher)
                binding.etStreet.addTextChangedListener(addressWatcher)
                binding.etStreet.setText("")
            }

            binding.etStreet.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    updateStreetFocus(hasFocus)
                }

            // 点击时强制检查焦点状态（即使点击时焦点已在 EditText 上，监听器不会触发）
            binding.etStreet.setOnClickListener {
                // Covers taps on an already focused field, where the focus listener does not fire.
                updateStreetFocus(binding.etStreet.hasFocus())
            }

            binding.etZipcode.clearFocus()
            binding.zipcodeClear.setOnClickListener {
                binding.etZipcode.removeTextChangedListener(zipcodeWatcher)
                binding.etZipcode.addTextChangedListener(zipcodeWatcher)
                // Same as the street clear: if the field is focused, zipcode becomes "" and
                // onZipcodeChanged fires.
                binding.etZipcode.setText("")
            }

            binding.etZipcode.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    updateZipcodeFocus(hasFocus)
                }

            // 点击时强制检查焦点状态（即使点击时焦点已在 EditText 上，监听器不会触发）
            binding.etZipcode.setOnClickListener {
                updateZipcodeFocus(binding.etZipcode.hasFocus())
            }

            viewModel.setSearchHint(binding.tvSearchHint)

            // Builds the manual-entry link text. The first string is colored gray over its full
            // length; the text appended after it stays outside the span, because
            // SPAN_EXCLUSIVE_EXCLUSIVE does not grow to cover text added at its end.
            val spannableString = SpannableStringBuilder()
            spannableString.clear()
            spannableString.append(fragment.getString(R.string.email_verify_or))
            val fGray = fragment.resources.getColor(R.color.f_gray)
            val color = ForegroundColorSpan(fGray)
            spannableString.setSpan(color, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.append(" " + fragment.getString(R.string.enter_address_manually))
            binding.tvManualEntry.setText(spannableString)
            // Repeat taps within 1000 ms are throttled. The click is recorded in recentKeywords
            // before manual mode is turned on and updateUi reveals the rows.
            binding.tvManualEntry.setOnThrottledClickListener(intervalMillis = 1000) {
                // 记录手动输入按钮被点击
                viewModel.recentKeywords.add("click_manually")
                enableManualMode()
                addressInfoHolder?.updateUi()
            }

            // Hides the keyboard and clears street focus before calling onManualEntry, with the
            // same 1000 ms throttle.
            binding.layoutExpand.setOnThrottledClickListener(intervalMillis = 1000) {
                KeyboardUtils2.hideSoftInput(it)
                binding.etStreet.clearFocus()
                callback.onManualEntry()
            }

            // The search field drops focus as soon as it gets it and hides the keyboard, so it
            // never stays in an editing state.
            binding.etSearch.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    KeyboardUtils2.hideSoftInput(binding.etSearch)
                    binding.etSearch.clearFocus()
                }
            }
        }

        /**
         * Only street and zip code come from the views; state, city and district are not read back
         * here.
         */
        override fun saveAddress() {
            viewModel.currentAddress?.address1 = binding.etStreet.text.toString().trim()
            viewModel.currentAddress?.zipcode = binding.etZipcode.text.toString().trim()
        }

        /**
         * Used when only the zip code changed in the model; the other fields are left as they are.
         */
        fun updateZipcodeField() {
            val controlSet = viewModel.selectedControlSet
            bindTextField(
                control = controlSet?.zipcodeControl,
                text = viewModel.currentAddress?.zipcode,
                title = binding.tvZipcodeTitle,
                field = binding.etZipcode,
                underline = binding.zipcodeBox,
                error = binding.tvZipcodeError
            )
        }

        /**
         * Called before validation. While manual mode is off, the expand control is selected and
         * its hint shown; otherwise both are cleared.
         */
        fun toggleSection() {
            if (binding.tvManualEntry.visibility == View.VISIBLE) {
                binding.layoutExpand.isSelected = true
                binding.expandHint.visibility = View.VISIBLE
            } else {
                binding.layoutExpand.isSelected = false
                binding.expandHint.visibility = View.GONE
            }
        }

        /**
         * Each region level prefers its local name from localDivisions and falls back to the plain
         * name when the local one is null or empty. For example, localState "" with state "X"
         * shows "X".
         */
        override fun bindAddress() {
            val controlSet = viewModel.selectedControlSet
            viewModel.currentAddress?.let { address ->
                if (!TextUtils.isEmpty(address.district)) {
                    // Same rule as onAddressLoaded: a stored district makes the district field
                    // required.
                    viewModel.isDistrictRequired = true
                }
                // 优先使用本地化的行政区划名称
                val country = if (TextUtils.isEmpty(address.localDivisions?.localCountry)) {
                    address.country
                } else {
                    address.localDivisions?.localCountry
                }
                val state = if (TextUtils.isEmpty(address.localDivisions?.localState)) {
                    address.state
                } else {
                    address.localDivisions?.localState
                }
                val city = if (TextUtils.isEmpty(address.localDivisions?.localCity)) {
                    address.city
                } else {
                    address.localDivisions?.localCity
                }
                val district = if (TextUtils.isEmpty(address.localDivisions?.localDistrict)) {
                    address.district
                } else {
                    address.localDivisions?.localDistrict
                }
                // The country is shown through the fragment's binding, outside this section's
                // layout.
                fragmentBinding.tvCountry.setText(country)
                // Street and zip code are bound from the raw address values, with no local-name
                // lookup.
                bindTextField(
                    control = controlSet?.streetControl,
                    text = address.address1,
                    title = binding.tvStreetTitle,
                    field = binding.etStreet,
                    underline = binding.streetBox,
                    error = binding.tvStreetError
                )
                bindTextField(
                    control = controlSet?.zipcodeControl,
                    text = address.zipcode,
                    title = binding.tvZipcodeTitle,
                    field = binding.etZipcode,
                    underline = binding.zipcodeBox,
                    error = binding.tvZipcodeError
                )
                bindTextField(
                    control = controlSet?.stateControl,
                    text = state,
                    title = binding.tvStateTitle,
                    field = binding.tvState,
                    underline = binding.stateBox,
                    error = binding.tvStateError
                )
                bindTextField(
                    control = controlSet?.cityControl,
                    text = city,
                    title = binding.tvCityTitle,
                    field = binding.tvCity,
                    underline = binding.cityBox,
                    error = binding.tvCityError
                )
                bindTextField(
                    control = controlSet?.districtControl,
                    text = district,
                    title = binding.tvDistrictTitle,
                    field = binding.tvDistrict,
                    underline = binding.districtBox,
                    error = binding.tvDistrictError
                )
            }
        }

        /**
         * Sets required flags and field styles from the control set, then decides which rows are
         * visible, based on manualInput and the chosen state and city.
         */
        override fun updateUi() {
            val controlSet = viewModel.selectedControlSet

            // A missing control or force value counts as required; for example, a null
            // stateControl gives isStateRequired true.
            viewModel.isStateRequired = controlSet?.stateControl?.force ?: true
            viewModel.isCityRequired = controlSet?.cityControl?.force ?: true

            // 州
            bindSelectControl(
                control = controlSet?.stateControl,
                title = binding.tvStateTitle,
                underline = binding.stateBox,
                error = binding.tvStateError,
                selectView = binding.tvState,
                arrowView = binding.stateTip
            )

            // 市
            bindSelectControl(
                control = controlSet?.cityControl,
                title = binding.tvCityTitle,
                underline = binding.cityBox,
                error = binding.tvCityError,
                selectView = binding.tvCity,
                arrowView = binding.cityTip
            )

            // 区县
            bindSelectControl(
                control = controlSet?.districtControl,
                title = binding.tvDistrictTitle,
                underline = binding.districtBox,
                error = binding.tvDistrictError,
                selectView = binding.tvDistrict,
                arrowView = binding.districtTip
            )

            // 街道
            bindSelectControl(
                control = controlSet?.streetControl,
                title = binding.tvStreetTitle,
                underline = binding.streetBox,
                error = binding.tvStreetError,
                editView = binding.etStreet
            )
            // 街道输入提示
            if (controlSet?.streetControl?.inputTip?.subtitle.isNullOrEmpty()) {
                binding.tvStreetSubtitle.visibility = View.GONE
            } else {
                // The subtitle shows only when the input tip has non-empty text. "#FF9000" is used
                // both when no color is given and as the parse fallback.
                binding.tvStreetSubtitle.visibility = View.VISIBLE
                binding.tvStreetSubtitle.text = controlSet?.streetControl?.inputTip?.subtitle
                binding.tvStreetSubtitle.setTextColor(ColorResolver.parseColor(
                    controlSet?.streetControl?.inputTip?.subtitleColor ?: "#FF9000",
                    "#FF9000"
                ))
            }

            // showType is overwritten on the shared control object before binding, so any other
            // reader of this control sees "TEXT" afterwards.
            controlSet?.zipcodeControl?.showType = "TEXT"
            // 邮编
            bindSelectControl(
                control = controlSet?.zipcodeControl,
                title = binding.tvZipcodeTitle,
                underline = binding.zipcodeBox,
                error = binding.tvZipcodeError,
                editView = binding.etZipcode
            )

            if (manualInput) {
                val currentAddress = viewModel.currentAddress
                // 未选择省州时只显示地区选择入口
                if (TextUtils.isEmpty(currentAddress?.state)) {
                    // Without a state, only the region entry shows, with its input tip set from a
                    // null control.
                    binding.layoutRegion.visibility = View.VISIBLE
                    showInputTip(
                        control = null,
                        title = binding.tvRegionTitle,
                        underline = binding.regionBox,
                        error = binding.tvRegionError,
                    )
                    binding.layoutState.visibility = View.GONE
                    binding.layoutCity.visibility = View.GONE
                    binding.layoutDistrict.visibility = View.GONE
                } else {
                    // Once a state exists, the region entry gives way to the state, city and
                    // district rows.
                    binding.layoutRegion.visibility = View.GONE

                    // 根据 stateControl 控制显示/隐藏
                    updateLayoutVisibility(
                        controlSet?.stateControl,
                        binding.layoutState,
                    )
                    // 根据 cityControl 控制显示/隐藏
                    updateLayoutVisibility(
                        controlSet?.cityControl,
                        binding.layoutCity,
                    )
                    // The district row needs both a chosen city and isDistrictRequired. For
                    // example, city "X" with isDistrictRequired false hides it, and so does an
                    // empty city.
                    binding.layoutDistrict.visibility = if (
                        viewModel.currentAddress?.city.isNullOrEmpty() ||
                        !viewModel.isDistrictRequired
                    ) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }

                // 根据 streetControl 控制显示/隐藏
                updateLayoutVisibility(
                    controlSet?.streetControl,
                    binding.layoutStreet,
                )

                // 根据 zipcodeControl 控制显示/隐藏
                updateLayoutVisibility(
                    controlSet?.zipcodeControl,
                    binding.layoutZipcode,
                ) {
                    // When this lambda runs, the model and the view are cleared together, so
                    // saveAddress cannot bring the old zip code back.
                    viewModel.currentAddress?.zipcode = null
                    binding.etZipcode.setText("")
                }
            } else {
                // 默认隐藏详细地址字段
                binding.layoutRegion.visibility = View.GONE
                binding.layoutState.visibility = View.GONE
                binding.layoutCity.visibility = View.GONE
                binding.layoutDistrict.visibility = View.GONE
                // Street and zip code are hidden too, so outside manual mode only the search and
                // manual-entry controls remain.
                binding.layoutStreet.visibility = View.GONE
                binding.layoutZipcode.visibility = View.GONE
            }
        }

        /**
         * 验证地址输入信息字段
         * 验证顺序：街道->邮编->地区->州->城市->区县
         */
        override fun validateFields(
            isScroll: Boolean,
            address: Address?,
            result: CheckAddressFieldResult
        ) {
            // Every address check sets scroll index 1, the address section's position, unless a
            // person failure already set 0.
            val controlSet = viewModel.selectedControlSet

            // 验证地址
            val streetControl = controlSet?.streetControl
            if (validateField(
                    force = streetControl?.force,
                    title = binding.tvStreetTitle,
                    content = binding.etStreet,
                    underline = binding.streetBox,
                    error = binding.tvStreetError,
                    saveError = isScroll,
                    errorText = address?.address1
                )
            ) {
                // Keeps an index already set by an earlier failure.
                if (result.scrollIndex < 0) result.scrollIndex = 1
                if (!isScroll) result.emptyAddress.address1 = "empty"
            }

            // 验证邮编
            val zipcodeControl = controlSet?.zipcodeControl
            if (validateField(
                    force = zipcodeControl?.force,
                    title = binding.tvZipcodeTitle,
                    content = binding.etZipcode,
                    underline = binding.zipcodeBox,
                    error = binding.tvZipcodeError,
                    saveError = isScroll,
                    errorText = address?.zipcode
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 1
                if (!isScroll) {
                    result.emptyAddress.zipcode = "empty"
                }
            }
            // The region check always requires a value and reads the state text, but it saves no
            // error text. An empty state therefore fails here even when isStateRequired is false.
            if (validateField(
                    force = true,
                    title = binding.tvRegionTitle,
                    content = binding.tvState,
                    underline = binding.regionBox,
                    error = binding.tvRegionError
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 1
                // Both this check and the state check mark the same state entry, so one empty
                // state yields a single "empty" marker.
                if (!isScroll) result.emptyAddress.state = "empty"
            }
            if (validateField(
                    force = viewModel.isStateRequired,
                    title = binding.tvStateTitle,
                    content = binding.tvState,
                    underline = binding.stateBox,
                    error = binding.tvStateError,
                    saveError = isScroll,
                    errorText = address?.state
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 1
                if (!isScroll) result.emptyAddress.state = "empty"
            }
            if (validateField(
                    force = viewModel.isCityRequired,
                    title = binding.tvCityTitle,
                    content = binding.tvCity,
                    underline = binding.cityBox,
                    error = binding.tvCityError,
                    saveError = isScroll,
                    errorText = address?.city
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 1
                if (!isScroll) result.emptyAddress.city = "empty"
            }
            // The district is checked against isDistrictRequired, which code here sets to true
            // only once a district was stored.
            if (validateField(
                    force = viewModel.isDistrictRequired,
                    title = binding.tvDistrictTitle,
                    content = binding.tvDistrict,
                    underline = binding.districtBox,
                    error = binding.tvDistrictError,
                    saveError = isScroll,
                    errorText = address?.district
                )
            ) {
                if (result.scrollIndex < 0) result.scrollIndex = 1
                if (!isScroll) result.emptyAddress.district = "empty"
            }
        }
    }
}
