/*
 * Drives the recipient form of a type-five address: first name, last name, identify, tax number,
 * phone with calling code, and email. It shares one AddAddressViewModel with its activity:
 * populateFields copies viewModel.currentAddress into the inputs, onViewCreated and
 * bindFormControls wire each input to its control in selectedControlSet, and the save button runs
 * validateAndSubmit. That path validates, writes the trimmed inputs back into currentAddress, and
 * saves through the repository in a coroutine while applyState switches the button between idle,
 * loading and saved. On success the parent fragment records the result and shows a dialog; on
 * failure the error is shown as per-field messages or as a toast.
 */
package com.fd.mod.address.type5.recipient

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.fd.mod.address.add.AddAddressRepository
import com.fd.mod.address.add.AddAddressViewModel
import com.brimeto.android.FordealBaseActivity
import com.fd.lib.emailsuffix.attachEmailSuffixHint
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AddressErrorDialogHelper
import unnamed.AddressType5RecipientBinding
import unnamed.BaseFragment
import unnamed.BridgeRegistry
import unnamed.CheckAddressFieldResult
import unnamed.KeyboardUtils2
import unnamed.OnRegionSelectedListener
import unnamed.PopOutTipDialog
import unnamed.TextViewOwner
import unnamed.bindInputField
import unnamed.bindTextControl
import androidx.lifecycle.lifecycleScope
import unnamed.saveAddressResult
import unnamed.setOnThrottledClickListener
import unnamed.showSaveSuccessDialog
import unnamed.traceFillInSuccess
import unnamed.updateLayoutVisibility
import unnamed.validateField

/**
 * 类型五地址的收件人信息表单。
 */
class AddressType5RecipientFragment : BaseFragment(), OnRegionSelectedListener {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddressType5RecipientBinding
    /**
     * Comes from the activity's ViewModelProvider, so other fragments of the same activity that
     * ask for AddAddressViewModel share it; currentAddress is the object this form reads and
     * mutates.
     */
    private lateinit var viewModel: AddAddressViewModel

    /**
     * Each fragment instance gets its own repository; it is used only in submitForm.
     */
    private val repository = AddAddressRepository()
    /**
     * Holds the running save coroutine so submitForm can cancel it before starting another.
     */
    private var saveJob: Job? = null
    /**
     * Stays null when neither the activity nor the parent fragment is a TextViewOwner; the back
     * button click then does nothing.
     */
    private var callback: TextViewOwner? = null

    /**
     * 解析 callback：优先 activity，不可得时 fallback parentFragment。
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe casts return null instead of throwing, and the activity takes priority over the
        // parent fragment.
        callback = (context as? TextViewOwner) ?: (parentFragment as? TextViewOwner)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity rather than this fragment, so the form's data outlives this
        // fragment's own ViewModel scope.
        viewModel = ViewModelProvider(requireActivity())
            .get(AddAddressViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = AddressType5RecipientBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // In the fragment lifecycle this runs after onViewCreated, so the inputs and their
        // bindings already exist when the saved values are filled in.
        populateFields()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 绑定各输入框与对应的控件配置
        bindInputField(
            getControl = { viewModel.selectedControlSet?.firstnameControl },
            titleView = binding.labelCountry,
            editText = binding.phoneInput,
            underlineView = binding.dividerMiddle,
            errorView = binding.labelPhone,
            clearLayout = binding.clearIcon,
        )
        // The view names do not match the fields: addressInput holds the last name, countryInput
        // the identify value, detailInput the tax number, postcodeInput the phone and nameInput
        // the email.
        bindInputField(
            getControl = { viewModel.selectedControlSet?.lastnameControl },
            titleView = binding.hintText,
            editText = binding.addressInput,
            underlineView = binding.dividerLeft,
            errorView = binding.labelExtra,
            clearLayout = binding.editIcon,
        )
        bindInputField(
            getControl = { viewModel.selectedControlSet?.identifyControl },
            titleView = binding.labelPostcode,
            editText = binding.countryInput,
            underlineView = binding.dividerBottom,
            errorView = binding.labelAddress,
            clearLayout = binding.searchIcon,
        )
        bindInputField(
            getControl = { viewModel.selectedControlSet?.taxNumberControl },
            titleView = binding.footerText,
            editText = binding.detailInput,
            underlineView = binding.dividerExtra,
            errorView = binding.cancelText,
            clearLayout = binding.helpIcon,
        )
        // Only the phone field passes onTextEdited; each edit increases viewModel.fenceIndex by
        // one.
        bindInputField(
            getControl = { viewModel.selectedControlSet?.phoneControl },
            titleView = binding.saveText,
            editText = binding.postcodeInput,
            underlineView = binding.dividerRight,
            errorView = binding.noteText,
            clearLayout = binding.deleteIcon,
            onTextEdited = {
                viewModel.fenceIndex = viewModel.fenceIndex + 1
            },
        )
        bindInputField(
            getControl = { viewModel.selectedControlSet?.emailControl },
            titleView = binding.labelName,
            editText = binding.nameInput,
            underlineView = binding.dividerTop,
            errorView = binding.subtitleText,
            clearLayout = binding.arrowIcon,
        )

        // 背景点击隐藏键盘
        binding.root.setOnClickListener { KeyboardUtils2.hideKeyboard(it) }

        // callingCode 弹窗
        binding.errorText.setOnClickListener { onCallingCodeClick(it) }

        // 点击 identify label 显示提示
        binding.labelPostcode.setOnClickListener { showIdentifyTip(true) }

        // 获焦时收起键盘并清除焦点
        binding.defaultCheckBox.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Hides the keyboard and then clears focus, so the checkbox does not keep focus
                // while an input's keyboard is open.
                KeyboardUtils2.hideKeyboard(binding.defaultCheckBox)
                binding.defaultCheckBox.clearFocus()
            }
        }

        // 点击通知回调刷新
        binding.addressPanel.backButton.setOnClickListener { callback?.refresh() }

        // 提交按钮
        binding.addressPanel.saveButton.setOnThrottledClickListener(1000L) {
            // 1000L is passed as the throttle interval; submitForm also disables the button until
            // the save returns.
            validateAndSubmit()
        }

        // Runs after the input bindings so that the labels, errors and row visibility reflect the
        // current control set.
        bindFormControls()
    }

    private fun populateFields() {
        // Without a current address nothing is filled in and isDistrictRequired keeps its previous
        // value.
        val address = viewModel.currentAddress ?: return
        if (!TextUtils.isEmpty(address.district)) {
            // Only ever set to true here; an empty district leaves the flag unchanged.
            viewModel.isDistrictRequired = true
        }
        binding.phoneInput.setText(address.firstname)
        binding.addressInput.setText(address.lastname)
        binding.countryInput.setText(address.identify)
        binding.detailInput.setText(address.taxNumber)
        binding.postcodeInput.setText(address.phone)
        binding.nameInput.setText(address.email)
    }

    /**
     * Reads selectedControlSet once, so a later change to it is not applied until this runs again;
     * the email suffix hint is attached only when selectedRegion is non-null and needs the host
     * activity to be a FordealBaseActivity.
     */
    private fun bindFormControls() {
        val controlSet = viewModel.selectedControlSet

        bindTextControl(
            controlSet?.firstnameControl,
            binding.labelCountry,
            binding.dividerMiddle,
            binding.labelPhone,
            binding.phoneInput,
        )
        bindTextControl(
            controlSet?.lastnameControl,
            binding.hintText,
            binding.dividerLeft,
            binding.labelExtra,
            binding.addressInput,
        )
        bindTextControl(
            controlSet?.identifyControl,
            binding.labelPostcode,
            binding.dividerBottom,
            binding.labelAddress,
            binding.countryInput,
        )
        bindTextControl(
            controlSet?.taxNumberControl,
            binding.footerText,
            binding.dividerExtra,
            binding.cancelText,
            binding.detailInput,
        )
        // Strips every "+" and then adds one in front: "++966" and "966" both become "+966", and a
        // null calling code shows "".
        binding.errorText.text = viewModel.currentAddress?.callingCode?.let { "+" + it.replace("+", "") } ?: ""
        bindTextControl(
            controlSet?.phoneControl,
            binding.saveText,
            binding.dividerRight,
            binding.noteText,
            binding.postcodeInput,
        )
        bindTextControl(
            controlSet?.emailControl,
            binding.labelName,
            binding.dividerTop,
            binding.subtitleText,
            binding.nameInput,
        )

        // 根据控件配置更新各行的显示
        updateLayoutVisibility(
            control = controlSet?.firstnameControl,
            layout = binding.phoneLayout,
            isGuidePage = true,
        )
        // The clear lambdas null the model field and empty the input; the first-name and phone
        // rows pass none, so their values are never cleared this way.
        updateLayoutVisibility(
            control = controlSet?.lastnameControl,
            layout = binding.addressLayout,
            isGuidePage = true,
            clearOp = {
                viewModel.currentAddress?.lastname = null
                binding.addressInput.setText("")
            },
        )
        updateLayoutVisibility(
            control = controlSet?.identifyControl,
            layout = binding.countryLayout,
            isGuidePage = true,
            clearOp = {
                viewModel.currentAddress?.identify = null
                binding.countryInput.setText("")
            },
        )
        updateLayoutVisibility(
            control = controlSet?.taxNumberControl,
            layout = binding.extraLayout,
            isGuidePage = true,
            clearOp = {
                viewModel.currentAddress?.taxNumber = null
                binding.detailInput.setText("")
            },
        )
        updateLayoutVisibility(
            control = controlSet?.phoneControl,
            layout = binding.phoneControlLayout,
            isGuidePage = true,
        )
        updateLayoutVisibility(
            control = controlSet?.emailControl,
            layout = binding.nameLayout,
            isGuidePage = true,
            clearOp = {
                viewModel.currentAddress?.email = null
                binding.nameInput.setText("")
            },
        )

        // 为 email 输入框绑定建议
        viewModel.selectedRegion?.let { region ->
            binding.nameInput.attachEmailSuffixHint(
                region, requireActivity() as FordealBaseActivity,
                "address", viewLifecycleOwner
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // 显示键盘，并延迟让输入框获得焦点
        KeyboardUtils2.showKeyboard(binding.phoneInput)
        // The keyboard is requested at once, while focus waits 500 ms after the view is resumed.
        binding.phoneInput.postDelayed({
            binding.phoneInput.requestFocus()
            // 光标置于文本末尾
            binding.phoneInput.setSelection(binding.phoneInput.length())
        }, 500)
    }

    /**
     * 校验表单；有错误时滚动到顶部，否则收集输入并提交。
     */
    private fun validateAndSubmit() {
        // validateFields sets scrollIndex to 0 on the first failing field, so any non-negative
        // value means at least one field failed and the save is skipped.
        if (validateFields(false, null).scrollIndex >= 0) {
            // Every failure uses index 0, so the form always scrolls to the top rather than to the
            // failing row.
            binding.formScroll.smoothScrollTo(0, 0)
            return
        }
        // Must run before submitForm, because the coroutine sends currentAddress as it is at that
        // point.
        collectInputs()
        submitForm(binding.addressPanel.saveButton)
    }

    /**
     * 提交表单：切换到加载状态，在协程中保存地址，再根据结果切换状态。
     */
    private fun submitForm(btn: View) {
        // Blocks repeat taps until the coroutine finishes; cancelling saveJob next leaves only one
        // save running.
        btn.isClickable = false
        saveJob?.cancel()
        applyState(STATE_LOADING)

        // launchWhenStarted runs the block only while the lifecycle is at least STARTED and
        // cancels it when the lifecycle is destroyed.
        saveJob = lifecycleScope.launchWhenStarted {
            // The values are read when the coroutine starts, not when the button was tapped.
            val isDefault = viewModel.isDefault
            val addressId = viewModel.addressId
            val address = viewModel.currentAddress
            val language = viewModel.language
            val addressTags = viewModel.addressTags

            val result = repository.saveAddress(isDefault, addressId, address, language, addressTags)

            val savedAddress = result.res
            val err = result.err
            // Re-enabled in every outcome; on success animateAndFinish disables the save button
            // again.
            btn.isClickable = true
            // A save counts as successful only when there is no error and a saved address is
            // returned; any other combination returns to idle.
            if (err == null && savedAddress != null) {
                // The following calls cast parentFragment to BaseFragment, so this fragment needs
                // to be hosted inside one.
                applyState(STATE_SAVED)
                (parentFragment as BaseFragment).traceFillInSuccess(viewModel)
                (parentFragment as BaseFragment).saveAddressResult(viewModel, savedAddress)
                animateAndFinish(savedAddress)
            } else {
                applyState(STATE_IDLE)
                // An Address error carries per-field messages that are shown beside the inputs;
                // any other error, including null, goes to Toaster.
                if (err is Address) {
                    showFieldErrors(err)
                } else {
                    Toaster.showError(err)
                }
            }
        }
    }

    /**
     * 保存成功后：
     * 1. 禁用保存按钮 2. 显示并播放成功动画 3. 隐藏键盘
     * 4. 延时 1s 后 showSaveSuccessDialog。
     */
    private fun animateAndFinish(address: Address) {
        // Prevents a second save while the success animation and dialog are pending.
        binding.addressPanel.saveButton.isClickable = false
        binding.addressPanel.successAnimation.visibility = View.VISIBLE
        binding.addressPanel.successAnimation.playAnimation()
        lifecycleScope.launch {
            KeyboardUtils2.hideKeyboardFor(binding.postcodeInput)
            // Runs in lifecycleScope, so if the fragment is destroyed during the 1000 ms wait the
            // success dialog is not shown.
            delay(1000)
            (parentFragment as BaseFragment).showSaveSuccessDialog(viewModel, address)
        }
    }

    private fun showFieldErrors(error: Address) {
        // saveError is true here, so the fields show the server messages and emptyAddress is not
        // marked.
        if (validateFields(true, error).scrollIndex >= 0) {
            binding.formScroll.smoothScrollTo(0, 0)
        }
    }

    private fun onCallingCodeClick(v: View) {
        // Opens the picker in this fragment's child fragment manager, starting from the address's
        // current callingCodeRegion.
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
            .showCallingCodePicker(
                childFragmentManager,
                viewModel.currentAddress?.callingCodeRegion,
            )
    }

    private fun showIdentifyTip(click: Boolean) {
        // Any missing link in the control, tip and pop-out chain ends the call silently.
        val controlSet = viewModel.selectedControlSet ?: return
        val identifyControl = controlSet.identifyControl ?: return
        val inputTip = identifyControl.inputTip ?: return
        val popOutTip = inputTip.popOutTip ?: return
        // click forces the dialog; otherwise it opens only when openShow is set. The only call
        // shown passes true.
        if (popOutTip.openShow || click) {
            PopOutTipDialog.helper.show(requireActivity().supportFragmentManager, popOutTip)
        }
    }

    override fun onRegionSelected(district: District) {
        viewModel.currentAddress?.callingCodeRegion = district.region
        // Normalises to a single leading "+": "44" and "+44" both give "+44", stored in the model
        // and shown in errorText.
        val code = district.callingCode.replace("+", "")
        viewModel.currentAddress?.callingCode = "+$code"
        binding.errorText.text = viewModel.currentAddress?.callingCode
    }

    /**
     * Each value is trimmed, and an empty input is stored as "", not null; when currentAddress is
     * null nothing is written.
     */
    fun collectInputs() {
        viewModel.currentAddress?.firstname = binding.phoneInput.text.toString().trim()
        viewModel.currentAddress?.lastname = binding.addressInput.text.toString().trim()
        viewModel.currentAddress?.identify = binding.countryInput.text.toString().trim()
        viewModel.currentAddress?.taxNumber = binding.detailInput.text.toString().trim()
        viewModel.currentAddress?.phone = binding.postcodeInput.text.toString().trim()
        viewModel.currentAddress?.email = binding.nameInput.text.toString().trim()
    }

    /**
     * 校验所有字段。
     * @param saveError 是否为保存失败后的校验；为 false 时在结果中把出错字段标记为 "empty"。
     * @param error 保存接口返回的字段错误信息。
     */
    private fun validateFields(saveError: Boolean, error: Address?): CheckAddressFieldResult {
        // A new result on each call, so marks from an earlier validation never carry over.
        val result = CheckAddressFieldResult()
        val controlSet = viewModel.selectedControlSet
        // force is null when the control set or the control is missing; validateField receives
        // that null as it is.
        val forceFirstname = controlSet?.firstnameControl?.force
        // A true return is treated as a failed field, and the same pattern repeats for each of the
        // six fields.
        if (validateField(
                forceFirstname,
                binding.labelCountry,
                binding.phoneInput,
                binding.dividerMiddle,
                binding.labelPhone,
                saveError,
                error?.firstname
            )
        ) {
            // Only the first failure sets the index; later failures keep it at 0.
            if (result.scrollIndex < 0) result.scrollIndex = 0
            // "empty" marks are recorded only for the validation before a save, not for server
            // errors.
            if (!saveError) result.emptyAddress.firstname = "empty"
        }
        val forceLastname = controlSet?.lastnameControl?.force
        if (validateField(
                forceLastname,
                binding.hintText,
                binding.addressInput,
                binding.dividerLeft,
                binding.labelExtra,
                saveError,
                error?.lastname
            )
        ) {
            if (result.scrollIndex < 0) result.scrollIndex = 0
            if (!saveError) result.emptyAddress.lastname = "empty"
        }
        val forceIdentify = controlSet?.identifyControl?.force
        if (validateField(
                forceIdentify,
                binding.labelPostcode,
                binding.countryInput,
                binding.dividerBottom,
                binding.labelAddress,
                saveError,
                error?.identify
            )
        ) {
            if (result.scrollIndex < 0) result.scrollIndex = 0
            if (!saveError) result.emptyAddress.identify = "empty"
        }
        val forceTaxNumber = controlSet?.taxNumberControl?.force
        if (validateField(
                forceTaxNumber,
                binding.footerText,
                binding.detailInput,
                binding.dividerExtra,
                binding.cancelText,
                saveError,
                error?.taxNumber
            )
        ) {
            if (result.scrollIndex < 0) result.scrollIndex = 0
            if (!saveError) result.emptyAddress.taxNumber = "empty"
        }
        val forcePhone = controlSet?.phoneControl?.force
        if (validateField(
                forcePhone,
                binding.saveText,
                binding.postcodeInput,
                binding.dividerRight,
                binding.noteText,
                saveError,
                error?.phone
            )
        ) {
            if (result.scrollIndex < 0) result.scrollIndex = 0
            if (!saveError) result.emptyAddress.phone = "empty"
        }
        val forceEmail = controlSet?.emailControl?.force
        if (validateField(
                forceEmail,
                binding.labelName,
                binding.nameInput,
                binding.dividerTop,
                binding.subtitleText,
                saveError,
                error?.email
            )
        ) {
            if (result.scrollIndex < 0) result.scrollIndex = 0
            if (!saveError) result.emptyAddress.email = "empty"
        }
        return result
    }

    /**
     * Any value other than the three constants leaves both views unchanged.
     */
    private fun applyState(state: Int) {
        when (state) {
            STATE_IDLE -> {
                binding.addressPanel.loadingView.visibility = View.GONE
                binding.addressPanel.saveText.visibility = View.VISIBLE
            }
            STATE_LOADING -> {
                binding.addressPanel.loadingView.visibility = View.VISIBLE
                binding.addressPanel.saveText.visibility = View.GONE
            }
            STATE_SAVED -> {
                binding.addressPanel.loadingView.visibility = View.GONE
                binding.addressPanel.saveText.visibility = View.GONE
            }
        }
    }


    companion object {
        /**
         * The arguments Bundle is empty; the form gets its data from the shared view model
         * instead.
         */
        fun newInstance(): AddressType5RecipientFragment {
            val args = Bundle()
            val fragment = AddressType5RecipientFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The values passed to applyState; STATE_SAVED hides both the loading view and the save
         * text while the success animation plays.
         */
        const val STATE_IDLE: Int = 0
        const val STATE_LOADING: Int = 1
        const val STATE_SAVED: Int = 2
    }
}
