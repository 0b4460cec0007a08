/*
 * Drives a three-section address form in a RecyclerView, where each section's holder is created
 * once, cached, and then driven directly by adapter methods rather than by onBindViewHolder. Data
 * flows from viewModel.currentAddress and viewModel.selectedControlSet into the views through
 * refreshControls and then bindData. It flows back into currentAddress through collectInput or the
 * street text watcher. Validation runs the person, address and addition holders in that order
 * against one shared CheckAddressFieldResult, and the first failing section picks the scroll
 * position. Region and zipcode pickers, phone-code picking and final acceptance are handed to
 * AddressCallback.
 */
package com.fd.mod.address.v3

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
import com.fd.mod.address.model.AddressControlItem
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.MatchFailTips
import com.google.gson.Gson
import unnamed.AddressErrorDialogHelper
import unnamed.BaseFragment
import unnamed.CheckAddressFieldResult
import unnamed.IllegalArgs
import unnamed.ItemAddAddressV3AddressInfoBinding2
import unnamed.ItemAddAddressV3AdditionInfoBinding
import unnamed.ItemAddAddressV3PersonInfoBinding
import unnamed.KeyboardUtils2
import unnamed.BridgeRegistry
import unnamed.ViewTypeItem
import unnamed.bindInputField
import unnamed.bindSelectControl
import unnamed.bindTextField
import unnamed.setOnThrottledClickListener
import unnamed.showInputTip
import unnamed.setSearchHint
import unnamed.updateLayoutVisibility
import unnamed.validateAddressLevels
import unnamed.validateField

/**
 * The adapter keeps the RecyclerView itself because it scrolls that list's layout manager after
 * validation, and the ensure methods build holders against it.
 */
class AddressFormAdapter(
    val activity: FordealBaseActivity,
    val fragment: BaseFragment,
    val recyclerView: RecyclerView,
    val viewModel: AddAddressViewModel,
    val callback: AddressCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the values getItemViewType reads from each item's viewType. onCreateViewHolder
     * accepts only these three and hands any other value to IllegalArgs.throwIllegal.
     */
    companion object {
        const val TYPE_ADDRESS = 1
        const val TYPE_PERSON = 2
        const val TYPE_ADDITION = 3
    }

    /**
     * These are the hooks the holders call on user actions. openLevel receives "country", "state",
     * "city" or "district" from the region rows. pickDistrict comes from a zipcode row in "LIST"
     * mode, and onInputFinished from the street action container. pickPhoneCode comes from the
     * person phone prefix. onValidated is called only after submit finds no failing field.
     */
    interface AddressCallback {
        fun openLevel(type: String)
        fun onInputFinished()
        fun pickDistrict()
        fun onValidated()
        fun pickPhoneCode()
    }

    // 缓存顺序绑定的 ViewHolder
    var addressHolder: AddressInfoHolder? = null
    /**
     * These holder references, like addressHolder above, are set by onCreateViewHolder or an
     * ensure method and reused afterwards. Every adapter method acts through them with safe calls,
     * so a section whose holder is still null is skipped by refresh, bind, validate and collect
     * without error.
     */
    var personHolder: PersonInfoHolder? = null
    var additionHolder: AdditionInfoHolder? = null

    /**
     * The item count and the view types both come from viewModel.items. Every element must be a
     * ViewTypeItem, or the cast in getItemViewType throws.
     */
    override fun getItemCount(): Int = viewModel.items.size

    override fun getItemViewType(position: Int): Int {
        return (viewModel.items[position] as ViewTypeItem).viewType
    }

    /**
     * Returns the cached holder for a type when one exists, so RecyclerView gets the same instance
     * each time it asks for that type. The first request builds the holder against parent and
     * stores it. Because each holder calls initListeners from its init block, its listeners are
     * attached only once.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_ADDRESS -> {
                addressHolder ?: AddressInfoHolder(parent).also { addressHolder = it }
            }

            TYPE_PERSON -> {
                personHolder ?: PersonInfoHolder(parent).also { personHolder = it }
            }

            TYPE_ADDITION -> {
                additionHolder ?: AdditionInfoHolder(parent).also { additionHolder = it }
            }

            else -> IllegalArgs.throwIllegal()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 空实现，数据由各 holder 的刷新方法绑定
    }

    /**
     * Runs each existing holder's refreshControls. The address holder's version also writes
     * isStateRequired and isCityRequired on the view model, so it must run before validation reads
     * those flags.
     */
    private fun refreshControls() {
        addressHolder?.refreshControls()
        personHolder?.refreshControls()
        additionHolder?.refreshControls()
    }

    // 外部调用刷新数据，仅在需要时调用
    fun reloadAll() {
        // Controls are refreshed before bindData, so labels, hints and container visibility from
        // the selected control set are in place before values are written. Only the address
        // section is rebound here; the person and addition inputs keep their current text.
        refreshControls()
        addressHolder?.bindData()
    }

    /**
     * Rewrites only the zipcode text from currentAddress through refreshZipcode and leaves every
     * other field untouched. It does nothing if the address holder has not been created.
     */
    fun notifyAddressUpdated() {
        addressHolder?.let {
            it.refreshZipcode()
        }
    }

    /**
     * Follows the same steps as reloadAll: it refreshes the controls of all three sections, then
     * rebinds values for the address section only.
     */
    fun reload() {
        refreshControls()
        addressHolder?.bindData()
    }

    /**
     * Does nothing when currentAddress is null. A non-empty district forces isDistrictRequired to
     * true before the refresh, which keeps the district row visible and validated. This file only
     * ever sets that flag to true. All three sections are then refreshed and rebound from the
     * address.
     */
    fun onAddressChanged() {
        viewModel.currentAddress?.let {
            if (!TextUtils.isEmpty(it.district)) {
                viewModel.isDistrictRequired = true
            }
            refreshControls()
            addressHolder?.bindData()
            personHolder?.bindData()
            additionHolder?.bindData()
        }
    }

    /**
     * When franceAddrCheckOld is set, this clears state, city, district, their ids and the zipcode
     * to empty strings before rebinding, so the region chain must be picked again. After that
     * clearing the district check below finds an empty district and leaves isDistrictRequired as
     * it was. The rest matches onAddressChanged.
     */
    fun resetFranceAddress() {
        viewModel.currentAddress?.let {
            if (it.franceAddrCheckOld) {
                it.state = ""
                it.stateId = ""
                it.city = ""
                it.cityId = ""
                it.district = ""
                it.districtId = ""
                it.zipcode = ""
            }
            if (!TextUtils.isEmpty(it.district)) {
                viewModel.isDistrictRequired = true
            }
            refreshControls()
            addressHolder?.bindData()
            personHolder?.bindData()
            additionHolder?.bindData()
        }
    }

    // 展示地址匹配失败提示
    fun showMatchFailTips() {
        // Rebinds the address section first so the views hold current values. applyMatchFailTips
        // then marks the region and zipcode rows with the tips from currentAddress. A null tips
        // object still runs each check, passing null messages.
        refreshControls()
        addressHolder?.bindData()
        addressHolder?.applyMatchFailTips(viewModel.currentAddress?.matchFailTips)
    }

    /**
     * Validation reads the views, not the model, so it must run before collectInput. With
     * saveError false, each failing field is recorded as "empty" in result.emptyAddress. A
     * scrollIndex of 0 or more means a field failed: the list scrolls there, the empty-field map
     * is logged as JSON, and nothing is collected. Only when scrollIndex is below 0 are all
     * sections copied into currentAddress and onValidated called.
     */
    fun submit() {
        val result = validate(false, null)
        if (result.scrollIndex >= 0) {
            // The cast requires the list to use a LinearLayoutManager; with any other manager,
            // `as` throws a ClassCastException. An offset of 0 puts the failing section's top edge
            // at the top of the list.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(result.scrollIndex, 0)
            activity.addTraceEvent(
                "event_edit_address_error",
                Gson().toJson(result.emptyAddress)
            )
            return
        }
        // Each holder writes its trimmed inputs into currentAddress. A section with no holder
        // leaves its model fields as they were.
        addressHolder?.collectInput()
        personHolder?.collectInput()
        additionHolder?.collectInput()
        callback.onValidated()
    }

    /**
     * Unlike submit, this copies every section into currentAddress without validating and without
     * calling the callback.
     */
    fun collectInput() {
        addressHolder?.collectInput()
        personHolder?.collectInput()
        additionHolder?.collectInput()
    }

    /**
     * The order matters because holders set scrollIndex only while it is below 0, so the first
     * failing section wins. Person fields use 0, address fields 1 and addition fields 2. If both
     * the first name and the street fail, the person section runs first and scrollIndex ends as 0,
     * not 1. With saveError true, each field also receives the matching property of error, and
     * emptyAddress is left unfilled.
     */
    private fun validate(
        saveError: Boolean, error: Address?
    ): CheckAddressFieldResult {
        val result = CheckAddressFieldResult()
        personHolder?.validate(saveError, error, result)
        addressHolder?.validate(saveError, error, result)
        additionHolder?.validate(saveError, error, result)
        return result
    }

    /**
     * Marks fields against the server's error Address and scrolls to the first flagged section if
     * there is one. The trace event carrying the error as JSON is sent whether or not any field
     * was flagged.
     */
    fun showSaveError(error: Address) {
        val result = validate(true, error)
        if (result.scrollIndex >= 0) {
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPositionWithOffset(result.scrollIndex, 0)
        }
        activity.addTraceEvent(
            "event_edit_address_error", Gson().toJson(error)
        )
    }

    /**
     * Builds the holder against the RecyclerView itself when the list has not yet asked for one,
     * so adapter methods can act on the section before it is laid out. A later onCreateViewHolder
     * for this type returns this same instance.
     */
    fun ensureAddressHolder() {
        if (addressHolder == null) {
            addressHolder = AddressInfoHolder(recyclerView)
        }
    }

    /**
     * Same pattern as ensureAddressHolder, for the person section.
     */
    fun ensurePersonHolder() {
        if (personHolder == null) {
            personHolder = PersonInfoHolder(recyclerView)
        }
    }

    /**
     * Same pattern as ensureAddressHolder, for the addition section.
     */
    fun ensureAdditionHolder() {
        if (additionHolder == null) {
            additionHolder = AdditionInfoHolder(recyclerView)
        }
    }

    /**
     * Sets the steps each section holder supplies. refreshControls applies the selected control
     * set, and bindData writes model values into views. validate flags failing fields into a
     * shared result, and collectInput writes trimmed view text back to currentAddress.
     * initListeners is called from each subclass's init block to attach handlers once.
     */
    abstract class BaseViewHolder2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bindData()

        abstract fun validate(
            saveError: Boolean,
            error: Address?,
            result: CheckAddressFieldResult
        )

        abstract fun refreshControls()

        abstract fun initListeners()

        abstract fun collectInput()
    }

    inner class AddressInfoHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_add_address_v3_address_info, parent, false
        )
    ) {
        val binding = itemView.let(ItemAddAddressV3AddressInfoBinding2::bind)
        /**
         * A single watcher instance is kept so it can be removed and re-added on the street input.
         * A new instance on each attach would leave the earlier ones registered.
         */
        private val textWatcher = AddressTextWatcher(this@AddressFormAdapter, this)

        /**
         * Kotlin runs property initializers and init blocks in declaration order, so binding and
         * textWatcher already exist when initListeners uses them.
         */
        init {
            initListeners()
        }

        /**
         * Watches the street input once focus handling or the clear action has attached it.
         */
        inner class AddressTextWatcher(
            private val adapter: AddressFormAdapter,
            private val holder: AddressInfoHolder
        ) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Counts every text change on the street input, including changes made by setText,
                // by incrementing currentPosition on the view model.
                adapter.viewModel.currentPosition++
            }

            override fun afterTextChanged(s: Editable) {
                // Writes address1 only while the street input has focus, so text set while the
                // field is unfocused does not reach the model through this watcher.
                if (holder.binding.nameInput.hasFocus()) {
                    adapter.viewModel.currentAddress?.address1 =
                        holder.binding.nameInput.text.toString().trim()
                }
                // Refreshes the street label, divider and hint after each edit, using the current
                // street control.
                val controlSet = adapter.viewModel.selectedControlSet
                showInputTip(
                    controlSet?.streetControl,
                    holder.binding.streetLabel, holder.binding.streetDivider,
                    holder.binding.streetHint
                )
                // The clear action shows only when the text is non-empty and the street input is
                // focused. Emptying the field or losing focus hides it.
                if (!TextUtils.isEmpty(s) && holder.binding.nameInput.hasFocus()) {
                    holder.binding.textAction.visibility = View.VISIBLE
                } else {
                    holder.binding.textAction.visibility = View.GONE
                }
            }
        }

        /**
         * Does nothing when currentAddress is null. A set district forces isDistrictRequired to
         * true. Each region name prefers its localDivisions value when that is non-empty and
         * otherwise falls back to the plain field, for country, state, city and district alike.
         */
        override fun bindData() {
            val controlSet = viewModel.selectedControlSet
            val address = viewModel.currentAddress
            if (address != null) {
                val district = address.district
                if (!TextUtils.isEmpty(district)) {
                    viewModel.isDistrictRequired = true
                }
                // Example: with a null localDivisions and state "A", the state row shows "A". With
                // localState "B", it shows "B" whatever state holds.
                val localCountry = if (TextUtils.isEmpty(
                        address.localDivisions?.localCountry
                    )
                ) {
                    address.country
                } else {
                    address.localDivisions?.localCountry
                }
                val localState = if (TextUtils.isEmpty(
                        address.localDivisions?.localState
                    )
                ) {
                    address.state
                } else {
                    address.localDivisions?.localState
                }
                val localCity = if (TextUtils.isEmpty(
                        address.localDivisions?.localCity
                    )
                ) {
                    address.city
                } else {
                    address.localDivisions?.localCity
                }
                val localDistrict = if (TextUtils.isEmpty(
                        address.localDivisions?.localDistrict
                    )
                ) {
                    address.district
                } else {
                    address.localDivisions?.localDistrict
                }
                bindTextField(
                    controlSet?.countryControl,
                    localCountry,
                    binding.countryLabel,
                    binding.countryText,
                    binding.countryDivider,
                    binding.countryHint
                )
                bindTextField(
                    controlSet?.streetControl,
                    address.address1,
                    binding.streetLabel,
                    binding.nameInput,
                    binding.streetDivider,
                    binding.streetHint
                )
                bindTextField(
                    controlSet?.stateControl,
                    localState,
                    binding.stateLabel,
                    binding.stateText,
                    binding.stateDivider,
                    binding.stateHint
                )
                bindTextField(
                    controlSet?.cityControl,
                    localCity,
                    binding.cityLabel,
                    binding.cityText,
                    binding.cityDivider,
                    binding.cityHint
                )
                bindTextField(
                    controlSet?.districtControl,
                    localDistrict,
                    binding.districtLabel,
                    binding.districtText,
                    binding.districtDivider,
                    binding.districtHint
                )
                // An empty zipcode first clears both zipcode views. The visibility checks below
                // then write the zipcode into each view that is visible, so both are filled when
                // both are visible.
                if (TextUtils.isEmpty(address.zipcode)) {
                    binding.phoneInput.setText("")
                    binding.textHint.setText("")
                }
                if (binding.phoneInput.visibility == View.VISIBLE) {
                    binding.phoneInput.setText(address.zipcode)
                }
                if (binding.textHint.visibility == View.VISIBLE) {
                    binding.textHint.setText(address.zipcode)
                }
            }
        }

        /**
         * Any failing address field sets scrollIndex to 1 unless an earlier field already set it.
         * Street and zipcode requirements come from their controls' force flags. State and city
         * use the flags written by refreshControls, and district uses isDistrictRequired. Country
         * and the select-region row are always passed true.
         */
        override fun validate(
            saveError: Boolean,
            error: Address?,
            result: CheckAddressFieldResult
        ) {
            val controlSet = viewModel.selectedControlSet
            validateField(
                controlSet?.streetControl?.force,
                binding.streetLabel,
                binding.nameInput,
                binding.streetDivider,
                binding.streetHint,
                saveError,
                error?.address1
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.address1 = "empty"
                }
            }

            // The select-region row checks stateText using the five-argument form, with no
            // saveError or error message. On failure it records state as "empty", the same key the
            // state row below uses.
            validateField(
                true,
                binding.selectRegionLabel,
                binding.stateText,
                binding.selectRegionDivider,
                binding.selectRegionHint
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.state = "empty"
                }
            }
            validateField(
                viewModel.isStateRequired,
                binding.stateLabel,
                binding.stateText,
                binding.stateDivider,
                binding.stateHint,
                saveError,
                error?.state
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.state = "empty"
                }
            }

            validateField(
                viewModel.isCityRequired,
                binding.cityLabel,
                binding.cityText,
                binding.cityDivider,
                binding.cityHint,
                saveError,
                error?.city
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.city = "empty"
                }
            }
            validateField(
                viewModel.isDistrictRequired,
                binding.districtLabel,
                binding.districtText,
                binding.districtDivider,
                binding.districtHint,
                saveError,
                error?.district
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.district = "empty"
                }
            }
            validateField(
                true,
                binding.countryLabel,
                binding.countryText,
                binding.countryDivider,
                binding.countryHint,
                saveError,
                error?.country
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.country = "empty"
                }
            }

            // The zipcode is checked on the view in use: textHint when phoneInput is GONE, and
            // otherwise phoneInput, including when phoneInput is INVISIBLE.
            val view = if (binding.phoneInput.visibility == View.GONE) {
                binding.textHint
            } else binding.phoneInput
            validateField(
                controlSet?.zipcodeControl?.force,
                binding.zipcodeLabel, view,
                binding.zipcodeDivider, binding.zipcodeHint,
                saveError,
                error?.zipcode
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 1
                    if (!saveError) result.emptyAddress.zipcode = "empty"
                }
            }
        }

        override fun refreshControls() {
            val controlSet = viewModel.selectedControlSet
            // A null control set or a missing control leaves state and city required. validate and
            // applyMatchFailTips read these flags.
            viewModel.isStateRequired = controlSet?.stateControl?.force ?: true
            viewModel.isCityRequired = controlSet?.cityControl?.force ?: true
            bindSelectControl(
                controlSet?.countryControl,
                binding.countryLabel, binding.countryDivider, binding.countryHint,
                selectView = binding.countryText, arrowView = binding.countryArrow
            )
            bindSelectControl(
                controlSet?.stateControl,
                binding.stateLabel, binding.stateDivider, binding.stateHint,
                selectView = binding.stateText, arrowView = binding.stateArrow
            )
            bindSelectControl(
                controlSet?.cityControl,
                binding.cityLabel, binding.cityDivider, binding.cityHint,
                selectView = binding.cityText, arrowView = binding.cityArrow
            )
            bindSelectControl(
                controlSet?.districtControl,
                binding.districtLabel, binding.districtDivider, binding.districtHint,
                selectView = binding.districtText, arrowView = binding.districtArrow
            )
            bindSelectControl(
                controlSet?.streetControl,
                binding.streetLabel, binding.streetDivider,
                binding.streetHint, binding.nameInput
            )
            // The zipcode control's showType is overwritten on every refresh from
            // viewModel.zipcodeShowType. It is forced to "TEXT" when the zipcode is manual and not
            // matched. This changes the shared control object itself, so the zipcode click
            // handler, which acts only on "LIST", sees the forced value.
            controlSet?.zipcodeControl?.let {
                it.showType = viewModel.zipcodeShowType
                if (viewModel.isZipcodeManual && !viewModel.isZipcodeMatched) {
                    it.showType = "TEXT"
                }
            }
            bindSelectControl(
                controlSet?.zipcodeControl,
                binding.zipcodeLabel,
                binding.zipcodeDivider,
                binding.zipcodeHint,
                binding.phoneInput,
                binding.textHint,
                binding.zipcodeArrow
            )
            binding.countryContainer.visibility = View.VISIBLE
            // Until a state is chosen, a single select-region row stands in for the hidden state,
            // city and district rows. Once a state is set, the state and city rows follow their
            // controls. The district row shows only when city is non-empty and isDistrictRequired
            // is true. For example, with a state set and an empty city, there is no district row.
            if (TextUtils.isEmpty(viewModel.currentAddress?.state)) {
                binding.selectRegionContainer.visibility = View.VISIBLE
                showInputTip(
                    null,
                    binding.selectRegionLabel, binding.selectRegionDivider,
                    binding.selectRegionHint
                )
                binding.stateContainer.visibility = View.GONE
                binding.cityContainer.visibility = View.GONE
                binding.districtContainer.visibility = View.GONE
            } else {
                binding.selectRegionContainer.visibility = View.GONE
                updateLayoutVisibility(controlSet?.stateControl, binding.stateContainer)
                updateLayoutVisibility(controlSet?.cityControl, binding.cityContainer)
                binding.districtContainer.visibility =
                    if (TextUtils.isEmpty(viewModel.currentAddress?.city) || !viewModel.isDistrictRequired) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
            }
            updateLayoutVisibility(controlSet?.streetControl, binding.streetContainer)
            // clearZipcode is passed as the trailing block of updateLayoutVisibility. It nulls the
            // model's zipcode and blanks both zipcode views.
            updateLayoutVisibility(controlSet?.zipcodeControl, binding.zipcodeContainer) {
                clearZipcode(this@AddressFormAdapter, this@AddressInfoHolder)
            }
        }

        /**
         * Region pickers open from the top level down. Each level first calls
         * validateAddressLevels with the level above it and abandons the click when that returns
         * true. So city needs "state", district needs "city", and both state rows need "country".
         * Country always opens directly.
         */
        override fun initListeners() {
            with(binding) {
                bindInputField(
                    { viewModel.selectedControlSet?.zipcodeControl },
                    zipcodeLabel,
                    phoneInput,
                    zipcodeDivider,
                    zipcodeHint,
                    zipcodeClear
                )
                root.setOnClickListener {
                    KeyboardUtils2.hideKeyboard(it)
                    nameInput.clearFocus()
                }
                countryContainer.setOnClickListener {
                    callback.openLevel("country")
                }
                selectRegionContainer.setOnClickListener {
                    if (validateAddressLevels(viewModel, binding, "country")) return@setOnClickListener
                    callback.openLevel("state")
                }
                stateContainer.setOnClickListener {
                    if (validateAddressLevels(viewModel, binding, "country")) return@setOnClickListener
                    callback.openLevel("state")
                }
                cityContainer.setOnClickListener {
                    if (validateAddressLevels(viewModel, binding, "state")) return@setOnClickListener
                    callback.openLevel("city")
                }
                districtContainer.setOnClickListener {
                    if (validateAddressLevels(viewModel, binding, "city")) return@setOnClickListener
                    callback.openLevel("district")
                }
                // A zipcode click opens the district picker only in "LIST" mode, and only after
                // validateAddressLevels passes for "district". In any other mode the click does
                // nothing here.
                zipcodeContainer.setOnClickListener {
                    val controlSet = viewModel.selectedControlSet
                    if (controlSet?.zipcodeControl?.showType == "LIST") {
                        if (validateAddressLevels(viewModel, binding, "district")) return@setOnClickListener
                        callback.pickDistrict()
                    }
                }
                // The street input starts unfocused. Its watcher stays detached until focus
                // handling or the clear action attaches it.
                nameInput.clearFocus()
                viewModel.setSearchHint(searchHintText)
                // Hides the keyboard and clears street focus before reporting onInputFinished,
                // with 1000L passed to the throttled listener.
                actionContainer.setOnThrottledClickListener(1000L) {
                    KeyboardUtils2.hideKeyboard(it)
                    nameInput.clearFocus()
                    callback.onInputFinished()
                }
                // 清空街道输入
                textAction.setOnClickListener {
                    // The watcher is attached before the text is cleared, so the empty text runs
                    // afterTextChanged and hides the clear action. Removing it first keeps a
                    // single registration.
                    nameInput.removeTextChangedListener(textWatcher)
                    nameInput.addTextChangedListener(textWatcher)
                    nameInput.setText("")
                }
                // A focus change and a click both run the same logic, so tapping an already
                // focused input also reattaches the watcher and can show the clear action.
                nameInput.setOnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    onStreetFocusChanged(hasFocus)
                }
                nameInput.setOnClickListener {
                    onStreetFocusChanged(nameInput.hasFocus())
                }
            }
        }

        // 获得焦点时重新挂载监听，并按内容显示清空按钮
        private fun onStreetFocusChanged(hasFocus: Boolean) {
            // TextView keeps its watchers in a list, so removing before adding stops the same
            // watcher from firing twice per edit after repeated focus gains.
            if (hasFocus) {
                binding.nameInput.removeTextChangedListener(textWatcher)
                binding.nameInput.addTextChangedListener(textWatcher)
                if (!TextUtils.isEmpty(binding.nameInput.text)) {
                    binding.textAction.visibility = View.VISIBLE
                }
            } else {
                binding.textAction.visibility = View.GONE
            }
        }

        /**
         * The street text is always copied. The zipcode is read from each visible view, so when
         * both are visible, textHint's text wins because it is written last. If neither is
         * visible, the zipcode in the model is left unchanged.
         */
        override fun collectInput() {
            viewModel.currentAddress?.address1 = binding.nameInput.text.toString().trim()
            if (binding.phoneInput.visibility == View.VISIBLE) {
                viewModel.currentAddress?.zipcode = binding.phoneInput.text.toString().trim()
            }
            if (binding.textHint.visibility == View.VISIBLE) {
                viewModel.currentAddress?.zipcode = binding.textHint.text.toString().trim()
            }
        }

        /**
         * Marks the region and zipcode rows with match-fail messages, passing true where validate
         * passes saveError. The result is untouched and the list does not scroll. A non-empty
         * state tip is repeated on the select-region row, because that row replaces the state row
         * while no state is chosen.
         */
        fun applyMatchFailTips(matchFailTips: MatchFailTips?) {
            val controlSet = viewModel.selectedControlSet
            validateField(
                true,
                binding.countryLabel,
                binding.countryText,
                binding.countryDivider,
                binding.countryHint,
                true,
                matchFailTips?.country
            )
            validateField(
                viewModel.isStateRequired,
                binding.stateLabel,
                binding.stateText,
                binding.stateDivider,
                binding.stateHint,
                true,
                matchFailTips?.state
            )
            validateField(
                viewModel.isCityRequired,
                binding.cityLabel,
                binding.cityText,
                binding.cityDivider,
                binding.cityHint,
                true,
                matchFailTips?.city
            )
            validateField(
                viewModel.isDistrictRequired,
                binding.districtLabel,
                binding.districtText,
                binding.districtDivider,
                binding.districtHint,
                true,
                matchFailTips?.district
            )
            val view = if (binding.phoneInput.visibility == View.GONE) {
                binding.textHint
            } else binding.phoneInput
            validateField(
                controlSet?.zipcodeControl?.force,
                binding.zipcodeLabel,
                view,
                binding.zipcodeDivider,
                binding.zipcodeHint,
                true,
                matchFailTips?.zipcode
            )
            if (matchFailTips?.state?.isNotEmpty() == true) {
                validateField(
                    true,
                    binding.selectRegionLabel,
                    binding.stateText,
                    binding.selectRegionDivider,
                    binding.selectRegionHint,
                    true,
                    matchFailTips?.state
                )
            }
        }

        /**
         * Writes the zipcode into textHint only, using the zipcode control; phoneInput is not
         * updated here.
         */
        fun refreshZipcode() {
            val controlSet = viewModel.selectedControlSet
            bindTextField(
                controlSet?.zipcodeControl,
                viewModel.currentAddress?.zipcode,
                binding.zipcodeLabel,
                binding.textHint,
                binding.zipcodeDivider,
                binding.zipcodeHint
            )
        }

        /**
         * Sets the model zipcode to null, not "", and blanks both zipcode views.
         */
        private fun clearZipcode(
            adapter: AddressFormAdapter,
            holder: AddressInfoHolder
        ) {
            adapter.viewModel.currentAddress?.zipcode = null
            holder.binding.phoneInput.setText("")
            holder.binding.textHint.setText("")
        }
    }

    /**
     * Holds the personal fields: first and last name, email, identify, tax number, and phone with
     * its calling-code prefix.
     */
    inner class PersonInfoHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_add_address_v3_person_info, parent, false
        )
    ) {
        val binding = ItemAddAddressV3PersonInfoBinding.bind(itemView)

        init {
            initListeners()
        }

        /**
         * Copies six model values straight into the inputs. A null address leaves the inputs as
         * they are.
         */
        override fun bindData() {
            val address = viewModel.currentAddress
            if (address != null) {
                binding.firstnameInput.setText(address.firstname)
                binding.lastnameInput.setText(address.lastname)
                binding.emailInput.setText(address.email)
                binding.identifyInput.setText(address.identify)
                binding.taxNumberInput.setText(address.taxNumber)
                binding.phoneInput.setText(address.phone)
            }
        }

        /**
         * Any failing person field sets scrollIndex to 0. The adapter validates this section
         * first, so any failure here makes 0 the final index. Each requirement comes from the
         * matching control's force flag.
         */
        override fun validate(
            saveError: Boolean,
            error: Address?,
            result: CheckAddressFieldResult
        ) {
            val controlSet = viewModel.selectedControlSet
            validateField(
                controlSet?.firstnameControl?.force,
                binding.firstnameLabel, binding.firstnameInput,
                binding.firstnameDivider, binding.firstnameHint, saveError, error?.firstname
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 0
                    if (!saveError) result.emptyAddress.firstname = "empty"
                }
            }
            validateField(
                controlSet?.lastnameControl?.force,
                binding.lastnameLabel, binding.lastnameInput,
                binding.lastnameDivider, binding.lastnameHint, saveError, error?.lastname
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 0
                    if (!saveError) result.emptyAddress.lastname = "empty"
                }
            }
            validateField(
                controlSet?.emailControl?.force,
                binding.emailLabel, binding.emailInput,
                binding.emailDivider, binding.emailHint, saveError, error?.email
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 0
                    if (!saveError) result.emptyAddress.email = "empty"
                }
            }
            validateField(
                controlSet?.identifyControl?.force,
                binding.identifyLabel, binding.identifyInput,
                binding.identifyDivider, binding.identifyHint, saveError, error?.identify
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 0
                    if (!saveError) result.emptyAddress.identify = "empty"
                }
            }
            validateField(
                controlSet?.taxNumberControl?.force,
                binding.taxNumberLabel, binding.taxNumberInput,
                binding.taxNumberDivider, binding.taxNumberHint, saveError, error?.taxNumber
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 0
                    if (!saveError) result.emptyAddress.taxNumber = "empty"
                }
            }
            validateField(
                controlSet?.phoneControl?.force,
                binding.phoneLabel, binding.phoneInput,
                binding.phoneDivider, binding.phoneHint, saveError, error?.phone
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 0
                    if (!saveError) result.emptyAddress.phone = "empty"
                }
            }
        }

        override fun refreshControls() {
            val controlSet = viewModel.selectedControlSet
            bindSelectControl(
                controlSet?.firstnameControl,
                binding.firstnameLabel, binding.firstnameDivider,
                binding.firstnameHint, binding.firstnameInput
            )
            bindSelectControl(
                controlSet?.lastnameControl,
                binding.lastnameLabel, binding.lastnameDivider,
                binding.lastnameHint, binding.lastnameInput
            )
            bindSelectControl(
                controlSet?.emailControl,
                binding.emailLabel, binding.emailDivider,
                binding.emailHint, binding.emailInput
            )
            bindSelectControl(
                controlSet?.identifyControl,
                binding.identifyLabel, binding.identifyDivider,
                binding.identifyHint, binding.identifyInput
            )
            bindSelectControl(
                controlSet?.taxNumberControl,
                binding.taxNumberLabel, binding.taxNumberDivider,
                binding.taxNumberHint, binding.taxNumberInput
            )
            // The prefix always starts with "+", and every "+" is stripped from callingCode so the
            // sign is never doubled. "+12" and "12" both show "+12"; a null address or a null code
            // shows "+".
            binding.phonePrefix.text = "+${
                if (viewModel.currentAddress == null) ""
                else {
                    viewModel.currentAddress?.callingCode.let {
                        if (it == null) ""
                        else {
                            it.replace("+", "")
                        }
                    }
                }
            }"
            bindSelectControl(
                controlSet?.phoneControl,
                binding.phoneLabel, binding.phoneDivider,
                binding.phoneHint, binding.phoneInput
            )

            // 按控件配置显示或隐藏字段容器
            updateLayoutVisibility(
                controlSet?.firstnameControl,
                binding.firstnameContainer
            )
            // The trailing blocks null the model value and blank the input for lastname, email,
            // identify and tax number. Firstname and phone get no such block.
            updateLayoutVisibility(
                controlSet?.lastnameControl,
                binding.lastnameContainer
            ) {
                clearLastname(this@AddressFormAdapter, this@PersonInfoHolder)
            }
            updateLayoutVisibility(
                controlSet?.emailControl,
                binding.emailContainer
            ) {
                clearEmail(this@AddressFormAdapter, this@PersonInfoHolder)
            }
            updateLayoutVisibility(
                controlSet?.identifyControl,
                binding.identifyContainer
            ) {
                clearIdentify(this@AddressFormAdapter, this@PersonInfoHolder)
            }
            updateLayoutVisibility(
                controlSet?.taxNumberControl,
                binding.taxNumberContainer
            ) {
                clearTaxNumber(this@AddressFormAdapter, this@PersonInfoHolder)
            }
            updateLayoutVisibility(
                controlSet?.phoneControl,
                binding.phoneContainer
            )
            // The email suffix hint is attached on every refresh while selectedRegion is non-null,
            // with "address" and the fragment passed along.
            viewModel.selectedRegion?.let {
                binding.emailInput.attachEmailSuffixHint(it, activity, "address", fragment)
            }
        }

        override fun initListeners() {
            with(binding) {
                bindInputField(
                    { viewModel.selectedControlSet?.firstnameControl },
                    firstnameLabel, firstnameInput,
                    firstnameDivider, firstnameHint, firstnameClear
                )
                bindInputField(
                    { viewModel.selectedControlSet?.lastnameControl },
                    lastnameLabel, lastnameInput,
                    lastnameDivider, lastnameHint, lastnameClear
                )
                bindInputField(
                    { viewModel.selectedControlSet?.emailControl },
                    emailLabel, emailInput,
                    emailDivider, emailHint, emailClear
                )
                bindInputField(
                    { viewModel.selectedControlSet?.identifyControl },
                    identifyLabel, identifyInput,
                    identifyDivider, identifyHint, identifyClear
                )
                bindInputField(
                    { viewModel.selectedControlSet?.taxNumberControl },
                    taxNumberLabel, taxNumberInput,
                    taxNumberDivider, taxNumberHint, taxNumberClear
                )
                // The phone field also increments viewModel.fenceIndex through its trailing block.
                bindInputField(
                    { viewModel.selectedControlSet?.phoneControl },
                    phoneLabel, phoneInput, phoneDivider, phoneHint,
                    phoneClear
                ) {
                    viewModel.fenceIndex = viewModel.fenceIndex + 1
                }

                root.setOnClickListener {
                    KeyboardUtils2.hideKeyboard(it)
                }
                phonePrefix.setOnClickListener {
                    callback.pickPhoneCode()
                }
            }
        }

        /**
         * Trimmed text overwrites all six model fields, so a blank input stores "" rather than
         * null.
         */
        override fun collectInput() {
            viewModel.currentAddress?.firstname = binding.firstnameInput.text.toString().trim()
            viewModel.currentAddress?.lastname = binding.lastnameInput.text.toString().trim()
            viewModel.currentAddress?.email = binding.emailInput.text.toString().trim()
            viewModel.currentAddress?.identify = binding.identifyInput.text.toString().trim()
            viewModel.currentAddress?.taxNumber = binding.taxNumberInput.text.toString().trim()
            viewModel.currentAddress?.phone = binding.phoneInput.text.toString().trim()
        }

        private fun clearLastname(
            adapter: AddressFormAdapter,
            holder: PersonInfoHolder
        ) {
            adapter.viewModel.currentAddress?.lastname = null
            holder.binding.lastnameInput.setText("")
        }

        private fun clearIdentify(
            adapter: AddressFormAdapter,
            holder: PersonInfoHolder
        ) {
            adapter.viewModel.currentAddress?.identify = null
            holder.binding.identifyInput.setText("")
        }

        private fun clearEmail(
            adapter: AddressFormAdapter,
            holder: PersonInfoHolder
        ) {
            adapter.viewModel.currentAddress?.email = null
            holder.binding.emailInput.setText("")
        }

        private fun clearTaxNumber(
            adapter: AddressFormAdapter,
            holder: PersonInfoHolder
        ) {
            adapter.viewModel.currentAddress?.taxNumber = null
            holder.binding.taxNumberInput.setText("")
        }

        /**
         * Looks up AddressErrorDialogHelper through BridgeRegistry. It then shows the calling-code
         * dialog on the fragment's child fragment manager for the address's callingCodeRegion.
         */
        fun showCallingCodeDialog(adapter: AddressFormAdapter, view: View) {
            val dialog = BridgeRegistry.getInstance(
                AddressErrorDialogHelper::class.java
            )
            dialog.showCallingCodeDialog(
                adapter.fragment.childFragmentManager,
                adapter.viewModel.currentAddress?.callingCodeRegion
            )
        }
    }

    /**
     * Holds the extra fields: address2, landmark and alternate phone, plus the home and business
     * type toggle and the default switch.
     */
    inner class AdditionInfoHolder(parent: ViewGroup) : BaseViewHolder2(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_add_address_v3_addition_info, parent, false
        )
    ) {
        val binding = ItemAddAddressV3AdditionInfoBinding.bind(itemView)

        init {
            initListeners()
        }

        /**
         * Values are written first and then the type buttons are updated. updateTypeButtons
         * returns early when there is no address.
         */
        override fun bindData() {
            viewModel.currentAddress?.let {
                binding.address2Input.setText(it.address2)
                binding.landmarkInput.setText(it.landmark)
                binding.alternatePhoneInput.setText(it.alternatePhone)
            }
            updateTypeButtons()
        }

        /**
         * This section runs last, so it sets scrollIndex to 2 only when neither the person nor the
         * address section flagged a field.
         */
        override fun validate(
            saveError: Boolean,
            error: Address?,
            result: CheckAddressFieldResult
        ) {
            val controlSet = viewModel.selectedControlSet
            validateField(
                controlSet?.addressDetailControl?.force,
                binding.address2Label, binding.address2Input,
                binding.address2Divider, binding.address2Hint, saveError, error?.address2
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 2
                    if (!saveError) result.emptyAddress.address2 = "empty"
                }
            }
            validateField(
                controlSet?.landmarkControl?.force,
                binding.landmarkLabel, binding.landmarkInput,
                binding.landmarkDivider, binding.landmarkHint, saveError, error?.landmark
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 2
                    if (!saveError) result.emptyAddress.landmark = "empty"
                }
            }
            validateField(
                controlSet?.alternatePhoneControl?.force,
                binding.alternatePhoneLabel, binding.alternatePhoneInput,
                binding.alternatePhoneDivider, binding.alternatePhoneHint,
                saveError, error?.alternatePhone
            ).let {
                if (it) {
                    if (result.scrollIndex < 0) result.scrollIndex = 2
                    if (!saveError) result.emptyAddress.alternatePhone = "empty"
                }
            }
        }

        override fun refreshControls() {
            val controlSet = viewModel.selectedControlSet
            bindSelectControl(
                controlSet?.addressDetailControl,
                binding.address2Label, binding.address2Divider,
                binding.address2Hint, binding.address2Input
            )
            bindSelectControl(
                controlSet?.landmarkControl,
                binding.landmarkLabel, binding.landmarkDivider,
                binding.landmarkHint, binding.landmarkInput
            )
            bindSelectControl(
                controlSet?.alternatePhoneControl,
                binding.alternatePhoneLabel, binding.alternatePhoneDivider,
                binding.alternatePhoneHint, binding.alternatePhoneInput
            )

            // 按控件配置显示或隐藏字段容器
            updateLayoutVisibility(
                controlSet?.addressDetailControl,
                binding.address2Container
            ) {
                clearAddress2(this@AddressFormAdapter, this@AdditionInfoHolder)
            }
            updateLayoutVisibility(
                controlSet?.landmarkControl,
                binding.landmarkContainer
            ) {
                clearLandmark(this@AddressFormAdapter, this@AdditionInfoHolder)
            }
            updateLayoutVisibility(
                controlSet?.alternatePhoneControl,
                binding.alternatePhoneContainer
            ) {
                clearAlternatePhone(this@AddressFormAdapter, this@AdditionInfoHolder)
            }
            // Applies the same "+" rule as the person section; orEmpty turns a null address or
            // code into "+".
            binding.phonePrefix.text = "+${
                viewModel.currentAddress?.callingCode?.replace(
                    "+",
                    ""
                ).orEmpty()
            }"
        }

        override fun initListeners() {
            with(binding) {
                // Each lambda reads selectedControlSet at the moment it is invoked, not once at
                // setup, so a changed control set is seen.
                bindInputField(
                    { addressDetailControl(this@AddressFormAdapter) },
                    address2Label, address2Input,
                    address2Divider, address2Hint, address2Clear
                )

                bindInputField(
                    { landmarkControl(this@AddressFormAdapter) },
                    landmarkLabel, landmarkInput,
                    landmarkDivider, landmarkHint, landmarkClear
                )
                bindInputField(
                    { alternatePhoneControl(this@AddressFormAdapter) },
                    alternatePhoneLabel, alternatePhoneInput,
                    alternatePhoneDivider, alternatePhoneHint,
                    alternatePhoneClear
                )
                businessTypeButton.setOnClickListener {
                    setBusinessType(this@AddressFormAdapter, this@AdditionInfoHolder, it)
                }
                homeTypeButton.setOnClickListener {
                    setHomeType(this@AddressFormAdapter, this@AdditionInfoHolder, it)
                }
                // On every change, the switch state is written to currentDefault on the model.
                defaultSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                    onDefaultChanged(
                        this@AddressFormAdapter,
                        buttonView,
                        isChecked
                    )
                }
            }
        }

        /**
         * Trimmed text overwrites the three model fields, storing "" for blank inputs.
         */
        override fun collectInput() {
            viewModel.currentAddress?.address2 = binding.address2Input.text.toString().trim()
            viewModel.currentAddress?.landmark = binding.landmarkInput.text.toString().trim()
            viewModel.currentAddress?.alternatePhone =
                binding.alternatePhoneInput.text.toString().trim()
        }

        /**
         * "home" selects the home button and "bussiness" selects the business button; any other
         * value, including null, clears both. Returns without changes when there is no address.
         */
        fun updateTypeButtons() {
            val address = viewModel.currentAddress ?: return
            when (address.addressType) {
                "home" -> {
                    binding.homeTypeButton.isSelected = true
                    binding.businessTypeButton.isSelected = false
                }

                "bussiness" -> {
                    binding.homeTypeButton.isSelected = false
                    binding.businessTypeButton.isSelected = true
                }

                else -> {
                    binding.homeTypeButton.isSelected = false
                    binding.businessTypeButton.isSelected = false
                }
            }
        }

        /**
         * This and the other clear helpers below null the model field and blank its input; they
         * run only as updateLayoutVisibility blocks.
         */
        private fun clearAddress2(
            adapter: AddressFormAdapter,
            holder: AdditionInfoHolder
        ) {
            adapter.viewModel.currentAddress?.address2 = null
            holder.binding.address2Input.setText("")
        }

        /**
         * Returns the current control for the lambdas passed to bindInputField.
         */
        private fun addressDetailControl(adapter: AddressFormAdapter): AddressControlItem? {
            return adapter.viewModel.selectedControlSet?.addressDetailControl
        }

        private fun clearLandmark(
            adapter: AddressFormAdapter,
            holder: AdditionInfoHolder
        ) {
            adapter.viewModel.currentAddress?.landmark = null
            holder.binding.landmarkInput.setText("")
        }

        private fun landmarkControl(adapter: AddressFormAdapter): AddressControlItem? {
            return adapter.viewModel.selectedControlSet?.landmarkControl
        }

        private fun clearAlternatePhone(
            adapter: AddressFormAdapter,
            holder: AdditionInfoHolder
        ) {
            adapter.viewModel.currentAddress?.alternatePhone = null
            holder.binding.alternatePhoneInput.setText("")
        }

        private fun alternatePhoneControl(adapter: AddressFormAdapter): AddressControlItem? {
            return adapter.viewModel.selectedControlSet?.alternatePhoneControl
        }

        private fun onDefaultChanged(
            adapter: AddressFormAdapter,
            buttonView: CompoundButton?,
            isChecked: Boolean
        ) {
            // buttonView is not read; only isChecked is stored.
            adapter.viewModel.currentAddress?.currentDefault = isChecked
        }

        private fun setBusinessType(
            adapter: AddressFormAdapter,
            holder: AdditionInfoHolder,
            view: View?
        ) {
            // Tapping business while the type is anything else sets "bussiness", and tapping it
            // again sets null. For example, "home", then a business tap, gives "bussiness"; a
            // second business tap gives null and both buttons unselected.
            adapter.viewModel.currentAddress?.addressType =
                if (TextUtils.isEmpty(adapter.viewModel.currentAddress?.addressType) || adapter.viewModel.currentAddress?.addressType != "bussiness") {
                    "bussiness"
                } else {
                    // 再次点击同一类型时取消选择
                    null
                }
            updateTypeButtons()
        }

        private fun setHomeType(
            adapter: AddressFormAdapter,
            holder: AdditionInfoHolder,
            view: View?
        ) {
            // Mirrors setBusinessType for "home": a first tap selects it, and a repeat tap sets
            // the type to null.
            adapter.viewModel.currentAddress?.addressType =
                if (TextUtils.isEmpty(adapter.viewModel.currentAddress?.addressType) || adapter.viewModel.currentAddress?.addressType != "home") {
                    "home"
                } else {
                    // 再次点击同一类型时取消选择
                    null
                }
            updateTypeButtons()
        }
    }
}
