/*
 * Helpers for an address-entry screen, written as top-level and BaseFragment extension functions
 * that share state through AddAddressViewModel. After a save, saveAddressResult broadcasts the new
 * id, stores it on the model, sets the activity result and clears the guide draft. It also sets
 * model.addressId, which openAdditionalInfo later passes on, so it must run first. On exit,
 * exitWithDraft saves a draft and leaves either checkout or the activity. The field helpers apply
 * an AddressControlItem's configuration to a title, input, underline and error view; validateField
 * and the level validators flag empty required fields in red, and showInputTip replaces that error
 * with the neutral tip.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.fd.mod.address.R
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.additional.AdditionalInfoActivity
import com.fd.mod.address.guide.AddressGuideExitDialog
import com.fd.mod.address.guide.AddressSaveSuccessDialog
import com.fd.mod.address.model.AddressControlItem
import com.fd.mod.address.model.FillInAddressActionDot
import com.fd.mod.address.model.FillInAddressDurationDot
import com.fd.mod.address.view.StreetBoxView
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.AddressAction
import com.brimeto.android.ui.trade.model.address.AddressResult
import com.google.gson.Gson
import com.google.gson.JsonObject

    /**
     * Sends up to three local broadcasts. "ADDRESS_NEW_OR_EDIT" with the id is always sent,
     * "address_selected_action" with an AddressAction.NEW result only when isChangingAddress is
     * set, and "save_address_success_from_h5" only when searchKeyword equals "H5". Setting
     * isEditMode to true makes later saves on the same model count as edits.
     */
    fun BaseFragment.saveAddressResult(model: AddAddressViewModel, res: Address) {
        // 广播最新地址ID
        val intent = Intent("ADDRESS_NEW_OR_EDIT")
        intent.putExtra("address_new_or_edit_id", res.addressId)
        LocalBroadcaster.getInstance().send(intent)
        model.isEditMode = true
        if (model.isChangingAddress) {
            val intent2 = Intent("address_selected_action")
            val actionResult = AddressResult(AddressAction.NEW, null, res.addressId)
            intent2.putExtra("address_result", actionResult)
            LocalBroadcaster.getInstance().send(intent2)
        }

        // 处理返回结果
        model.addressId = res.addressId
        // The id is copied onto currentAddress before it is packed into the result intent, so the
        // caller receives the address with its new id. If currentAddress is null, the extra is
        // null.
        model.currentAddress?.id = model.addressId
        
        val resultIntent = Intent().apply {
            putExtra("address", model.currentAddress as Parcelable?)
        }
        // Only the result is set here and the activity is not finished; showSaveSuccessDialog or a
        // pop-up action later finishes it.
        this.requireActivity().setResult(Activity.RESULT_OK, resultIntent)

        // 清除草稿
        model.repository.clearAddressGuideDraft()
        if (model.searchKeyword == "H5") {
            val saveSuccess = Intent("save_address_success_from_h5")
            LocalBroadcaster.getInstance().send(saveSuccess)
        }
    }

    /**
     * Copies the selected region onto currentAddress before saving it, so the draft keeps the
     * region. If currentAddress is null, the assignment is skipped and null is passed to
     * saveAddressGuideDraft.
     */
    fun BaseFragment.exitWithDraft(model: AddAddressViewModel) {
        // 保存草稿
        model.currentAddress?.region = model.selectedRegion
        model.repository.saveAddressGuideDraft(model.currentAddress)
        
        this.addTraceEvent(
            "add_address_exit_draft_content",
            Gson().toJson(model.currentAddress ?: JsonObject())
        )
        this.addTraceEvent(
            "add_address_exit_pop_click",
            "quit"
        )
        
        // 退出
        exitFromCheckout()
    }

    /**
     * Both extras are read from the hosting activity's intent and default to false.
     * CartNavigator.exitCheckout is used only when the page came from checkout and the address
     * list was empty; in every other case the activity simply finishes.
     */
    private fun BaseFragment.exitFromCheckout() {
        val isAddressListEmpty = this.requireActivity().intent.getBooleanExtra("ADDRESS_LIST_EMPTY", false)
        val fillFromCheckOut = this.requireActivity().intent.getBooleanExtra("FROM_CHECKOUT", false)
        if (fillFromCheckOut && isAddressListEmpty) {
            BridgeRegistry.getInstance(CartNavigator::class.java).exitCheckout(this.requireContext())
        } else {
            this.requireActivity().finish()
        }
    }
    
    fun BaseFragment.traceFillInSuccess(model: AddAddressViewModel) {
        // Elapsed time in seconds as a float. For example, a lastUpdateTime 12,500 ms in the past
        // gives 12.5.
        val costsTime = (System.currentTimeMillis() - model.lastUpdateTime) / 1000f
        val fillInAddressDurationDot = FillInAddressDurationDot(model.isDefault, costsTime)
        this.addTraceEvent("fill_in_address_success_duration", Gson().toJson(fillInAddressDurationDot))
        val fillInAddressActionDot = FillInAddressActionDot(0, model.isDefault, model.recentKeywords)
        this.addTraceEvent("fill_in_address_success_by_what_action", Gson().toJson(fillInAddressActionDot))
        this.addTraceEvent("fill_in_address_success_content", Gson().toJson(model.currentAddress))
    }

    /**
     * Falls back to the built-in hint resource when the control set or its addressSearchTip is
     * null or empty.
     */
    fun AddAddressViewModel.setSearchHint(tv: TextView) {
        val hint = selectedControlSet?.addressSearchTip
        if (TextUtils.isEmpty(hint)) {
            tv.setHint(R.string.address_search_box_hint)
        } else {
            tv.hint = hint
        }
    }
    
    /**
     * Resets the title's selected state, and the underline's too unless it is an activated
     * StreetBoxView. That early return also leaves the error view untouched. Otherwise it shows
     * downTip in the neutral G1_1 colour or hides the error view, which also removes a red error
     * set by validateField.
     */
    fun showInputTip(control: AddressControlItem?, title: TextView, underline: View, error: TextView) {
        title.isSelected = false
        // 街道输入框处于激活状态时保持其当前状态
        if (underline is StreetBoxView && underline.isActivated) {
            return
        }
        underline.isSelected = false
        if (control?.inputTip != null && !TextUtils.isEmpty(control.inputTip?.downTip)) {
            val checkInfo = control.inputTip
            error.visibility = View.VISIBLE
            error.setTextColor(ColorResolver.resolveColor(R.color.G1_1))
            error.text = checkInfo?.downTip
        } else {
            error.visibility = View.GONE
        }
    }
    /**
     * Wires the clear button, focus handling and a text watcher to one input. getControl is a
     * lambda and is read on each edit, so the latest control's tip is used. onTextEdited runs on
     * every change, before the tip is refreshed.
     */
    fun bindInputField(
        getControl: () -> AddressControlItem?,
        titleView: TextView,
        editText: EditText,
        underlineView: View,
        errorView: TextView,
        clearLayout: ImageView,
        onTextEdited: () -> Unit = {},
        onHasFocus: ((View) -> Unit)? = null
    ) {
        clearLayout.setOnClickListener { clearText(editText, it) }

        editText.setOnFocusChangeListener { v, hasFocus ->
            onFocusChanged(onHasFocus, editText, clearLayout, v, hasFocus)
        }

        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextEdited()
            }

            // The clear icon is shown only while the text is non-empty and the field has focus.
            // Emptying the field through the clear button triggers this watcher again, which hides
            // the icon.
            override fun afterTextChanged(s: Editable) {
                showInputTip(getControl(), titleView, underlineView, errorView)
                if (!TextUtils.isEmpty(s) && editText.hasFocus()) {
                    clearLayout.visibility = View.VISIBLE
                } else {
                    clearLayout.visibility = View.GONE
                }
            }
        })
    }
    /**
     * The clicked view passed in is not used; only the text is emptied, and the watcher reacts to
     * that.
     */
    private fun clearText(editText: EditText, it: View) {
        editText.setText("")
    }

    /**
     * On gaining focus, the callback runs first. The clear icon then appears only if the field
     * already has text and is visible. Losing focus always hides the icon.
     */
    private fun onFocusChanged(onHasFocus: ((View) -> Unit)?, editText: EditText, clearImg: ImageView, v: View, hasFocus: Boolean) {
        if (hasFocus) {
            onHasFocus?.invoke(v)
            if (!TextUtils.isEmpty(editText.text) && editText.visibility == View.VISIBLE) {
                clearImg.visibility = View.VISIBLE
            }
        } else {
            clearImg.visibility = View.GONE
        }
    }

    /**
     * Builds "city, state" with the state part coloured. For example, city "Springfield" and state
     * "IL" give "Springfield, IL", with the span running from index 13 to 15. An empty city clears
     * the field and returns without calling showInputTip, and a state without a city is dropped.
     */
    fun bindCityState(
        control: AddressControlItem?,
        state: String?,
        city: String?,
        title: TextView,
        field: TextView,
        underline: View,
        error: TextView
    ) {
        if (TextUtils.isEmpty(city)) {
            field.text = ""
            return
        } else {
            val builder = SpannableStringBuilder()
            builder.append(city ?: "")
            if (!TextUtils.isEmpty(state)) {
                builder.append(", ")
                val index = builder.length
                builder.append(state ?: "")
                builder.setSpan(
                    ForegroundColorSpan(
                        ColorResolver.resolveColor(
                            R.color.address_type5_state_text
                        )
                    ), index,
                    builder.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            field.text = builder
        }

        showInputTip(control, title, underline, error)
    }

    /**
     * As in bindCityState, empty text clears the field and returns early, so an error shown
     * earlier stays visible.
     */
    fun bindTextField(
        control: AddressControlItem?,
        text: String?,
        title: TextView,
        field: TextView,
        underline: View,
        error: TextView
    ) {
        if (TextUtils.isEmpty(text)) {
            field.text = ""
            return
        } else {
            field.text = text
        }
        showInputTip(control, title, underline, error)
    }

    /**
     * Returns true when a checked level is empty, with that level's error shown. Short-circuit ||
     * stops at the first empty field, so at most one error appears per call. The first check
     * always runs. State is checked only if required and upLevel is not "country". City
     * additionally needs isCityRequired and upLevel other than "state", and district needs
     * isDistrictRequired and upLevel other than "city". For example, with upLevel "state" and
     * state filled, the result is false without checking city.
     */
    fun validateAddressLevelsV4(model: AddAddressViewModel, binding: ItemAddressType4AddressInfoBinding, upLevel: String): Boolean {
        if (validateField(
                true,
                binding.tvRegionTitle,
                binding.tvState,
                binding.regionBox,
                binding.tvRegionError
            ) ||
            (
                    model.isStateRequired && upLevel != "country"
                            && (
                            validateField(
                                true,
                                binding.tvStateTitle,
                                binding.tvState,
                                binding.stateBox,
                                binding.tvStateError
                            ) ||
                                    (model.isCityRequired && upLevel != "state"
                                            && (validateField(
                                        true,
                                        binding.tvCityTitle,
                                        binding.tvCity,
                                        binding.cityBox,
                                        binding.tvCityError
                                    ) ||
                                            (model.isDistrictRequired && upLevel != "city"
                                                    && validateField(
                                                true,
                                                binding.tvDistrictTitle,
                                                binding.tvDistrict,
                                                binding.districtBox,
                                                binding.tvDistrictError
                                            )))))
                    )
            ) {
            return true
        }
        return false
    }

    /**
     * The same nested chain as validateAddressLevelsV4, but without the unconditional first check.
     * When state is not required or upLevel is "country", nothing is checked and the result is
     * false.
     */
    fun validateAddressLevelsAlt(model: AddAddressViewModel, binding: ItemAddressType4AddressInfoBinding, upLevel: String): Boolean {
        if (model.isStateRequired && upLevel != "country"
            && (
                    validateField(
                        true,
                        binding.tvStateTitle,
                        binding.tvState,
                        binding.stateBox,
                        binding.tvStateError
                    ) ||
                            (model.isCityRequired && upLevel != "state"
                                    && (validateField(
                                true,
                                binding.tvCityTitle,
                                binding.tvCity,
                                binding.cityBox,
                                binding.tvCityError
                            ) ||
                                    (model.isDistrictRequired && upLevel != "city"
                                            && validateField(
                                        true,
                                        binding.tvDistrictTitle,
                                        binding.tvDistrict,
                                        binding.districtBox,
                                        binding.tvDistrictError
                                    ))))
                    )
        ) {
            return true
        }
        return false
    }

    /**
     * The same short-circuit chain over the four generic level views. levelOne is always checked,
     * and deeper levels only when every shallower condition holds. A non-required state therefore
     * also skips city and district even if they are required.
     */
    fun validateAddressLevels(model: AddAddressViewModel, binding: AddressInfoBinding, upLevel: String): Boolean {
        if ((validateField(
                true,
                binding.levelOneTitle,
                binding.levelOneField,
                binding.levelOneUnderline,
                binding.levelOneError
            )) ||
            (model.isStateRequired && upLevel != "country"
                    && (validateField(
                true,
                binding.levelTwoTitle,
                binding.levelTwoField,
                binding.levelTwoUnderline,
                binding.levelTwoError
            ) ||
                    ((model.isCityRequired && upLevel != "state")
                            && (validateField(
                        true,
                        binding.levelThreeTitle,
                        binding.levelThreeField,
                        binding.levelThreeUnderline,
                        binding.levelThreeError
                    ) ||
                            ((model.isDistrictRequired && upLevel != "city")
                                    && validateField(
                                true,
                                binding.levelFourTitle,
                                binding.levelFourField,
                                binding.levelFourUnderline,
                                binding.levelFourError
                            ))))))
        ) {
            return true
        }
        return false
    }

    /**
     * Has two modes. With saveError set, the message is errorText alone, and force and content are
     * ignored. Otherwise, the required_field string is used only when force is true and the
     * trimmed content is empty; a null force counts as false. With no message, it returns false
     * and leaves the views unchanged, so it never hides an earlier error.
     */
    fun validateField(
        force: Boolean?,
        title: TextView,
        content: TextView,
        underline: View,
        error: TextView,
        saveError: Boolean = false,
        errorText: String? = null
    ): Boolean {
        var message: String? = null
        if (saveError) {
            if (!TextUtils.isEmpty(errorText)) {
                message = errorText
            }
        } else {
            if (force == true && TextUtils.isEmpty(content.text.toString().trim())) {
                message = ColorResolver.resolveString(R.string.required_field)
            }
        }
        if (!TextUtils.isEmpty(message)) {
            title.isSelected = true
            underline.isSelected = true
            error.text = message
            error.setTextColor(ColorResolver.resolveColor(R.color.f_red))
            error.visibility = View.VISIBLE
            return true
        }
        return false
    }
    
    /**
     * The follow-up dialog is shown only for a non-default address, when the server response asks
     * for it and a saveSuccessTip exists. Otherwise the activity finishes, using the result set
     * earlier.
     */
    fun BaseFragment.showSaveSuccessDialog(model: AddAddressViewModel, res: Address) {
        if (!model.isDefault && res.showNewFillingMoreDialog && model.saveSuccessTip != null){
            this.addTraceEvent("add_address_success_pop_show", "")
            AddressSaveSuccessDialog.show(this.childFragmentManager)
        } else {
            this.requireActivity().finish()
        }
    }
    fun BaseFragment.onGoShopping() {
        this.addTraceEvent(
            "add_address_success_pop_click",
            "go_shopping"
        )
        this.requireActivity().finish()
    }

    /**
     * When the address text is complete but the region ids are not, the zipcode is forced to
     * "TEXT" mode instead of the configured type. The next activity receives model.addressId as
     * set by saveAddressResult, and this activity finishes right after starting it.
     */
    fun BaseFragment.openAdditionalInfo(model: AddAddressViewModel) {
        this.addTraceEvent(
            "add_address_success_pop_click",
            "continue"
        )
        var zipcodeShowType = model.zipcodeShowType
        if (model.isAddressTextComplete() && !model.isAddressIdsComplete()) {
            zipcodeShowType = "TEXT"
        }
        AdditionalInfoActivity.start(
            this.requireActivity(),
            model.addressId,
            model.selectedRegion,
            model.selectedControlSet,
            zipcodeShowType,
            model.saveSuccessTip,
            model.isChangingAddress
        )
        this.requireActivity().finish()
    }

    /**
     * Only shows the dialog. Its buttons report back through exitWithDraft, openHelpUrl and
     * traceContinueClick, which trace the matching click values.
     */
    fun BaseFragment.showExitDialog() {
        AddressGuideExitDialog.show(this.childFragmentManager)
        this.addTraceEvent("add_address_exit_pop_show", null)
    }

    /**
     * The URL is resolved and opened before the click is traced, and the current activity stays
     * open.
     */
    fun BaseFragment.openHelpUrl(url : String?) {
        RouteRegistry.resolvePath(url).open(this.requireContext())
        this.addTraceEvent(
            "add_address_exit_pop_click",
            "help"
        )
    }

    fun BaseFragment.traceContinueClick() {
        this.addTraceEvent(
            "add_address_exit_pop_click",
            "continue"
        )
    }

    /**
     * A null control leaves every view unchanged. A textType other than "TEXT" or "NUMBER" keeps
     * the current inputType. When showStar is set, the title gets a star prefix: showName "Phone"
     * becomes "*Phone".
     */
    fun bindTextControl(
        control: AddressControlItem?,
        title: TextView,
        underline: View,
        error: TextView,
        editView: EditText?=null
    ) {
        if (control != null) {
            showInputTip(control, title, underline, error)
            if (control.textType == "TEXT") {
                editView?.inputType = InputType.TYPE_CLASS_TEXT
            } else if (control.textType == "NUMBER") {
                editView?.inputType = InputType.TYPE_CLASS_NUMBER
            }
            control.inputTip?.let { tip ->
                editView?.hint = tip.inTip
                if (control.showStar) {
                    title.text = ("*" + tip.showName)
                } else {
                    title.text = tip.showName
                }
            }
        }
    }

    /**
     * showType "TEXT" shows the edit box and hides the selector and arrow, and "LIST" does the
     * reverse. Any other value keeps the current visibility. Both force branches set the same
     * plain title, and no star is added here.
     */
    fun bindSelectControl(
        control: AddressControlItem?,
        title: TextView,
        underline: View,
        error: TextView,
        editView: EditText? = null,
        selectView: TextView? = null,
        arrowView: View? = null
    ) {
        if (control != null) {
            showInputTip(control, title, underline, error)
            if (control.showType == "TEXT") {
                editView?.visibility = View.VISIBLE
                selectView?.visibility = View.GONE
                arrowView?.visibility = View.GONE
                if (control.textType == "TEXT") {
                    editView?.inputType = InputType.TYPE_CLASS_TEXT
                } else if (control.textType == "NUMBER") {
                    editView?.inputType = InputType.TYPE_CLASS_NUMBER
                }
            } else if (control.showType == "LIST") {
                editView?.visibility = View.GONE
                selectView?.visibility = View.VISIBLE
                arrowView?.visibility = View.VISIBLE
            }
            control.inputTip?.let { tip ->
                editView?.hint = tip.inTip
                selectView?.hint = tip.inTip
                if (control.force) {
                    title.text = tip.showName
                } else {
                    title.text = tip.showName
                }
            }
        }
    }

    /**
     * With isGuidePage null, only control.show decides visibility. With true, the control must
     * also be inGuide; with false, it must not be. For example, show=true, inGuide=true and
     * isGuidePage=false hide the layout. clearOp runs on every hidden pass, and a null control
     * leaves the layout as it was.
     */
    fun updateLayoutVisibility(
        control: AddressControlItem?,
        layout: ConstraintLayout,
        isGuidePage: Boolean? = null, clearOp: (() -> Unit)? = null
    ) {
        if (control != null) {
            var isShow = control.show
            if(isGuidePage != null) {
                isShow = if (isGuidePage) {
                    isShow && control.inGuide
                } else {
                    isShow && !control.inGuide
                }
            }
            if (isShow) {
                layout.setVisibility(View.VISIBLE)
            } else {
                layout.setVisibility(View.GONE)
                if (clearOp != null) {
                    clearOp()
                }
            }
        }
    }
    
    /**
     * True only for editType 1 or 4. A null control set or a null editType gives false.
     */
    fun isSpecialEditType(model: AddAddressViewModel): Boolean {
        val isDefault = model.selectedControlSet?.editType
        return (isDefault != null && isDefault == 1) || (isDefault != null && isDefault == 4)
    }

    /**
     * True when coarse or fine location is not granted and the platform would not show a rationale
     * for it. Android reports no rationale both before the first request and after a permanent
     * denial.
     */
    fun needsLocationPermission(activity: FragmentActivity): Boolean {
        // 检查是否需要请求权限
        return (ContextColorCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION))
                ||
                (ContextColorCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION))
    }
    /**
     * For example, isDefault true and a missing editType give
     * "<scheme>://fill_in_address?edit=1&editType=3". The scheme comes from ServiceLocator2 at
     * call time.
     */
    fun buildFillInUrl(model: AddAddressViewModel): String {
        val url = "${ServiceLocator2.service.getScheme()}://fill_in_address?" +
                "edit=${if (model.isDefault) 1 else 0}&" +
                "editType=${model.selectedControlSet?.editType ?: 3}"
        return url
    }

    /**
     * Matches the host used in buildFillInUrl.
     */
    fun getPageName(): String {
        return "fill_in_address"
    }
