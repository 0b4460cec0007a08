/*
 * Drives the sign-in steps of one AppCompatActivity through a SignHelperViewModel scoped to that
 * activity. Each entry point hands a request to the view model with a callback. Results either
 * start another screen from the host activity (quick sign, full sign, phone verify) or save the
 * token's UUID and forward to the caller's SignCallback. checkSignType shares a weak, process-wide
 * set of activities with every instance, so a refused request goes ahead only over a screen no
 * earlier call has marked. Both dialog helpers show their prompts through showDialogIfNotSaved and
 * record trace events.
 */
package unnamed

import com.brimeto.android.viewmodel.Callback
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.fd.mod.login.helper.SignHelperViewModel
import com.fd.mod.login.model.SignCheckRes
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SwitchPromptRes
import com.fd.mod.login.sign.PhoneVerifyActivity
import com.fd.mod.login.sign.QuickSignActivity
import com.fd.mod.login.sign.SignActivity
import com.fd.mod.login.utils.SignTracker
import com.fd.models.sign.SignCheckType
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.router.model.RouteRequest
import com.brimeto.uuid.sign.SignUtils
import java.util.Collections
import java.util.WeakHashMap

internal class SignFlowHelper(val activity: AppCompatActivity) {

    /**
     * Created on first use; ViewModelProvider(activity) returns the activity's own stored
     * instance, so every helper on one activity talks to the same view model.
     */
    val viewModel by lazy {
        ViewModelProvider(activity).get(SignHelperViewModel::class.java)
    }

    /**
     * [refused]: asked for by a call that the server refused for want of sign-in (5411), which asks once over a
     * screen and not over a sign-in: the calls that a screen makes as it starts are refused together, and one
     * sign-in stands for them all.
     */
    fun checkSignType(signType: SignCheckType, reqCode: Int, routeRequest: RouteRequest? = null, refused: Boolean = false) {
        // Every call marks the activity, refused or not; add returns false on a repeat, so a later
        // refused call sees the screen as already asked over.
        val firstOverIt = askedOver.add(activity)
        // A refused call is dropped when the screen was already marked or is itself a sign-in
        // screen; e.g. three calls refused together on start: the first proceeds, the other two
        // return here.
        if (refused && (!firstOverIt || activity is SignActivity || activity is QuickSignActivity)) return
        viewModel.checkAndSign(signType, SimpleCallback(activity){ data ->
            handleSignCheckResult(data, signType, reqCode, routeRequest)
        })
    }

    fun verifyPhone(phoneNum: String, prePhone: String?, reqCode: Int) {
        // On success, the boolean from checkPhone is passed on to launchPhoneVerify.
        viewModel.checkPhone(phoneNum, SimpleCallback(activity){ inviteCode ->
            launchPhoneVerify(phoneNum, prePhone, reqCode, inviteCode)
        })
    }

    private fun launchPhoneVerify(phoneNum: String, prePhone: String?, reqCode: Int, showInviteCode: Boolean) {
        val intent = Intent(activity, PhoneVerifyActivity::class.java).apply {
            putExtra("type", 5)
            putExtra("phoneNum", phoneNum)
            putExtra("prePhoneNum", prePhone)
        }
        // The outcome comes back to the activity's onActivityResult under reqCode, not to this
        // helper.
        activity.startActivityForResult(intent, reqCode)
    }

    private fun handleSignCheckResult(data: SignCheckRes?, signType: SignCheckType, reqCode: Int, resumeRouteRequest: RouteRequest? = null) {
        // A null check result ends the flow quietly and starts no screen.
        if (data == null) {
            return
        }
        // A missing signType counts as a full sign-in, so it falls through to SignActivity below.
        if (data.signType == null) {
            data.signType = SIGN_IN_TYPE
        }
        // The enum name becomes the type tag, and only BOUND is renamed, e.g. SignCheckType.BOUND
        // yields "SWITCH" while any other value keeps its name.
        var bound = signType.name
        if (signType == SignCheckType.BOUND) {
            bound = "SWITCH"
        }
        // The quick path writes the same tag into quickSignInfo and starts QuickSignActivity
        // without reqCode; every other signType goes to SignActivity.
        if (data.signType == QUICK_SIGN_IN_TYPE) {
            // TODO: 返回的信息是否完整需要有个判定
            data.quickSignInfo!!.quickSignFrom = bound
            QuickSignActivity.start(activity, data.quickSignInfo!!, resumeRouteRequest)
            return
        }
        val type = bound
        // SignActivity is started for a result under reqCode, with the tag, the third-party
        // sign-up ban flag and the route request.
        SignActivity.ViewModelFactoryGetter.startForResult(activity, reqCode,
            type, data.signUpThirdPartyBan, resumeRouteRequest)
    }

    fun signInWithPhoneQuick(phone: String, from: String?, callback: SignCallback<Any>?) {
        // The from value fills both quickSignFrom and signFrom, and quickSignTag is always false
        // here.
        val signParams = SignParams().apply {
            loginKey = phone
            type = "PHONE_QUICK"
            quickSignTag = false
            quickSignFrom = from
            signFrom = from
        }
        // Tied to the activity's lifecycleScope; PhoneSignCallback saves the token's UUID and
        // reports success to the caller with an empty string.
        viewModel.sign(signParams, SimpleCallback(activity.lifecycleScope,
            PhoneSignCallback(callback)))
    }

    fun signInWithCaptcha(phone: String, captcha: String, from: String?, callback: SignCallback<Any>?) {
        // Built like signInWithPhoneQuick, but the captcha is sent as secret under type
        // PHONE_CAPTCHA.
        val signParams = SignParams().apply {
            loginKey = phone
            secret = captcha
            type = "PHONE_CAPTCHA"
            quickSignTag = false
            quickSignFrom = from
            signFrom = from
        }
        viewModel.sign(signParams, SimpleCallback(activity.lifecycleScope, CaptchaSignCallback(callback)))
    }

    fun checkSwitchAccount(fragment: BaseFragment, fm: FragmentManager, event: String) {
        // Tied to the fragment's lifecycleScope; the result, possibly null, goes to
        // showSwitchPrompt.
        viewModel.checkSwitchAccount(event, SimpleCallback(fragment.lifecycleScope, null, null) { data ->
            showSwitchPrompt(event, fm, fragment, data)
        })
    }

    fun showBoundAccountPrompt(fragment: BaseFragment, fm: FragmentManager, reqCode: Int) {
        val dialog = LoginDialogFragment2()
        // Confirm reruns the check as BOUND with reqCode, no route and refused false, so it is
        // never dropped; both buttons log which one was chosen.
        dialog.listener = object : LoginDialogFragment2.Listener {
            override fun onConfirm() {
                checkSignType(SignCheckType.BOUND, reqCode)
                fragment.addTraceEvent("bound_account_prompt_click", "bound")
            }

            override fun onCancel() {
                fragment.addTraceEvent("bound_account_prompt_click", "cancel")
            }
        }
        // The show event is logged after this call whether or not the dialog was actually shown.
        FragmentViewUtils.showDialogIfNotSaved(dialog, fm, "NotBoundPromptDialog")
        fragment.addTraceEvent("bound_account_prompt_show", null)
    }

    fun signInSilently(onSuccess : () -> Unit){
        // Calls the view model's signOut; QuickSignCallback runs onSuccess, saves the new UUID and
        // reports the outcome, with ignoreSignResult as its no-op success handler.
        viewModel.signOut(SimpleCallback(activity.lifecycleScope,
            QuickSignCallback(onSuccess,this,activity,::ignoreSignResult)
        ))
    }

    companion object {
        /**
         * The default for a response with no signType.
         */
        const val SIGN_IN_TYPE = "SIGN_IN"

        /**
         * The response value that selects the quick sign-in screen.
         */
        const val QUICK_SIGN_IN_TYPE = "QUICK_SIGN_IN"

        const val SIGN_UP_TYPE = "SIGN_UP"

        /** The screens over which a sign-in was asked for (see [checkSignType]). */
        private val askedOver = Collections.newSetFromMap(WeakHashMap<AppCompatActivity, Boolean>())

        private fun showSwitchPrompt(event: String, fm: FragmentManager, fragment: BaseFragment, data: SwitchPromptRes?) {
            // The install flag is stored before the data check, so it is set even when no prompt
            // appears; a null result or showPop false ends here.
            if ("install" == event) {
                PreferenceStore.put("KeyShowSwitchPrompt", true)
            }
            if (data == null || !data.showPop){
                return
            }
            val dialog = AccountSwitchDialog()
            val bundle = Bundle()
            // popTip reaches the dialog under the "content" argument key.
            bundle.putString("content", data.popTip)
            dialog.arguments = bundle
            FragmentViewUtils.showDialogIfNotSaved(dialog, fm, "switchPrompt")
            fragment.addTraceEvent("switch_account_prompt_show", null)
        }

        /**
         * Saves the token's UUID, which may be null, then sends the caller an empty success
         * string; errors pass the message through unchanged.
         */
        private class PhoneSignCallback(private val mCallback: SignCallback<Any>?) : Callback<SignRes> {
            override fun onSuccess(data: SignRes) {
                if (data != null) {
                    SignUtils.updateUUID(data.token?.uuid)
                }
                mCallback?.onSuccess("")
            }

            override fun onError(msg: String?) {
                mCallback?.onError(msg)
            }
        }

        /**
         * Same handling as PhoneSignCallback, kept for the captcha flow.
         */
        private class CaptchaSignCallback(private val mCallback: SignCallback<Any>?) : Callback<SignRes> {
            override fun onSuccess(data: SignRes) {
                if (data != null) {
                    SignUtils.updateUUID(data.token?.uuid)
                }
                mCallback?.onSuccess("")
            }

            override fun onError(msg: String?) {
                mCallback?.onError(msg)
            }
        }

        private class QuickSignCallback(private val onSuccessCallback: () -> Unit,private val flow: SignFlowHelper, activity: AppCompatActivity, onSignSuccess: (data: SignRes) -> Unit) : ProgressCallback<SignRes>(activity, onSignSuccess){

            /**
             * The caller's onSuccess runs first, then the UUID is saved and success reported;
             * super.onSuccess is not called here, unlike onError.
             */
            override fun onSuccess(data: SignRes) {
                onSuccessCallback()
                SignUtils.updateUUID(data.token?.uuid)
                SignTracker.reportSignOut(flow.activity as? PageEventInfo, "success")
            }

            override fun onError(msg: String?) {
                // ProgressCallback's own error handling runs before the failure is reported with
                // its message.
                super.onError(msg)
                SignTracker.reportSignOut(flow.activity as? PageEventInfo, "fail", msg)
            }
        }

        /**
         * Handed to ProgressCallback as its success handler; QuickSignCallback overrides
         * onSuccess, so the result is handled there.
         */
        private fun ignoreSignResult(data: SignRes) {
            // do nothing
        }
    }

}
