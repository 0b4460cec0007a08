/*
 * Dialog that lets the user change an order's phone number. The caller builds it with newInstance,
 * which stores the country code, order number and current phone in arguments. onCreate sets the
 * style and the fragment-scoped view model, onViewCreated creates the binding and loading dialog,
 * and onActivityCreated reads the arguments, sizes the window and wires up the listeners. Submit
 * sends the number through ChangePhoneModel, which calls the repository off the main thread and
 * posts to a ResultLiveData. The observer toggles the loading dialog, then either dismisses and
 * notifies phoneListener or shows the validation message inline.
 */
package com.fd.mod.trade.dialogs

import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import com.fd.mod.trade.R
import com.fd.mod.trade.model.ErrorResult
import com.fd.mod.trade.model.LDCallback
import com.fd.mod.trade.model.ResultLiveData
import com.fd.mod.trade.model.pay.ChangePhoneInfo
import com.fd.mod.trade.repositorys.TradeCenterRepository
import com.brimeto.android.view.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.BaseDialogFragment
import unnamed.BaseViewModel
import unnamed.DialogChangePhoneBinding
import unnamed.FixedWidthHelper
import unnamed.KeyboardUtils2
import unnamed.LoadingDialog
import androidx.databinding.DataBindingUtil
import unnamed.bindAfterTextChanged

class ChangePhoneDialog : BaseDialogFragment() {
    private lateinit var mBinding: DialogChangePhoneBinding
    private lateinit var mViewModel: ChangePhoneModel
    /**
     * Both listeners are set by the caller and may stay null. phoneListener receives the submitted
     * number after a successful change, and confirmListener fires after the confirm button
     * dismisses the dialog.
     */
    var phoneListener: PhoneChangeListener? = null
    var confirmListener: ConfirmListener? = null
    private lateinit var mLoading: LoadingDialog

    companion object {
        @JvmStatic
        fun newInstance(countryCode: String, orderNo: String, currentPhone: String): ChangePhoneDialog {
            val dialog = ChangePhoneDialog()
            val arg = Bundle()
            arg.putString(COUNTRY_CODE_KEY, countryCode)
            arg.putString(ORDER_NO_KEY, orderNo)
            arg.putString(PHONE_KEY, currentPhone)
            dialog.arguments = arg
            return dialog
        }

        const val COUNTRY_CODE_KEY = "COUNTRY_CODE"
        const val ORDER_NO_KEY = "ORDER_NO"
        const val PHONE_KEY = "PHONE"
    }

    class ChangePhoneModel : BaseViewModel() {
        private val result = ResultLiveData<ChangePhoneInfo>(this)

        fun changePhone(orderNo: String, callingCode: String, phone: String) {
            result.startTask {
                // Only the repository call runs on Dispatchers.IO; the status checks and result
                // posting continue in the task's own context.
                val resource = withContext(Dispatchers.IO) {
                    TradeCenterRepository.changePhone(orderNo, callingCode, phone)
                }
                // A non-success status is reported with the server message, and no success is
                // posted.
                if (!resource.isStatusSuccess) {
                    onError(resource.message)
                    return@startTask
                }
                // Null data on a success status is reported as an error with no message.
                val changePhoneInfo = resource.data ?: onError().run { return@startTask }
                // The submitted number replaces the returned phone, so phoneListener gets exactly
                // what the user typed.
                changePhoneInfo.phone = phone
                onSuccess(changePhoneInfo)
            }
        }

        fun getResult(): ResultLiveData<ChangePhoneInfo> {
            return result
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_change_phone
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! fails fast if the layout is not a data-binding layout.
        mBinding = DataBindingUtil.bind(view)!!
        // Must exist before onActivityCreated registers the observer, whose onStart and onFinish
        // show and dismiss it.
        mLoading = LoadingDialog(activity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.CommonDialog)
        // Scoping to this fragment keeps the same model, and its pending result, across
        // configuration changes.
        mViewModel = ViewModelProviders.of(this).get(ChangePhoneModel::class.java)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val countryCode = arguments?.getString(COUNTRY_CODE_KEY) ?: ""
        val orderNo = arguments?.getString(ORDER_NO_KEY) ?: ""
        // The !! throws if no dialog window exists yet.
        val dialogWindow = dialog?.window!!
        dialogWindow.setGravity(Gravity.CENTER)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        FixedWidthHelper.applyWidth(dialogWindow.context, lp)
        // Reassigning the attributes is what applies the gravity, size and width changes to the
        // window.
        dialogWindow.attributes = lp

        // Runs once the main queue is idle so the field is laid out first; showKeyboard returns
        // false, which removes the handler after one run.
        Looper.myQueue().addIdleHandler { showKeyboard() }
        val phone = arguments?.getString(PHONE_KEY)
        mBinding.etPhone.setText(phone)
        // Puts the cursor at the end of the prefilled number; a null phone gives position 0.
        mBinding.etPhone.setSelection(phone?.length ?: 0)
        mBinding.tvCountryCode.text = countryCode
        mBinding.etPhone.bindAfterTextChanged {
            onPhoneTextChanged(it)
        }
        mViewModel.getResult().observe(this, object : LDCallback<ChangePhoneInfo> {
            override fun onSuccess(result: ChangePhoneInfo) {
                // A delivered result can still be rejected: with success false the dialog stays
                // open and shows invalidateMessage, and the input layout is set to the selected
                // state.
                if (result.success) {
                    dismissAllowingStateLoss()
                    phoneListener?.onPhoneChanged(result.phone)
                } else {
                    mBinding.layoutPhone.isSelected = true
                    mBinding.tvErrorMessage.text = result.invalidateMessage
                }
            }

            override fun onError(err: ErrorResult) {
                Toaster.show(err.msg)
            }

            override fun onFinish() {
                mLoading.dismiss()
            }

            override fun onStart() {
                mLoading.show()
            }
        })
        mBinding.tvSubmit.setOnClickListener {
            onSubmitClick(orderNo, countryCode, it)
        }
        mBinding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }
        mBinding.tvConfirm.setOnClickListener {
            onConfirmClick(it)
        }
        mBinding.ivClear.setOnClickListener {
            onClearClick(it)
        }
    }

    private fun onPhoneTextChanged(editable: Editable?) {
        // The clear icon shows only when there is text, and the layout's selected state is set
        // while the field is empty.
        mBinding.ivClear.visibility = if (TextUtils.isEmpty(editable)) View.GONE else View.VISIBLE
        mBinding.layoutPhone.isSelected = TextUtils.isEmpty(editable)
    }

    fun onConfirmClick(view: View) {
        // The dialog is dismissed before the listener runs, and dismissAllowingStateLoss avoids
        // failing if state was already saved.
        dismissAllowingStateLoss()
        confirmListener?.onClick()
    }

    fun onClearClick(view: View) {
        mBinding.etPhone.setText("")
    }

    fun onCancelClick(view: View) {
        cancel()
    }

    fun onSubmitClick(orderNo: String, countryCode: String, view: View) {
        val phone = mBinding.etPhone.text.toString()
        // Empty input is ignored without feedback; whitespace-only input is still submitted.
        if (TextUtils.isEmpty(phone)) {
            return
        }
        mViewModel.changePhone(orderNo, countryCode, phone)
    }

    private fun showKeyboard(): Boolean {
        KeyboardUtils2.showSoftInput(mBinding.etPhone)
        // Returning false tells the message queue to drop this idle handler.
        return false
    }

    interface PhoneChangeListener {
        fun onPhoneChanged(phone: String)
    }

    interface ConfirmListener {
        fun onClick()
    }
}
