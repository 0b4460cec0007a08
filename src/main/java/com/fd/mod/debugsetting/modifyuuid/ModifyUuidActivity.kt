/*
 * A debug screen lets a tester replace the device UUID the app uses. Normally the tester first
 * passes a phone-and-SMS check; launching with the direct-show flag skips that check. A region
 * pick arrives either through onActivityResult or through a ProfileRefreshEvent observer. Either
 * way it is written into modifyUuidViewModel fields and then mirrored into the region views. A
 * sent SMS swaps the phone section for the code section, and a verified code reveals the test-UUID
 * section. Submit, reset and the toggle there all go through SwitchHostViewModel, and a successful
 * UUID change also clears cached business preferences.
 */
package com.fd.mod.debugsetting.modifyuuid

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSONObject
import com.fd.mod.debugsetting.R
import com.fd.mod.debugsetting.SwitchHostViewModel
import com.fd.mod.login.view.PhoneCodeView
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.BizPreferences
import unnamed.BridgeRegistry
import androidx.databinding.DataBindingUtil
import unnamed.DeviceIdProvider
import unnamed.GifWaitingDialog
import unnamed.PreferenceStore
import unnamed.ProfileRefreshEvent
import unnamed.RouteRegistry
import unnamed.ViewBindingBase
import unnamed.ViewUtils3

class ModifyUuidActivity : FordealBaseActivity() {

    /**
     * Assigned in onCreate before any setup method runs, so every listener below can read it
     * safely after creation.
     */
    lateinit var viewBinding: ViewBindingBase
    private val switchHostViewModel: SwitchHostViewModel by viewModels()
    /**
     * Passed to withResultCode when the region picker opens and matched again in onActivityResult.
     */
    private val regionRequestCode = 111
    private val modifyUuidViewModel: ModifyUuidViewModel by viewModels()
    /**
     * Set just before the switch is reverted in code, so the change listener skips a second
     * setTestUuidOpen call for that revert; the listener clears it again.
     */
    private var suppressToggle = false

    private fun setupListeners() {
        viewBinding.back.setOnClickListener { onBackPressed() }
        setupRegionSection()
        setupVerifyCodeSection()
        setupCopyAndResetButtons()
    }

    private fun initView() {
        initUuidFields()
    }

    private fun setupCopyAndResetButtons() {
        // 提交UUID按钮
        viewBinding.submitButton.run {
            setOnClickListener {
                // Disables the button for 1000 ms so rapid repeated taps trigger only one submit;
                // the same pattern guards reset and copy.
                isClickable = false
                submitUuid()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        // 重置UUID按钮
        viewBinding.resetButton.run {
            setOnClickListener {
                isClickable = false
                resetUuid()
                postDelayed({ isClickable = true }, 1000)
            }
        }

        // 复制UUID按钮
        viewBinding.copyButton.run {
            setOnClickListener {
                isClickable = false
                copyUuidToClipboard()
                postDelayed({ isClickable = true }, 1000)
            }
        }
    }

    private fun setupRegionSection() {
        viewBinding.regionSelector.setOnClickListener {
            RouteRegistry.resolvePath("region")
                .withExtras(Bundle().apply {
                    putBoolean("IS_RADIO", true)
                    // The current token is handed to the picker as the selected item, with single
                    // choice requested through IS_RADIO.
                    putString("ITEM", modifyUuidViewModel.token)
                })
                .withResultCode(regionRequestCode)
                .open(this@ModifyUuidActivity)
        }

        viewBinding.sendCodeButton.setOnClickListener {
            val phoneNum = viewBinding.phoneInput.text.toString()
            // Only a non-empty number is sent; validatePhone also updates the error tip and button
            // state either way.
            if (validatePhone(phoneNum)) {
                sendVerifyCode(phoneNum)
            }
        }

        setupPhoneSection()
    }

    private fun setupPhoneSection() {
        viewBinding.phoneInput.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The result is ignored here; the call only refreshes the error styling as the
                // user types.
                validatePhone(s?.toString())
            }

        })
        observeRegionChanges()
    }

    private fun observeRegionChanges() {
        BridgeRegistry.get(ProfileRefreshEvent::class.java).observe(this){
            if (it != null){
                // Same field mapping as onActivityResult: name to token, calling_code to uuid,
                // region to captchaCode and ticket. refreshRegionViews reads token and uuid, so
                // they must be set before it runs.
                modifyUuidViewModel.token = it.name
                modifyUuidViewModel.uuid = it.calling_code
                modifyUuidViewModel.captchaCode = it.region
                refreshRegionViews()
                modifyUuidViewModel.ticket = it.region
            }
        }
    }

    private fun validatePhone(phoneNum: String?): Boolean {
        // Only emptiness is checked, so a string of spaces counts as valid.
        val valid = !phoneNum.isNullOrEmpty()
        viewBinding.phoneInputLayout.isSelected = !valid
        viewBinding.phoneErrorTip.isVisible = !valid
        viewBinding.sendCodeButton.isSelected = valid
        return valid
    }

    private fun setupVerifyCodeSection() {
        // The block runs once the activity is resumed, so the countdown starts even while the code
        // section is still hidden.
        lifecycleScope.launchWhenResumed {
            viewBinding.phoneCodeView.startCountdown()
        }

        viewBinding.phoneCodeView.listener = object : PhoneCodeView.Listener {
            override fun onCodeComplete(complete: Boolean) {
                viewBinding.verifyButton.isSelected = complete
            }

            override fun onResendClick() {
                requestCodeWithDialog()
            }
        }

        viewBinding.verifyButton.setOnClickListener {
            verifyCode()
        }

        // Shows whatever number the view model holds at setup; showVerifyStep later overwrites it
        // with the number actually sent.
        viewBinding.phoneText.text = modifyUuidViewModel.phoneNum

        lifecycleScope.launchWhenResumed {
            viewBinding.phoneCodeView.showKeyboard()
        }
    }

    private fun refreshRegionViews() {
        viewBinding.regionName.text = modifyUuidViewModel.token
        viewBinding.callingCode.text = modifyUuidViewModel.uuid
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == regionRequestCode && resultCode == Activity.RESULT_OK) {
            // If data is null, all three fields become null and the region views show empty text.
            modifyUuidViewModel.token = data?.getStringExtra("NAME")
            modifyUuidViewModel.uuid = data?.getStringExtra("CODE")
            modifyUuidViewModel.captchaCode = data?.getStringExtra("region")
            refreshRegionViews()

            modifyUuidViewModel.ticket = modifyUuidViewModel.captchaCode
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_modify_uuid)
        // Direct show only hides the phone and code sections; initView and setupListeners still
        // wire every section.
        if (intent.getBooleanExtra(directShowKey, false)) {
            showTestUuidSection()
        }
        initView()
        setupListeners()
    }

    private fun sendVerifyCode(phone: String) {
        // The number is stored in the view model before the request; resendSms later takes no
        // number argument.
        modifyUuidViewModel.phoneNum = phone
        modifyUuidViewModel.sendSms(phone, SimpleCallback(this){
            // Comparing with true treats a null result the same as failure, so the screen stays on
            // the phone step.
            if (it == true){
                showVerifyStep(phone)
            }
        })
    }

    private fun requestCodeWithDialog() {
        modifyUuidViewModel.resendSms(SimpleCallback(lifecycleScope,
            GifWaitingDialog().apply { isCancelable = false }, supportFragmentManager) {
            // The countdown restarts whether the resend succeeded or failed.
            viewBinding.phoneCodeView.startCountdown()
            if (it == true) {
                Toaster.show(R.string.suc)
            } else {
                Toaster.show(R.string.data_error)
            }
        })
    }


    private fun verifyCode() {
        if (viewBinding.phoneCodeView.isCodeComplete()) {
            // Even a complete code is dropped if getCode returns null or an empty string.
            val code = viewBinding.phoneCodeView.getCode() ?: return
            if (code.isEmpty()) return
            modifyUuidViewModel.verifyCode(code, SimpleCallback(lifecycleScope,
                GifWaitingDialog(), supportFragmentManager){
                if (it == true){
                    showTestUuidSection()
                }
            })
        }
    }

    private fun showVerifyStep(phone: String) {
        viewBinding.phoneText.text = phone
        ViewUtils3.hide(viewBinding.phoneSection)
        ViewUtils3.show(viewBinding.verifyCodeSection)
    }

    private fun showTestUuidSection() {
        ViewUtils3.hide(viewBinding.phoneSection)
        ViewUtils3.hide(viewBinding.verifyCodeSection)
        ViewUtils3.show(viewBinding.testUuidSection)
    }


    private fun submitUuid() {
        if (TextUtils.isEmpty(viewBinding.uuidInput.text)) {
            return
        }

        // Accepts only letters, digits and = / + _ -; for example "abc-123" passes, while "abc
        // 123" is rejected with a format-error toast.
        if (!"[0-9a-zA-Z=/+_-]+".toRegex().matches(viewBinding.uuidInput.text)) {
            Toaster.show("格式错误")
            return
        }
        applyUuid(viewBinding.uuidInput.text.toString())
    }

    /**
     * On success it writes the UUID back into the input and logs set_new_uuid with a JSON body
     * such as {"newUuid":"abc"}. It then clears cached data; on failure it only shows an error
     * toast.
     */
    fun applyUuid(newUuid: String) {
        switchHostViewModel.resetUUid(newUuid, SimpleCallback (this){
            if (it) {
                viewBinding.uuidInput.setText(newUuid)
                val json = JSONObject()
                json.put("newUuid", newUuid)
                addTraceEvent("set_new_uuid", json.toJSONString())
                // false keeps the cache-cleared toast quiet, so only the success toast appears.
                clearCachedData(false)
                Toaster.show("设置成功:" + viewBinding.uuidInput.text)
            } else {
                Toaster.show("error")
            }
        })

    }

    private fun resetUuid() {
        // Overwrites TEST_UUID and then applies whatever getRawDeviceId returns after that write.
        PreferenceStore.putString("TEST_UUID", "")
        applyUuid(DeviceIdProvider.getRawDeviceId())
    }

    private fun clearCachedData(toast: Boolean) {
        if (toast) {
            Toaster.show("已清除SP业务数据")
        }
        // The whole BizPreferences store is cleared, then only the listed gender, birthday and
        // age-range keys are removed from PreferenceStore.
        BizPreferences.clear()
        PreferenceStore.remove("GENDER")
        PreferenceStore.remove("USER_BIRTHDAY")
        PreferenceStore.remove("AGE_RANGE")
        PreferenceStore.remove("IGNORE_GENDER_TIMESTAMP")
        PreferenceStore.remove("AGE_RANGE_DIALOG_CLOSE_TYPE")
        PreferenceStore.remove("AGE_RANGE_DIALOG_CLOSE_AUTO_TIMESTAMP")
        PreferenceStore.remove("AGE_RANGE_DIALOG_CLOSE_MANUALLY_TIMESTAMP")
    }

    private fun copyUuidToClipboard() {
        (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).let {
            // The device id is used as both the clip label and the copied text.
            val deviceId = DeviceIdProvider.getRawDeviceId()
            it.setPrimaryClip(
                ClipData.newPlainText(deviceId, deviceId)
            )
            Toaster.show("复制成功:$deviceId")
        }
    }

    private fun initUuidFields() {
        val deviceId = DeviceIdProvider.getRawDeviceId()
        viewBinding.uuidInput.setText(deviceId)
        // The switch is checked before its listener is attached, so restoring the initial state
        // never calls setTestUuidOpen.
        val testUuidStatus = DeviceIdProvider.createSource().isUuidSet()
        viewBinding.testUuidPanel.isVisible = testUuidStatus
        viewBinding.testUuidSwitch.isChecked = testUuidStatus
        viewBinding.testUuidSwitch.setOnCheckedChangeListener { _, change ->
            viewBinding.testUuidPanel.isVisible = change
            // The source is enabled locally before the server call; a server failure reverts the
            // switch, which runs this listener again with the opposite value.
            DeviceIdProvider.createSource().setEnabled(change)
            if (change){
                viewBinding.uuidInput.setText(DeviceIdProvider.getRawDeviceId())
            }
            // Trace: the user turns the switch on, so change is true and suppressToggle is false,
            // and setTestUuidOpen(id, true) runs. If that fails, the switch flips back to false
            // and this listener hides the panel. It disables the source, skips the server call and
            // resets suppressToggle.
            if (!suppressToggle) {
                setTestUuidOpen(DeviceIdProvider.getRawDeviceId(), change)
            } else {
                suppressToggle = false
            }
        }
    }

    fun setTestUuidOpen(uuid: String, isOpenTestUuid: Boolean) {
        switchHostViewModel.switchTestUUid(uuid, isOpenTestUuid, SimpleCallback(this){
            if (it) {
                Toaster.show("设置成功:" + DeviceIdProvider.getRawDeviceId())
            } else {
                suppressToggle = true
                // Setting isChecked re-enters the change listener, so suppressToggle must already
                // be true at this point.
                viewBinding.testUuidSwitch.isChecked = !isOpenTestUuid
                Toaster.show("error")
            }
        })

    }

    companion object {
        private val directShowKey = "KEY_IS_DIRECT_SHOW"
        /**
         * onCreate reads this extra with getBooleanExtra and a default of false.
         */
        fun launch(context: Context, isDirectShow: Boolean? = false) {
            val intent = Intent(context, ModifyUuidActivity::class.java)
            intent.putExtra(directShowKey, isDirectShow)
            context.startActivity(intent)
        }
    }
}
