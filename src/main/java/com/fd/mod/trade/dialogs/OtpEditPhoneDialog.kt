/*
 * A phone-number edit dialog that shows the current area code and number, lets the user change the
 * number and submits it for an order. The area code, phone and order come from the arguments set
 * by newInstance and are read in onAttach, before the view is built in onCreateView and wired in
 * initView. Saving logs a trace event, rejects an empty entry, then calls
 * TradeCenterRepository.changePhone off the main thread. Only when both the request and the
 * returned result succeed does it pass the new number to onPhoneSaved and close.
 */
package com.fd.mod.trade.dialogs

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.fd.mod.trade.TradeResIds
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.brimeto.android.view.Toaster
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BaseDialogFragment
import unnamed.DensityUtils2
import unnamed.FixedWidthHelper
import unnamed.KeyboardUtils2
import unnamed.LoadingDialog
import unnamed.PhoneInputBindingBase
import unnamed.bindAfterTextChanged
import androidx.lifecycle.lifecycleScope
import unnamed.setOnThrottledClickListener
import unnamed.setTextWeight

/**
 * OTP 修改手机号弹窗
 *
 * — 居中显示，宽度为屏宽的 86.7%
 * — 输入框 clear 按钮随输入内容显隐
 */
class OtpEditPhoneDialog : BaseDialogFragment() {

    private lateinit var binding: PhoneInputBindingBase

    /**
     * Called with the trimmed new number only after the server reports success; if it is left
     * null, the dialog still closes on success.
     */
    var onPhoneSaved: ((String) -> Unit)? = null
    /**
     * This field and the two below are filled from the arguments in onAttach; a missing key leaves
     * an empty string.
     */
    private var areaCode: String = ""
    private var phone: String = ""
    private var order: String = ""

    /**
     * The view comes from the binding in onCreateView, not from this id.
     */
    override fun getLayoutResId(): Int = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.run {
            areaCode = getString(ARG_AREA_CODE) ?: ""
            phone = getString(ARG_PHONE) ?: ""
            order = getString(ARG_ORDER) ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, TradeResIds.style.CommonDialog)
        // Back presses and outside touches don't close the dialog, so it only closes through the
        // close or back buttons, or after a successful save.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = PhoneInputBindingBase.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.window?.apply {
            setGravity(Gravity.CENTER)
            val attrs = attributes
            // Example: a 1080 px wide screen gives 1080 × 0.867 = 936.36, truncated to 936 px.
            // Reassigning attributes below applies the change to the window.
            attrs.width = (DensityUtils2.getScreenWidth() * .867f).toInt()
            attrs.height = WindowManager.LayoutParams.WRAP_CONTENT
            FixedWidthHelper.applyWidth(context, attrs)
            attributes = attrs
        }
    }

    private fun initView() {

        with(binding) {
            tvBack.setTextWeight(600 , true)
            tvSave.setTextWeight(500 , true)

            tvAreaCode.text = this@OtpEditPhoneDialog.areaCode

            val text = etPhone
            text.setText(this@OtpEditPhoneDialog.phone)
            // Places the cursor after the prefilled number.
            text.setSelection(this@OtpEditPhoneDialog.phone.length)
            text.requestFocus()

            // Sets the initial clear-button state, because the text listener only fires on later
            // edits.
            updateClearButton(text.text)

            // Shows the keyboard once the main queue is idle, after the dialog has laid out.
            // Returning false removes the handler, so it runs only once.
            Looper.myQueue().addIdleHandler {
                KeyboardUtils2.showKeyboard(text)
                false
            }

            etPhone.bindAfterTextChanged {
                updateClearButton(it)
            }
            ivClear.setOnClickListener{this@OtpEditPhoneDialog.onClearClick(it) }
            ivClose.setOnClickListener{ this@OtpEditPhoneDialog.onCancelClick(it) }
            tvBack.setOnClickListener{ this@OtpEditPhoneDialog.onDismissClick(it) }
            // Throttled with a 1000 ms window to avoid firing repeated save requests from fast
            // taps.
            tvSave.setOnThrottledClickListener(1000L, this@OtpEditPhoneDialog::onSaveClick)
        }
    }

    private fun updateClearButton(editable: android.text.Editable?) {
        val hasText = !TextUtils.isEmpty(editable)
        binding.ivClear.visibility = if (hasText) View.VISIBLE else View.GONE
    }


    private fun onDismissClick(it: View) {
        this.dismissAllowingStateLoss()
    }
    private fun onCancelClick(it: View) {
        dismissAllowingStateLoss()
    }

    private fun onClearClick(it: View) {
        binding.etPhone.setText("")
    }

    private fun onSaveClick(it: View) {
        saveNewPhone()
    }

    fun saveNewPhone() {
        val newPhone = binding.etPhone.text.toString().trim()

        val json = JsonObject()
        json.addProperty("old_phone", this@OtpEditPhoneDialog.phone)
        json.addProperty("new_phone", newPhone)

        // Logged before validation, so empty save attempts are recorded too.
        mActivity.addTraceEvent("payment_otp_click_save_phone",json.toString())

        // A number that is empty after trimming shows a toast and sends no request.
        if (TextUtils.isEmpty(newPhone)) {
            Toaster.show(TradeResIds.string.Please_enter_your_phone_number)
            return
        }

        KeyboardUtils2.hideKeyboard(binding.etPhone)

        val waiting = LoadingDialog(mActivity)
        waiting.show()

        // The coroutine is tied to the fragment's lifecycle. After withContext returns, the code
        // resumes on the main thread, so dismissing the loader and showing toasts are done on the
        // UI thread.
        lifecycleScope.launch {
            val resource = withContext(Dispatchers.IO) {
                TradeCenterRepository.changePhone(order,areaCode, newPhone, true)
            }
            waiting.dismiss()

            // There are two failure layers: the request status, then the success flag in the
            // returned data. A null message shows an empty toast.
            if (!resource.isStatusSuccess) {
                Toaster.show(resource.message ?: "")
                return@launch
            }
            val info = resource.data
            if (info == null || !info.success) {
                Toaster.show(info?.invalidateMessage ?: "")
                return@launch
            }

            // The callback runs before the dismiss, while the fragment is still attached.
            onPhoneSaved?.invoke(newPhone)
            this@OtpEditPhoneDialog.dismissAllowingStateLoss()
        }
    }

    companion object {
        const val ARG_AREA_CODE = "AREA_CODE"
        const val ARG_PHONE = "PHONE"
        const val ARG_ORDER = "ORDER"

        /**
         * Creates the dialog through this method so that onAttach can find its three arguments.
         */
        fun newInstance(
            areaCode: String,
            phone: String,
            order: String,
        ): OtpEditPhoneDialog {
            return OtpEditPhoneDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_AREA_CODE, areaCode)
                    putString(ARG_PHONE, phone)
                    putString(ARG_ORDER, order)
                }
            }
        }
    }
}
