/*
 * Drives the phone-number field of a bank-info form: it fills a PhoneFieldBinding's views,
 * validates the field, and passes text edits and help-link clicks to the Listener given at
 * construction. The views and the form config are passed in on every call, so the controller holds
 * no state besides its listener. bindPhone runs setupPhoneField before setting the calling code
 * and number. setupTextWatcher is separate, and it sends each edit through onPhoneTextChanged to
 * the listener's resolveControl.
 */
package unnamed

import android.text.Editable
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.BankInfoFormItemControl
import com.fd.mod.wallet.WalletResources

/**
 * 电话号字段控制器
 */
class BankInfoPhoneController(val listener: Listener) {
    
    /**
     * Implemented by the form's owner; the controller only forwards calls to it and returns
     * resolveControl's result unchanged.
     */
    interface Listener {
        /** 提示链接点击 */
        fun onTipUrl(tipUrl: String?)
        /** 根据输入文字返回对应的字段控制 */
        fun resolveControl(text: String): BankInfoFormItemControl?
    }
    
    /**
     * 处理提示链接点击
     */
    fun onTipUrlClicked(url: String?) {
        listener.onTipUrl(url)
    }
    
    /**
     * 处理电话号输入框文字变化
     */
    fun onPhoneTextChanged(text: Editable): BankInfoFormItemControl? {
        // Surrounding whitespace is trimmed before lookup, so " 0123 " and "0123" resolve to the
        // same control.
        val phoneNumber = text.toString().trim()
        return listener.resolveControl(phoneNumber)
    }
    
    /**
     * 绑定电话号字段
     */
    fun bindPhone(
        binding: PhoneFieldBinding,
        callingCode: String?,
        phone: String?,
        config: BankInfoFormConfig?
    ) {
        setupPhoneField(binding, config)
        
        binding.callingCodeText.setText(callingCode)
        binding.phoneInput.setText(phone)
    }
    
    /**
     * 校验电话号字段，通过返回0，否则返回-1
     */
    fun validatePhone(
        binding: PhoneFieldBinding,
        serverError: Boolean,
        error: BankInfo?,
        config: BankInfoFormConfig?,
        bankInfo: BankInfo?
    ): Int {
        // BankInfoFormBinder2.showError decides which views show an error. It uses the control's
        // show and force flags, the entered phone, the server error flag and message, and the
        // local empty-phone message.
        val isValid = BankInfoFormBinder2.showError(
            show = config?.phoneControl?.show,
            force = config?.phoneControl?.force,
            tipView = binding.phoneTitle,
            lineView = binding.phoneLine,
            valueView = binding.phoneError,
            value = bankInfo?.phone,
            showError = serverError,
            errorMsg = error?.phone,
            localMsg = ColorResolver.getString(WalletResources.string.withdraw_fillbank_phone_empty_error)
        )
        // Turns the Boolean into this method's 0 (valid) or -1 result.
        return if (isValid) 0 else -1
    }
    
    /**
     * 设置电话号字段
     */
    fun setupPhoneField(binding: PhoneFieldBinding, config: BankInfoFormConfig?) {
        // 绑定控件
        BankInfoFormBinder2.bindControl(
            control = config?.phoneControl,
            title = binding.phoneTitle,
            underline = binding.phoneLine,
            error = binding.phoneError,
            editView = binding.phoneInput,
            help = binding.phoneTipIcon,
            onClickHelp = { url: String? -> onTipUrlClicked(url) },
            hideHelp = false
        )
        
        // 更新可见性
        BankInfoFormBinder2.updateVisibility(
            control = config?.phoneControl,
            layout = binding.phoneLayout,
            et = binding.phoneInput
        )
    }
    
    /**
     * 设置文本监听
     */
    fun setupTextWatcher(binding: PhoneFieldBinding) {
        BankInfoFormBinder2.bindTextWatcher(
            itemTitle = binding.phoneTitle,
            text = binding.phoneInput,
            bottomLine = binding.phoneLine,
            errorTip = binding.phoneError,
            clearBtn = binding.phoneActionIcon
        ) { text: Editable ->
            onPhoneTextChanged(text)
        }
    }
}
