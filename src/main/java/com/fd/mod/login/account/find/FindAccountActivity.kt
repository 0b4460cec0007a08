/*
 * Lets a user confirm a phone number by SMS code while finding an account, then hands the
 * confirmed number to a NumberListener. Region name, calling code and region reach the view model
 * from three places: the region picker opened for REQUEST_REGION, the District callback of
 * OnRegionSelectedListener, and the ProfileRefreshEvent bridge observed from onCreate. The resend
 * button of PhoneCodeView requests a code for the typed phone and stores that phone in the view
 * model. The submit button sends the stored phone, prefixed with the area code, together with the
 * typed code to verifyCode. onCreate must set mBinding and mBus before any of these callbacks run,
 * since all of them use those lateinit fields.
 */
package com.fd.mod.login.account.find

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.PhoneVerifyParams
import com.fd.mod.login.view.PhoneCodeView
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.model.RegionInfo
import com.brimeto.android.ui.trade.model.address.District
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import unnamed.AddressErrorDialogHelper
import unnamed.BridgeRegistry
import unnamed.FindAccountScreenFactory
import unnamed.LoginPhoneBindingBase
import unnamed.NumberListener
import unnamed.OnRegionSelectedListener
import unnamed.ProfileRefreshEvent
import unnamed.Route
import unnamed.RouteRegistry
import unnamed.ViewUtils2
import androidx.databinding.DataBindingUtil

@Route("sign/find_account")
class FindAccountActivity : FordealBaseActivity(), OnRegionSelectedListener {
    companion object {

        /**
         * Request code for the region picker; onActivityResult reads picker data only when both
         * this code and RESULT_OK match.
         */
        const val REQUEST_REGION = 34
    }

    private val viewModel: FindAccountViewModel by viewModels()

    /**
     * Created by FindAccountScreenFactory from the signFrom extra; it receives the phone number
     * once verifyCode succeeds.
     */
    lateinit var mBus: NumberListener
    lateinit var mBinding: LoginPhoneBindingBase


    /**
     * A null result counts as failure, just like false: the countdown starts only on true, and
     * every other value shows the data error toast.
     */
    private fun onVerifyResult(success: Boolean?) {
        if (success == true) mBinding.phoneCodeView.startCountdown()
        Toaster.show(if (success == true) { LoginResources.Strings.suc } else { LoginResources.Strings.data_error })

    }

    private fun onCodeSent(params: PhoneVerifyParams, value: String) {
        mBus.onNumber(params.number)
    }

    /**
     * The current region name goes in as ITEM with IS_RADIO set, and the choice comes back through
     * onActivityResult as NAME, CODE and region extras.
     */
    private fun openRegionPicker(view: View) {
        val request = RouteRegistry.resolvePath("region")
        val bundle = Bundle()
        bundle.putString("ITEM", viewModel.account)
        bundle.putBoolean("IS_RADIO", true)
        request.withExtras(bundle)
            .withResultCode(REQUEST_REGION).open(this)
    }


    private fun onSubmitClick(view: View) {
        submitVerify()
    }


    /**
     * A null RegionInfo is ignored, so the earlier region and code stay in place.
     */
    private fun onRegionSelected(info: RegionInfo?) {
        if (info != null) {
            viewModel.account = info.name
            viewModel.areaCode = info.calling_code

            refreshRegionViews()

            viewModel.tempToken = info.region
        }
    }

    private fun onNextClick() {
        sendVerifyCode()
    }

    private fun showCountryDialog(view: View) {
        BridgeRegistry.getInstance(AddressErrorDialogHelper::class.java).show(supportFragmentManager, viewModel.tempToken)
    }

    private fun submitVerify() {
        val phone = mBinding.etPhone.text.toString()
        if (phone.isEmpty()) {
            Toaster.show(LoginResources.Strings.please_enter_mobile_number)
            return
        }
        val verify = mBinding.phoneCodeView.getCode()

        if (verify == null || verify.isEmpty()) {
            Toaster.show(LoginResources.Strings.fill_verify_code) // 请输入短信验证码
            return
        }

        // number joins areaCode and the phone stored by the last code request, not the text now in
        // the field; with area code +966 and phone 512345678 it is +966512345678.
        val params = PhoneVerifyParams()
        params.captchaCode = verify
        params.signFrom = viewModel.verifyToken
        params.number = viewModel.areaCode + viewModel.phone
        params.switchAccountTraceId = viewModel.sessionId

        viewModel.verifyCode(
            params,
            SimpleCallback<String>(this@FindAccountActivity) {
                onCodeSent(params, it)
            })
    }


    private fun sendVerifyCode() {
        val phone = mBinding.etPhone.text.toString()

        if (phone.isEmpty()) {
            Toaster.show(LoginResources.Strings.please_enter_mobile_number)
            return
        }

        viewModel.phone = phone

        viewModel.requestPhoneCode(SimpleCallback<Boolean>(this) {
            onVerifyResult(it)
        })
    }

    private fun refreshRegionViews() {
        mBinding.tvRegion.text = viewModel.account
        mBinding.tvPhoneCode.text = viewModel.areaCode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, LoginResources.Layouts.activity_find_account) as LoginPhoneBindingBase
        val data = intentData
        // sessionId comes from a query parameter of intentData and may be null; it is sent as
        // switchAccountTraceId on verify.
        val switchAccountTraceId = data?.getQueryParameter("switchAccountTraceId")
        viewModel.sessionId = switchAccountTraceId

        val signFrom: String? = intent.getStringExtra("signFrom")
        // Without a signFrom extra the verify token falls back to SWITCH, while the factory below
        // still receives the raw, possibly null, value.
        viewModel.verifyToken = signFrom ?: "SWITCH"


        mBus = FindAccountScreenFactory.create(signFrom, this)

        initView()
        observeRegion()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_REGION && resultCode == Activity.RESULT_OK) {
            // Missing NAME or CODE extras become empty strings, so the labels are cleared rather
            // than left stale, and tempToken may become null.
            viewModel.account = data?.getStringExtra("NAME") ?: ""
            viewModel.areaCode = data?.getStringExtra("CODE") ?: ""
            refreshRegionViews()

            viewModel.tempToken = data?.getStringExtra("region")
        }
    }

    override fun onRegionSelected(district: District) {
        viewModel.tempToken = district.region
        // The plus sign is removed and then added back once, so a calling code of 966 and one of
        // +966 both become +966. Only the phone code label is updated here; the region label is
        // not.
        val code  = district.callingCode.replace("+", "")

        viewModel.areaCode = "+$code"
        mBinding.tvPhoneCode.text = viewModel.areaCode

    }

    private fun initView() {
        ViewUtils2.bindBackButton(mBinding.titleCommon, this)
        mBinding.llRegion.setOnClickListener { view -> openRegionPicker(view) }

        mBinding.phoneCodeView.listener = object : PhoneCodeView.Listener {
            override fun onCodeComplete(complete: Boolean) {

            }

            // Resend goes through the same path as the next action, so the phone is checked for
            // blank input and stored again before each code request.
            override fun onResendClick() {
                onNextClick()
            }

        }

        mBinding.btnSubmit.setOnClickListener { onSubmitClick(it) }

        val view = mBinding.tvPhoneCode
    }

    private fun observeRegion() {
        // Bridge events go to the RegionInfo overload, which ignores a null value and updates both
        // labels.
        BridgeRegistry.getInstance(ProfileRefreshEvent::class.java).observe(this) { t -> onRegionSelected(t) }
    }

}
