/*
 * Collects a recipient's first name, last name, identify and tax number as one step of an address
 * guide, sharing an activity-scoped AddAddressViewModel with the other steps. The model's
 * controlSet decides how each field is shown, required or cleared, re-applied whenever
 * configChange emits, and fillFromAddress seeds the inputs from model.address. Next runs submit: a
 * local check, then readInputs copies the trimmed text into model.address and stepCheck saves it
 * through the repository. A server error shaped as an Address is shown per field through the same
 * check; otherwise the host callback advances the guide.
 */
package com.fd.mod.address.guide.recipient

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.address.add.AddAddressViewModel
import com.fd.mod.address.databinding.FragmentAddressGuideRecipientBinding
import com.fd.mod.address.guide.AddressGuideCallback
import com.fd.mod.address.util.applyClearAction
import com.fd.mod.address.util.applyControl
import com.fd.mod.address.util.applyVisibility
import com.fd.mod.address.util.bindFieldView
import com.fd.mod.address.util.checkField
import com.brimeto.android.ui.common.BaseFragment
import com.brimeto.android.ui.trade.model.address.Address
import com.brimeto.android.util.KeyboardUtils
import com.brimeto.android.view.Toaster
import com.google.gson.JsonArray
import kotlinx.coroutines.Job

class AddressGuideRecipientFragment : BaseFragment() {

    private val repository = com.fd.mod.address.add.AddAddressRepository()
    private lateinit var model: AddAddressViewModel
    private lateinit var binding: FragmentAddressGuideRecipientBinding
    private lateinit var callback: AddressGuideCallback
    /**
     * Holds the running save so that a repeated Next tap cancels the earlier request before
     * starting a new one.
     */
    private var checkJob: Job? = null

    companion object Factory {
        /**
         * The bundle is empty; the fragment reads all of its state from the shared view model
         * instead of from arguments.
         */
        fun newInstance(): AddressGuideRecipientFragment {
            val bundle = Bundle()
            return AddressGuideRecipientFragment().apply {
                arguments = bundle
            }
        }
    }

    private fun fillFromAddress() {
        // Does nothing when model.address is null; a non-empty district also flags the district as
        // already selected in the shared model.
        model.address?.apply {
            if (!TextUtils.isEmpty(district)) {
                model.districtSelected = true
            }

            binding.etFirstname.setText(firstname)
            binding.etLastname.setText(lastname)
            binding.etIdentify.setText(identify)
            binding.etTaxNumber.setText(taxNumber)
        }
    }

    /**
     * 进行内容校验
     *
     * @return 校验结果，错误位置不小于0时表示存在校验问题
     */
    private fun validateFields(saveError: Boolean, error: Address?): com.fd.mod.address.add.AddressValidationResult {
        // Every field is checked with no early exit, so all failing fields show their errors at
        // once; each failure reports position 0, so the first one found sets it and later ones
        // leave it.
        val result = com.fd.mod.address.add.AddressValidationResult()
        // A local check marks failing fields as "empty" in errorAddress, while a server-error pass
        // leaves errorAddress untouched because the messages come from the passed Address.
        val markEmpty = !saveError
        val set = model.controlSet

        // checkField gets the field's force flag, its title, input, underline and error views, the
        // mode and any server message for that field; a true result counts as a failure.
        if (checkField(set?.firstnameControl?.force, binding.tvFirstnameTitle, binding.etFirstname, binding.underlineFirstname, binding.tvFirstnameError, saveError, error?.firstname)) {
            if (result.errorPosition < 0) {
                result.errorPosition = 0
            }
            if (markEmpty) {
                result.errorAddress.firstname = "empty"
            }
        }

        if (checkField(set?.lastnameControl?.force, binding.tvLastnameTitle, binding.etLastname, binding.underlineLastname, binding.tvLastnameError, saveError, error?.lastname)) {
            if (result.errorPosition < 0) {
                result.errorPosition = 0
            }
            if (markEmpty) {
                result.errorAddress.lastname = "empty"
            }
        }

        if (checkField(set?.identifyControl?.force, binding.tvIdentifyTitle, binding.etIdentify, binding.underlineIdentify, binding.tvIdentifyError, saveError, error?.identify)) {
            if (result.errorPosition < 0) {
                result.errorPosition = 0
            }
            if (markEmpty) {
                result.errorAddress.identify = "empty"
            }
        }

        if (checkField(set?.taxNumberControl?.force, binding.tvTaxNumberTitle, binding.etTaxNumber, binding.underlineTaxNumber, binding.tvTaxNumberError, saveError, error?.taxNumber)) {
            if (result.errorPosition < 0) {
                result.errorPosition = 0
            }
            if (markEmpty) {
                result.errorAddress.taxNumber = "empty"
            }
        }

        return result
    }

    private fun showSaveErrors(error: Address?) {
        // Runs the check in server-error mode so each field can display the message the save
        // returned for it.
        val result = validateFields(true, error)
        if (result.errorPosition >= 0) {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    private fun submit() {
        // 校验输入的值
        val result = validateFields(false, null)

        // 出现校验问题，不进行下一步操作
        if (result.errorPosition >= 0) {
            binding.scrollView.smoothScrollTo(0, 0)
            return
        }

        // 全部通过，保存收件人信息并提交到服务端
        // 同时，存储到model中
        readInputs()
        // The save sends model.address, so it relies on readInputs having copied the current
        // inputs just before.
        stepCheck()
    }

    private fun onConfigChange() {
        val set = model.controlSet

        applyControl(set?.firstnameControl, binding.tvFirstnameTitle, binding.underlineFirstname, binding.tvFirstnameError, binding.etFirstname)
        applyControl(set?.lastnameControl, binding.tvLastnameTitle, binding.underlineLastname, binding.tvLastnameError, binding.etLastname)
        applyControl(set?.identifyControl, binding.tvIdentifyTitle, binding.underlineIdentify, binding.tvIdentifyError, binding.etIdentify)
        applyControl(set?.taxNumberControl, binding.tvTaxNumberTitle, binding.underlineTaxNumber, binding.tvTaxNumberError, binding.etTaxNumber)

        // Only the first name gets a visibility rule; the other three fields get a clear action
        // instead.
        applyVisibility(set?.firstnameControl, binding.clFirstname)

        applyClearAction(set?.lastnameControl, binding.clLastname) {
            // The clear action empties both the model value and the input, so a later readInputs
            // does not write the old text back.
            model.address?.lastname = null
            binding.etLastname.setText("")
        }

        applyClearAction(set?.identifyControl, binding.clIdentify) {
            model.address?.identify = null
            binding.etIdentify.setText("")
        }

        applyClearAction(set?.taxNumberControl, binding.clTaxNumber) {
            model.address?.taxNumber = null
            binding.etTaxNumber.setText("")
        }
    }

    private fun stepCheck() {
        // Cancelling first means only the newest save can reach showSaveErrors or onNextStep.
        checkJob?.cancel(null)
        checkJob = lifecycleScope.e {
            showLoading(true)

            // The names of the four fields this step owns are sent along with the address in the
            // save request.
            val clearFields = JsonArray()
            clearFields.add("firstname")
            clearFields.add("lastname")
            clearFields.add("identify")
            clearFields.add("taxNumber")

            val (result, error) = repository.saveAddress(
                model.isDefault,
                model.addressId,
                model.address,
                model.scene,
                model.source,
                model.from,
                model.tags,
                clearFields
            )
            showLoading(false)
            // An error stops the step and leaves the user on this page with loading already turned
            // off.
            if (error != null) {
                // An Address-typed error carries per-field messages; any other error is shown as a
                // single toast.
                if (error is Address) {
                    showSaveErrors(error)
                } else {
                    Toaster.showError(error)
                }
                return@e
            }
            // Reached only when the save returned no error.
            callback.onNextStep()
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.layoutStep.progressBar.visibility = View.VISIBLE
            binding.layoutStep.ivNext.visibility = View.GONE
        } else {
            // Showing the spinner is immediate, but hiding it and restoring the Next arrow waits
            // 300 ms.
            binding.layoutStep.ivNext.postDelayed({
                binding.layoutStep.progressBar.visibility = View.GONE
                binding.layoutStep.ivNext.visibility = View.VISIBLE
            }, 300)
        }
    }

    /**
     * Skips every assignment when model.address is null; trimming means a value of only spaces is
     * stored as an empty string.
     */
    fun readInputs() {
        model.address?.firstname = binding.etFirstname.text.toString().trim()
        model.address?.lastname = binding.etLastname.text.toString().trim()
        model.address?.identify = binding.etIdentify.text.toString().trim()
        model.address?.taxNumber = binding.etTaxNumber.text.toString().trim()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Filling happens here because by now onCreate has set the model and onCreateView has set
        // the binding.
        fillFromAddress()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement AddressGuideCallback, otherwise this cast throws
        // ClassCastException.
        callback = context as AddressGuideCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every step of the guide reads and writes the same address and
        // control set.
        model = ViewModelProvider(requireActivity()).get(AddAddressViewModel::class.java)
        // Null emissions are ignored; any non-null value re-applies the field controls.
        model.configChange.observe(this, Observer { warm ->
            if (warm != null) {
                onConfigChange()
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAddressGuideRecipientBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Focus and cursor placement wait 500 ms, and the cursor goes to the end of any pre-filled
        // first name.
        KeyboardUtils.showKeyboard(binding.etFirstname)
        binding.etFirstname.postDelayed({
            binding.etFirstname.requestFocus()
            binding.etFirstname.setSelection(binding.etFirstname.length())
        }, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The control is passed as a lambda, so each call reads whatever controlSet the model
        // holds at that moment.
        bindFieldView(
            { model.controlSet?.firstnameControl },
            binding.tvFirstnameTitle,
            binding.etFirstname,
            binding.underlineFirstname,
            binding.tvFirstnameError,
            binding.ivDeleteFirstname
        )

        bindFieldView(
            { model.controlSet?.lastnameControl },
            binding.tvLastnameTitle,
            binding.etLastname,
            binding.underlineLastname,
            binding.tvLastnameError,
            binding.ivDeleteLastname
        )

        bindFieldView(
            { model.controlSet?.identifyControl },
            binding.tvIdentifyTitle,
            binding.etIdentify,
            binding.underlineIdentify,
            binding.tvIdentifyError,
            binding.ivDeleteIdentify
        )

        bindFieldView(
            { model.controlSet?.taxNumberControl },
            binding.tvTaxNumberTitle,
            binding.etTaxNumber,
            binding.underlineTaxNumber,
            binding.tvTaxNumberError,
            binding.ivDeleteTaxNumber
        )

        // Tapping any empty area of the page hides the soft keyboard.
        binding.root.setOnClickListener(HideKeyboardListener)
        binding.layoutStep.btnBack.setOnClickListener {
            callback.onPreviousStep()
        }
        binding.layoutStep.btnNext.setOnClickListener {
            submit()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A single stateless instance is shared by every fragment that uses it.
     */
    private object HideKeyboardListener : View.OnClickListener {
        override fun onClick(v: View?) {
            KeyboardUtils.hideKeyboard(v)
        }
    }
}
