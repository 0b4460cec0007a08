/*
 * A centered dialog fragment collects a first name, last name and identity number for one address,
 * prefilled from the arguments that newInstance packs. Submit first checks that all three fields
 * are non-empty. The view model then sends the values through the trade API on the IO dispatcher
 * and reports back through IdentifySubmitCallback. That callback shows and hides a loading dialog,
 * and either marks the identity field on error or calls resultListener with true and dismisses. At
 * setup the view model also reads a cached address configuration map, whose entry for the region
 * argument supplies the identity field hint.
 */
package com.fd.mod.trade.dialogs

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import com.fd.lib.utils.LifeScopeTask
import com.fd.mod.address.model.AddressControlSet
import com.fd.mod.trade.R
import com.fd.mod.trade.model.pay.IdentifyInfo
import com.fd.mod.trade.serviceapi.TradeCenterApi
import com.brimeto.android.view.Toaster
import androidx.lifecycle.ViewModelProviders
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap
import unnamed.AddressErrorDialogHelper
import unnamed.BaseViewBindingFragment
import unnamed.BridgeRegistry
import unnamed.DataResult
import unnamed.DialogCheckoutInputIdBinding
import unnamed.LifecycleBoundData
import unnamed.LoadingDialog
import androidx.lifecycle.ViewModel
import unnamed.bindAfterTextChanged

class InputIdentifyDialog : BaseViewBindingFragment<DialogCheckoutInputIdBinding>() {

    /**
     * Only ever invoked with true, after a successful submit; left null, a success simply
     * dismisses the dialog.
     */
    var resultListener: ((Boolean) -> Unit)? = null
    var addressId = ""

    override fun getLayoutResId() = R.layout.dialog_checkout_input_id

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setWindowParam(Gravity.CENTER)
        // A missing address argument leaves addressId empty, and that empty value is still sent on
        // submit.
        addressId = arguments?.getString(ARG_ADDRESS) ?: ""
        viewBinding.firstNameInput.setText(arguments?.getString(ARG_FIRST_NAME))
        viewBinding.lastNameInput.setText(arguments?.getString(ARG_LAST_NAME))
        // Each field's layout is highlighted while it is empty and cleared once text is typed; the
        // error text below it is reset only by validateInputs.
        viewBinding.firstNameInput.bindAfterTextChanged {
            viewBinding.firstNameLayout.isSelected = TextUtils.isEmpty(it)
        }
        viewBinding.lastNameInput.bindAfterTextChanged {
            viewBinding.lastNameLayout.isSelected = TextUtils.isEmpty(it)
        }
        viewBinding.identifyInput.bindAfterTextChanged {
            viewBinding.identifyLayout.isSelected = TextUtils.isEmpty(it)
        }
        viewBinding.submitButton.setOnClickListener {
            if (validateInputs()) {
                // A new loading dialog is made per valid click; IdentifySubmitCallback shows it in
                // onStart and dismisses it in onFinish.
                val loadingDialog = LoadingDialog(activity)
                mViewModel.submit(
                    addressId,
                    viewBinding.firstNameInput.text.toString(),
                    viewBinding.lastNameInput.text.toString(),
                    viewBinding.identifyInput.text.toString(),
                    IdentifySubmitCallback(this@InputIdentifyDialog, loadingDialog)
                )
            }
        }
        viewBinding.cancelButton.setOnClickListener { cancel() }

        mViewModel.readAddressConfig(object : LifecycleBoundData<HashMap<String, AddressControlSet>>(this) {
            override fun onSuccess(data: HashMap<String, AddressControlSet>) {
                // The map is keyed by the region argument; a region with no entry leaves the
                // default hint, while an entry whose identify control or tip is null sets the hint
                // to null.
                val addressConfig = data[arguments?.getString(ARG_REGION)]
                if (addressConfig != null) {
                    viewBinding.identifyInput.hint = addressConfig.identifyControl?.inputTip?.inTip
                }
            }
        })
    }


    /**
     * Assigned in onCreate, which runs before onActivityCreated reads it; any earlier access
     * throws because the property is lateinit.
     */
    lateinit var mViewModel: CheckoutIdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NO_TITLE,
            R.style.CommonDialog
        )
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the instance is
        // kept across configuration changes.
        mViewModel = ViewModelProviders.of(this).get(CheckoutIdViewModel::class.java)
    }

    /**
     * Every field is checked and marked, with no early return, so all empty fields show their
     * error at once; for example, a filled first name with the other two empty returns false,
     * clears the first name error and sets two errors.
     */
    fun validateInputs(): Boolean {
        val isFirstNameEmpty = TextUtils.isEmpty(viewBinding.firstNameInput.text)
        var isValidate = !isFirstNameEmpty
        viewBinding.firstNameLayout.isSelected = isFirstNameEmpty
        viewBinding.firstNameError.text = if (isFirstNameEmpty) getString(R.string.required_field) else ""

        val isFeedEmpty = TextUtils.isEmpty(viewBinding.lastNameInput.text)
        isValidate = isValidate && !isFeedEmpty
        viewBinding.lastNameLayout.isSelected = isFeedEmpty
        viewBinding.lastNameError.text = if (isFeedEmpty) getString(R.string.required_field) else ""

        val idEmpty = TextUtils.isEmpty(viewBinding.identifyInput.text)
        isValidate = isValidate && !idEmpty
        viewBinding.identifyLayout.isSelected = idEmpty
        viewBinding.identifyError.text = if (idEmpty) getString(R.string.required_field) else ""

        return isValidate
    }


    class CheckoutIdViewModel : ViewModel() {
        /**
         * Success is posted only for a non-null map; otherwise nothing is posted and the hint
         * stays as it was.
         */
        fun readAddressConfig(callback: LifecycleBoundData<HashMap<String, AddressControlSet>>) {
            LifeScopeTask(callback).startTask { task ->
                val cachedAddressConfigMap = withContext(Dispatchers.IO) {
                    BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java)
                        .getAddressConfig()
                }
                if (cachedAddressConfigMap != null) {
                    task.postSuccess(cachedAddressConfigMap)
                }
            }
        }

        fun submit(
            addressId: String,
            firstName: String,
            lastName: String,
            identify: String,
            callback: LifecycleBoundData<IdentifyInfo?>
        ) {
            LifeScopeTask(callback).startTask { task ->
                val resource = withContext(Dispatchers.IO) {
                    // updateIdentify takes the identity number before the names, unlike the
                    // parameter order of submit.
                    TradeCenterApi.getApi().updateIdentify(
                        addressId,
                        identify,
                        firstName,
                        lastName
                    )
                }
                if (!resource.isStatusSuccess) {
                    // The response data is passed along with the error, so onError can read a
                    // field-level message from it.
                    task.postError(
                        resource.code,
                        resource.message,
                        data = resource.data
                    )
                } else {
                    task.postSuccess(resource.data)
                }
            }
        }
    }

    /**
     * Passing the dialog to LifecycleBoundData ties this callback to the dialog's lifecycle.
     */
    class IdentifySubmitCallback(
        val dialog: InputIdentifyDialog,
        val loadingDialog: LoadingDialog
    ) : LifecycleBoundData<IdentifyInfo?>(dialog) {
        override fun onError(e: DataResult<IdentifyInfo?>) {
            Toaster.show(e.msg)
            dialog.viewBinding.identifyLayout.isSelected = true
            // The identity message from the error data is shown under the identity field; when the
            // data is null the error text is cleared.
            dialog.viewBinding.identifyError.text = e.data?.identify
        }

        override fun onSuccess(data: IdentifyInfo?) {
            dialog.resultListener?.invoke(true)
            dialog.dismissAllowingStateLoss()
        }

        override fun onFinish() {
            loadingDialog.dismiss()
        }

        override fun onStart() {
            loadingDialog.show()
        }
    }

    companion object {
        const val ARG_ADDRESS = "KEY_ADDRESS"
        const val ARG_REGION = "KEY_REGION"
        const val ARG_FIRST_NAME = "KEY_FIRST_NAME"
        const val ARG_LAST_NAME = "KEY_LAST_NAME"

        /**
         * Every argument may be null; putString stores the null, and onActivityCreated turns a
         * missing address into an empty string.
         */
        fun newInstance(
            addressId: String?,
            region: String?,
            firstName: String?,
            lastName: String?
        ): InputIdentifyDialog {
            val frag = InputIdentifyDialog()
            val params = Bundle()
            params.putString(ARG_ADDRESS, addressId)
            params.putString(ARG_REGION, region)
            params.putString(ARG_FIRST_NAME, firstName)
            params.putString(ARG_LAST_NAME, lastName)
            frag.arguments = params
            return frag
        }
    }
}
