/*
 * Binds a bank-details withdrawal form's views to a BankInfoFormConfig and a BankInfo, and reports
 * edits and validation back through a Listener. setupFields applies each field's control to its
 * label, separator, error view and input, then sets row visibility. bindInfo runs setupFields
 * first and then fills the inputs, so its visibility checks see the configured state.
 * bindListeners attaches click handlers and text watchers whose check callbacks return a control
 * for the helper to apply. validateForm refreshes every field's error display and maps the first
 * failing field to a result code, while setBankName and setBirthday write picked values and clear
 * that field's error.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import com.fd.lib.common.CommonResources
import com.fd.mod.balance.model.BankInfo
import com.fd.mod.balance.model.BankInfoFormConfig
import com.fd.mod.balance.model.BankInfoFormItemControl

/**
 * Holds only the listener and keeps no view or form state between calls, so every method takes the
 * binding, and most also take the config, as arguments.
 */
class BankInfoFormBinder(
    val listener: Listener
) {

    /**
     * Two kinds of callback: the on...Changed and click methods receive events, while each
     * check... method receives the trimmed current text and returns a BankInfoFormItemControl?
     * that goes to BankInfoFormBinder2.bindTextWatcher for that field.
     */
    interface Listener {
        /**
         * Passed as the change callback to bindControl for the bank name field in setupFields.
         */
        fun onBankNameChanged(text: String?)
        fun checkBankName(text: String): BankInfoFormItemControl?
        fun onBankAddressChanged(text: String?)
        fun checkBankAddress(text: String): BankInfoFormItemControl?
        fun onBirthdayChanged(text: String?)
        /**
         * Called on clicks of labelText10, through the throttled click listener set in
         * bindListeners.
         */
        fun onBirthdayClicked()
        fun onBranchNameChanged(text: String?)
        fun checkBranchName(text: String): BankInfoFormItemControl?
        fun onAccountNumberChanged(text: String?)
        fun checkAccountNumber(text: String): BankInfoFormItemControl?
        fun onAccountOwnerChanged(text: String?)
        fun checkAccountOwner(text: String): BankInfoFormItemControl?
        fun onFirstNameChanged(text: String?)
        fun checkFirstName(text: String): BankInfoFormItemControl?
        fun onLastNameChanged(text: String?)
        fun checkLastName(text: String): BankInfoFormItemControl?
        fun onSwiftChanged(text: String?)
        fun checkSwift(text: String): BankInfoFormItemControl?
        fun onTipUrlChanged(text: String?)
        /**
         * No separate IBAN change callback exists: setupFields routes cardNumberInput's changes to
         * onTipUrlChanged, the same method the tip label's click calls with the tip URL, while
         * checkIban validates that input's trimmed text.
         */
        fun checkIban(text: String): BankInfoFormItemControl?
        fun onBsbChanged(text: String?)
        /**
         * onBankNameCleared below is called on every click of labelText05, the label that shows
         * the picked bank name.
         */
        fun checkBsb(text: String): BankInfoFormItemControl?
        fun onBankNameCleared()
    }

    /**
     * Fills the form for one account by applying the config, showing or hiding the tip link, and
     * copying bankInfo values into the views. A null bankInfo leaves the current contents in
     * place. A null config still runs setupFields, with null controls for every field.
     */
    fun bindInfo(
        binding: WithdrawBankFormBinding,
        bankInfo: BankInfo?,
        pickerFormConfig: BankInfoFormConfig?,
        tipText: String?
    ) {
        // Must come first because it sets the visibility that the bank name checks below test; run
        // later, the name could land in the wrong view or in none.
        setupFields(binding, pickerFormConfig)

        val labelText20 = binding.labelText20

        val info: String? = pickerFormConfig?.ibanControl?.tipUrl
        // The tip label shows only when ibanControl.tipUrl and tipText are both non-empty; for
        // example, a tipUrl with a null tipText hides it.
        if (info.isNullOrEmpty() || tipText.isNullOrEmpty()) {
            labelText20.visibility = View.GONE
        } else {
            labelText20.visibility = View.VISIBLE
            val spannableString = SpannableString(tipText)
            // The underline spans the whole text from 0 to its length. With EXCLUSIVE_EXCLUSIVE,
            // text later inserted at either edge is not underlined.
            spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            labelText20.text = spannableString
        }

        // The listener is set whether or not the label is visible. A click passes the tipUrl
        // captured at bind time, which may be null, and 300 goes to the throttled click helper.
        labelText20.setOnThrottledClickListener(300) {
            listener.onTipUrlChanged(info)
        }

        // The bank name goes to holderNameInput, to labelText05, or to both, depending on which
        // views setupFields left visible.
        if (bankInfo != null) {
            if (binding.holderNameInput.visibility == View.VISIBLE) {
                binding.holderNameInput.setText(bankInfo.name)
            }
            if (binding.labelText05.visibility == View.VISIBLE) {
                binding.labelText05.text = bankInfo.name
            }
            // The property-to-input pairs match those in setupFields and bindListeners: address to
            // accountNumberInput, branchName to phoneInput, accountNumber to bankNameInput,
            // ownerName to branchInput, firstName to codeInput, lastName to remarkInput, swiftCode
            // to extraInput, iban to cardNumberInput and bsbNumber to emailInput. Changing one
            // place means changing all three together.
            binding.accountNumberInput.setText(bankInfo.address)
            binding.phoneInput.setText(bankInfo.branchName)
            binding.bankNameInput.setText(bankInfo.accountNumber)
            binding.branchInput.setText(bankInfo.ownerName)
            binding.codeInput.setText(bankInfo.firstName)
            binding.remarkInput.setText(bankInfo.lastName)
            binding.extraInput.setText(bankInfo.swiftCode)
            binding.cardNumberInput.setText(bankInfo.iban)
            binding.emailInput.setText(bankInfo.bsbNumber)
            // Birthday is written as label text, not into an input; setBirthday writes the same
            // view.
            binding.labelText10.text = bankInfo.birthday
        }
    }

    // Returns 0 if the first failing field is one of the bank fields, 100 if it is one of the later fields, -1 if none fails
    fun validateForm(
        binding: WithdrawBankFormBinding,
        showError: Boolean,
        mErrorInfoData: BankInfo?,
        pickerFormConfig: BankInfoFormConfig?,
        data: BankInfo?
    ): Int {
        // Each field passes its control's show and force flags (null when the config or control is
        // null), its tip, separator and error views, the current value from data, the message from
        // mErrorInfoData and a local empty-value message; BankInfoFormBinder2.showError returns
        // whether it flagged the field.
        val show1 = pickerFormConfig?.bankNameControl?.show
        val force1 = pickerFormConfig?.bankNameControl?.force
        // All eleven calls run before any return. This refreshes every field's error state on each
        // validation instead of stopping at the first failure.
        val errorOccurred1 = BankInfoFormBinder2.showError(
            show = show1,
            force = force1,
            tipView = binding.labelText07,
            value = data?.name,
            lineView = binding.separatorAccountName,
            valueView = binding.labelText06,
            showError = showError,
            errorMsg = mErrorInfoData?.name,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_bankname_empty_error)
        )

        val show2 = pickerFormConfig?.bankAddressControl?.show
        val force2 = pickerFormConfig?.bankAddressControl?.force
        val errorOccurred2 = BankInfoFormBinder2.showError(
            show = show2,
            force = force2,
            tipView = binding.labelText04,
            value = data?.address,
            lineView = binding.separatorBankName,
            valueView = binding.labelText03,
            showError = showError,
            errorMsg = mErrorInfoData?.address,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_bankaddress_empty_error)
        )

        val show3 = pickerFormConfig?.bankBranchNameControl?.show
        val force3 = pickerFormConfig?.bankBranchNameControl?.force
        val errorOccurred3 = BankInfoFormBinder2.showError(
            show = show3,
            force = force3,
            tipView = binding.labelText14,
            value = data?.branchName,
            lineView = binding.separatorPhone,
            valueView = binding.labelText13,
            showError = showError,
            errorMsg = mErrorInfoData?.branchName,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_branchname_empty_error)
        )

        val show4 = pickerFormConfig?.bankAccountNumberControl?.show
        val force4 = pickerFormConfig?.bankAccountNumberControl?.force
        val errorOccurred4 = BankInfoFormBinder2.showError(
            show = show4,
            force = force4,
            tipView = binding.labelText02,
            value = data?.accountNumber,
            lineView = binding.separatorTop,
            valueView = binding.labelText01,
            showError = showError,
            errorMsg = mErrorInfoData?.accountNumber,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_accountnumber_empty_error)
        )

        val show5 = pickerFormConfig?.bankAccountOwnerControl?.show
        val force5 = pickerFormConfig?.bankAccountOwnerControl?.force
        val errorOccurred5 = BankInfoFormBinder2.showError(
            show = show5,
            force = force5,
            tipView = binding.labelText09,
            value = data?.ownerName,
            lineView = binding.separatorHolderName,
            valueView = binding.labelText08,
            showError = showError,
            errorMsg = mErrorInfoData?.ownerName,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_accountowner_empty_error)
        )

        val show6 = pickerFormConfig?.firstNameControl?.show
        val force6 = pickerFormConfig?.firstNameControl?.force
        val errorOccurred6 = BankInfoFormBinder2.showError(
            show = show6,
            force = force6,
            tipView = binding.labelText18,
            value = data?.firstName,
            lineView = binding.separatorCode,
            valueView = binding.labelText17,
            showError = showError,
            errorMsg = mErrorInfoData?.firstName,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_firstname_empty_error)
        )

        val show7 = pickerFormConfig?.lastNameControl?.show
        val force7 = pickerFormConfig?.lastNameControl?.force
        val errorOccurred7 = BankInfoFormBinder2.showError(
            show = show7,
            force = force7,
            tipView = binding.labelText23,
            value = data?.lastName,
            lineView = binding.separatorExtra1,
            valueView = binding.labelText22,
            showError = showError,
            errorMsg = mErrorInfoData?.lastName,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_lastname_empty_error)
        )

        val show8 = pickerFormConfig?.swiftCodeControl?.show
        val force8 = pickerFormConfig?.swiftCodeControl?.force
        val errorOccurred8 = BankInfoFormBinder2.showError(
            show = show8,
            force = force8,
            tipView = binding.labelText25,
            value = data?.swiftCode,
            lineView = binding.separatorExtra2,
            valueView = binding.labelText24,
            showError = showError,
            errorMsg = mErrorInfoData?.swiftCode,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_swift_empty_error)
        )

        // IBAN is handled differently: show comes from rowAddress's visibility, which setupFields
        // sets from ibanControl, and force comes from isIbanRequired instead of ibanControl.force
        // directly.
        val isIbanRequired = isIbanRequired(data?.name, data?.nameCode, pickerFormConfig)
        val errorOccurred9 = BankInfoFormBinder2.showError(
            show = binding.rowAddress.visibility == View.VISIBLE,
            force = isIbanRequired,
            tipView = binding.labelText21,
            value = data?.iban,
            lineView = binding.separatorRemark,
            valueView = binding.labelText19,
            showError = showError,
            errorMsg = mErrorInfoData?.iban,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_iban_empty_error)
        )

        val show9 = pickerFormConfig?.bsbNumberControl?.show
        val force9 = pickerFormConfig?.bsbNumberControl?.force
        val errorOccurred10 = BankInfoFormBinder2.showError(
            show = show9,
            force = force9,
            tipView = binding.labelText16,
            value = data?.bsbNumber,
            lineView = binding.separatorEmail,
            valueView = binding.labelText15,
            showError = showError,
            errorMsg = mErrorInfoData?.bsbNumber,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_bsb_empty_error)
        )

        val show10 = pickerFormConfig?.birthdayControl?.show
        val force10 = pickerFormConfig?.birthdayControl?.force
        val errorOccurred11 = BankInfoFormBinder2.showError(
            show = show10,
            force = force10,
            tipView = binding.labelText12,
            value = data?.birthday,
            lineView = binding.separatorBranch,
            valueView = binding.labelText11,
            showError = showError,
            errorMsg = mErrorInfoData?.birthday,
            localMsg = ColorResolver.getString(CommonResources.string.withdraw_fillbank_birthday_empty_error)
        )

        // Checks run in call order: the first four fields (bank name, address, branch name,
        // account number) map to 0, and the other seven to 100. Example: if address and swift both
        // fail, the address check is reached first and 0 is returned.
        if (errorOccurred1) return 0
        if (errorOccurred2) return 0
        if (errorOccurred3) return 0
        if (errorOccurred4) return 0
        if (errorOccurred5) return 100
        if (errorOccurred6) return 100
        if (errorOccurred7) return 100
        if (errorOccurred8) return 100
        if (errorOccurred9) return 100
        if (errorOccurred10) return 100
        // Birthday is checked last; -1 comes back only when none of the eleven fields was flagged.
        return if (errorOccurred11) 100 else -1
    }

    /**
     * Applies each field's control through bindControl, then sets row visibility through
     * updateVisibility. Bank name has both an input and labelText05, birthday only labelText10,
     * and both of them get two icons; every other field gets an input and one icon. A null config
     * passes null controls to every call.
     */
    fun setupFields(binding: WithdrawBankFormBinding, pickerFormConfig: BankInfoFormConfig?) {
        // Bank name
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.bankNameControl,
            binding.labelText07, binding.separatorAccountName, binding.labelText06,
            binding.holderNameInput, binding.labelText05,
            binding.iconView03, binding.iconView04,
            { listener.onBankNameChanged(it) }
        )

        // Bank address
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.bankAddressControl,
            binding.labelText04, binding.separatorBankName, binding.labelText03,
            binding.accountNumberInput, null, null, binding.iconView02,
            { listener.onBankAddressChanged(it) }
        )

        // Bank branch name
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.bankBranchNameControl,
            binding.labelText14, binding.separatorPhone, binding.labelText13,
            binding.phoneInput, null, null, binding.iconView08,
            { listener.onBranchNameChanged(it) }
        )

        // Bank account number
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.bankAccountNumberControl,
            binding.labelText02, binding.separatorTop, binding.labelText01,
            binding.bankNameInput, null, null, binding.iconView01,
            { listener.onAccountNumberChanged(it) }
        )

        // Bank account owner
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.bankAccountOwnerControl,
            binding.labelText09, binding.separatorHolderName, binding.labelText08,
            binding.branchInput, null, null, binding.iconView05,
            { listener.onAccountOwnerChanged(it) }
        )

        // First name
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.firstNameControl,
            binding.labelText18, binding.separatorCode, binding.labelText17,
            binding.codeInput, null, null, binding.iconView20,
            { listener.onFirstNameChanged(it) }
        )

        // Last name
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.lastNameControl,
            binding.labelText23, binding.separatorExtra1, binding.labelText22,
            binding.remarkInput, null, null, binding.iconView22,
            { listener.onLastNameChanged(it) }
        )

        // Swift
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.swiftCodeControl,
            binding.labelText25, binding.separatorExtra2, binding.labelText24,
            binding.extraInput, null, null, binding.iconView23,
            { listener.onSwiftChanged(it) }
        )

        // IBAN
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.ibanControl,
            binding.labelText21, binding.separatorRemark, binding.labelText19,
            binding.cardNumberInput, null, null, binding.iconView21,
            { listener.onTipUrlChanged(it) }
        )

        // BSB
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.bsbNumberControl,
            binding.labelText16, binding.separatorEmail, binding.labelText15,
            binding.emailInput, null, null, binding.iconView09,
            { listener.onBsbChanged(it) }
        )

        // Birthday
        BankInfoFormBinder2.bindControl(
            pickerFormConfig?.birthdayControl,
            binding.labelText12, binding.separatorBranch, binding.labelText11,
            null, binding.labelText10, binding.iconView06, binding.iconView07,
            { listener.onBirthdayChanged(it) }
        )

        // Visibility
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.bankNameControl, binding.rowHolderName,
            binding.holderNameInput, binding.labelText05)
        // Rows are paired with controls here, not by their names: bankAddressControl drives
        // rowAccountNumber, bankBranchNameControl drives rowEmail, bankAccountNumberControl drives
        // rowBankName, and so on.
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.bankAddressControl, binding.rowAccountNumber,
            binding.accountNumberInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.bankBranchNameControl, binding.rowEmail,
            binding.phoneInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.bankAccountNumberControl, binding.rowBankName,
            binding.bankNameInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.bankAccountOwnerControl, binding.rowBranch,
            binding.branchInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.firstNameControl, binding.rowRemark,
            binding.codeInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.lastNameControl, binding.rowIdCard,
            binding.remarkInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.swiftCodeControl, binding.rowSubmit,
            binding.extraInput)
        // Sets rowAddress, whose visibility validateForm then reads as the IBAN show flag, so
        // validateForm must run after this method to reflect the current config.
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.ibanControl, binding.rowAddress,
            binding.cardNumberInput)
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.bsbNumberControl, binding.rowCode,
            binding.emailInput)
        // Birthday passes only the label by name, because it has no input.
        BankInfoFormBinder2.updateVisibility(pickerFormConfig?.birthdayControl, binding.rowPhone,
            tv = binding.labelText10)
    }

    /**
     * Attaches click handlers to the two label fields and a text watcher to each of the ten
     * inputs. Each watcher's lambda trims the text and asks the matching check method for a
     * control. It does not call setupFields. labelText05 and labelText10 get no watcher, because
     * their text is set through setBankName and setBirthday.
     */
    fun bindListeners(binding: WithdrawBankFormBinding) {
        // Bank name click
        binding.labelText05.setOnClickListener { listener.onBankNameCleared() }

        // Birthday click
        binding.labelText10.setOnThrottledClickListener(300) { listener.onBirthdayClicked() }

        // Text watchers
        BankInfoFormBinder2.bindTextWatcher(binding.labelText07, binding.holderNameInput,
            binding.separatorAccountName, binding.labelText06, binding.iconView12) { listener.checkBankName(it.toString().trim()) }
        // Each watcher gets the same tip, separator and error views that the field uses in
        // setupFields and validateForm, but an icon from iconView10 to iconView19, separate from
        // the ones given to bindControl.
        BankInfoFormBinder2.bindTextWatcher(binding.labelText04, binding.accountNumberInput,
            binding.separatorBankName, binding.labelText03, binding.iconView11) { listener.checkBankAddress(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText14, binding.phoneInput,
            binding.separatorPhone, binding.labelText13, binding.iconView14) { listener.checkBranchName(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText02, binding.bankNameInput,
            binding.separatorTop, binding.labelText01, binding.iconView10) { listener.checkAccountNumber(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText09, binding.branchInput,
            binding.separatorHolderName, binding.labelText08, binding.iconView13) { listener.checkAccountOwner(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText18, binding.codeInput,
            binding.separatorCode, binding.labelText17, binding.iconView16) { listener.checkFirstName(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText23, binding.remarkInput,
            binding.separatorExtra1, binding.labelText22, binding.iconView15) { listener.checkLastName(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText25, binding.extraInput,
            binding.separatorExtra2, binding.labelText24, binding.iconView19) { listener.checkSwift(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText21, binding.cardNumberInput,
            binding.separatorRemark, binding.labelText19, binding.iconView17) { listener.checkIban(it.toString().trim()) }
        BankInfoFormBinder2.bindTextWatcher(binding.labelText16, binding.emailInput,
            binding.separatorEmail, binding.labelText15, binding.iconView18) { listener.checkBsb(it.toString().trim()) }
    }

    /**
     * Returns true when bankName or bankNameCode is null or empty. Only when both are present does
     * ibanControl.force decide, and a null config, control or force counts as false. Example: name
     * set and code empty gives true; both set with force null gives false.
     */
    fun isIbanRequired(bankName: String?, bankNameCode: String?, pickerFormConfig: BankInfoFormConfig?): Boolean {
        if (TextUtils.isEmpty(bankName)) return true
        if (TextUtils.isEmpty(bankNameCode)) return true
        return pickerFormConfig?.ibanControl?.force == true
    }

    /**
     * Shows the picked option on labelText05, then clears the bank name error through resetError,
     * using bankNameControl and the same tip, separator and error views that validateForm uses for
     * this field.
     */
    fun setBankName(
        binding: WithdrawBankFormBinding,
        optionName: String?,
        pickerFormConfig: BankInfoFormConfig?,
    ) {
        binding.labelText05.text = optionName
        BankInfoFormBinder2.resetError(
            pickerFormConfig?.bankNameControl,
            binding.labelText07, binding.separatorAccountName, binding.labelText06
        )
    }

    /**
     * Follows the same pattern as setBankName for the birthday label and its error views. date is
     * non-null here, unlike optionName in setBankName.
     */
    fun setBirthday(
        binding: WithdrawBankFormBinding,
        date: String,
        pickerFormConfig: BankInfoFormConfig?,
    ) {
        binding.labelText10.text = date
        BankInfoFormBinder2.resetError(
            pickerFormConfig?.birthdayControl,
            binding.labelText12, binding.separatorBranch, binding.labelText11
        )
    }
}
