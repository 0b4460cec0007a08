/*
 * Lets the user choose a calling region, type a phone number and request a verification code for
 * it. onCreate binds the layout, wires the views and loads a region asynchronously. A region
 * arrives either from that load or from SwitchRegionActivity through onActivityResult; both paths
 * go through setRegion, which refreshes the send button. Sending prefixes the calling code to the
 * number and shows a loading dialog while the view model's task runs. On a true result it opens
 * CaptchaVerifyActivity and closes this screen.
 */
package com.fd.mod.captcha

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.brimeto.android.R
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.ui.account.SwitchRegionActivity
import com.brimeto.android.ui.common.BaseActivity
import com.brimeto.android.view.Toaster
import unnamed.AccountRequests
import unnamed.ActivityCaptchaSendBinding
import unnamed.LifecycleTaskCallback
import unnamed.GifWaitingDialog
import unnamed.TaskExecutor
import androidx.databinding.DataBindingUtil
import unnamed.Route

@Route("ca_captcha")
public class CaptchaSendActivity : BaseActivity() {
    private lateinit var binding: ActivityCaptchaSendBinding

    private val viewModel: CaptchaViewModel by viewModels()

    /**
     * Built on first show and reused; it cannot be cancelled, so the user cannot dismiss it while
     * the request runs.
     */
    private val loadingDialog: GifWaitingDialog by lazy {
        GifWaitingDialog().apply {
            isCancelable = false
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.llRegion.setOnClickListener { openRegionPicker() }

        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
            // Runs after every edit so that the clear icon and the send button follow the field.
            override fun afterTextChanged(s: Editable) {
                refreshButtonState()
            }
        })
        binding.ivClear.setOnClickListener {
            binding.etPhone.setText("")
        }
        binding.btnSend.setOnClickListener {
            submitCaptcha()
        }
    }

    private fun submitCaptcha() {
        val codeNumber = binding.etPhone.text.toString().trim()
        // The calling code is joined without a separator: "+1" and "5550100" give "+15550100".
        val phone = binding.tvCallingCode.text.toString() + codeNumber
        viewModel.sendCaptcha(phone)
            .onStart {
                showLoadingDialog()
            }
            .onSuccess {
                // Here the receiver is the task's result, so it is passed to navigateToVerify as a
                // Boolean?.
                navigateToVerify(this, phone)
            }
            .onError {
                Toaster.show(it?.message)
            }
            .onFinally {
                dismissLoadingDialog()
            }
            .execute(this)
    }

    private fun navigateToVerify(data: Boolean?, phone: String) {
        // Only an explicit true moves on; false or null keeps the user here, and onFinally still
        // dismisses the dialog.
        if (data == true) {
            CaptchaVerifyActivity.start(this, phone)
            finish()
        }
    }

    private fun dismissLoadingDialog() {
        try {
            // The dismiss is skipped when the dialog is not attached; the state-loss variant lets
            // it run after the activity state has been saved.
            if (loadingDialog.isAdded) {
                loadingDialog.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showLoadingDialog() {
        try {
            // A leftover fragment under the same tag is removed first, so that a repeated show
            // does not stack dialogs.
            val prevDialog = supportFragmentManager.findFragmentByTag("GifWaittingDialog")
            if (prevDialog != null) {
                supportFragmentManager.beginTransaction()
                    .remove(prevDialog)
                    .commitAllowingStateLoss()
            }
            loadingDialog.showSafely(supportFragmentManager, "GifWaittingDialog")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun refreshButtonState() {
        val phone = binding.tvCallingCode.text.toString().trim()
        val codeNumber = binding.etPhone.text.toString().trim()

        binding.ivClear.visibility = if (TextUtils.isEmpty(codeNumber)) View.GONE else View.VISIBLE
        // Sending needs both a calling code and a number; the clear icon depends only on the
        // number.
        binding.btnSend.isEnabled = !TextUtils.isEmpty(codeNumber) && !TextUtils.isEmpty(phone)
    }

    private fun openRegionPicker() {
        val intent = Intent(this@CaptchaSendActivity, SwitchRegionActivity::class.java)
        intent.putExtra("IS_RADIO", true)
        // Passes the current region name so the picker can mark it; the result comes back in the
        // NAME and CODE extras.
        intent.putExtra("ITEM", regionName)
        startActivityForResult(intent, REQUEST_SWITCH_REGION)
    }

    private fun loadRegion() {
        AccountRequests.regionCallback()
            .callback(object : LifecycleTaskCallback<RegionInfo?>(lifecycle) {
                override fun onSuccess(data: RegionInfo?) {
                    setRegion(data?.name, data?.calling_code)
                }

                // A failure is ignored and leaves the region fields unchanged.
                override fun onFailure(which: Int, error: Any?) {
                }
            })
            .execute(TaskExecutor.getInstance())
    }

    private fun setRegion(region: String?, calling_code: String?) {
        regionName = region
        binding.tvRegion.text = region
        binding.tvCallingCode.setText(calling_code)
        refreshButtonState()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityCaptchaSendBinding>(this, R.layout.activity_captcha_send)
        initView()
        loadRegion()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or another request code leaves the region unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SWITCH_REGION && data != null) {
            setRegion(
                data.getStringExtra("NAME"), data.getStringExtra("CODE")
            )
        }
    }

    private var regionName : String? = null

    override fun getPageName(): String {
        return "captcha_send"
    }

    private companion object {
        const val REQUEST_SWITCH_REGION = 0x0B
    }
}
