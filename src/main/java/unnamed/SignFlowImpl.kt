/*
 * Implements SignService by forwarding each call to a helper. Most sign-in steps build a new
 * SignFlowHelper around the given activity, order-status checks go through OrderStatusChecker, and
 * the guide goes through OrderSwitchHelper. The class has no fields, so nothing carries over
 * between calls. Token and login status come from SignUtils. Order results reach the caller
 * through ResultCallbackAdapter, which turns the checker's separate success and error callbacks
 * into one notifyResult boolean.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.fd.models.sign.SignCheckType
import com.brimeto.android.FordealBaseActivity
import com.brimeto.router.model.RouteRequest
import com.brimeto.uuid.sign.SignUtils

class SignFlowImpl : SignService {

    override fun setupPrivacyPolicy(context: Context, tvPrivacyPolicy: TextView) {
        tvPrivacyPolicy.setOnClickListener { onPrivacyPolicyClick(context, it) }
    }

    /**
     * Reports the current login state from SignUtils rather than a fixed capability flag.
     */
    override fun isSignSupported(): Boolean = SignUtils.isLoggedIn()

    /**
     * Delegates to the interface's default body in SignService.
     */
    override fun clearSignState() = super.clearSignState()

    override fun checkOrderStatus(
        activity: AppCompatActivity,
        orderNo: String?,
        isNewPay: Boolean,
        showResult: SignService.SignResultListener?
    ) {
        // A null showResult is accepted, and the adapter's safe calls then drop both outcomes
        // silently.
        val listener = ResultCallbackAdapter(showResult)
        OrderStatusChecker(activity, listener).check(orderNo)
    }

    override fun verifyPhoneCode(
        ac: AppCompatActivity,
        phoneNum: String,
        code: String,
        form: String?,
        callback: SignCallback<Any>?
    ) {
        val helper = SignFlowHelper(ac)
        helper.signInWithCaptcha(phoneNum, code, form, callback)
    }

    override fun startSignCheck(
        ac: AppCompatActivity,
        signType: SignCheckType,
        reqCode: Int,
        resumeRoute: RouteRequest?
    ) {
        val helper = SignFlowHelper(ac)
        helper.checkSignType(signType, reqCode, resumeRoute)
    }

    /** The sign-in that a call refused for want of it (5411) asks for. */
    override fun showDialog(
        ac: AppCompatActivity,
        signType: SignCheckType,
        reqCode: Int,
        resumeRoute: RouteRequest?
    ) {
        val helper = SignFlowHelper(ac)
        // This is the same helper call as startSignCheck except for refused = true, which is the
        // only difference between the two entry points.
        helper.checkSignType(signType, reqCode, resumeRoute, refused = true)
    }

    override fun showSignDialog(
        ac: AppCompatActivity,
        fg: Fragment,
        fm: FragmentManager,
        reqCode: Int
    ) {
        val helper = SignFlowHelper(ac)
        // The cast requires fg to be a BaseFragment. Any other Fragment throws ClassCastException
        // before the prompt appears.
        helper.showBoundAccountPrompt(fg as BaseFragment, fm, reqCode)
    }

    override fun sendVerifyCode(
        ac: AppCompatActivity,
        phoneNum: String,
        form: String?,
        callback: SignCallback<Any>?
    ) {
        val helper = SignFlowHelper(ac)
        helper.signInWithPhoneQuick(phoneNum, form, callback)
    }

    override fun getSignToken(): String? = SignUtils.getToken()

    override fun bindPhone(ac: AppCompatActivity, phoneStr: String, prePhone: String?, reqCode: Int) {
        val helper = SignFlowHelper(ac)
        helper.verifyPhone(phoneStr, prePhone, reqCode)
    }

    override fun showGuide(ac: AppCompatActivity, viewTargetKey: String) {
        val helper = OrderSwitchHelper()
        // ac must be the app's base activity subclass, or this cast throws.
        val baseActivity = ac as FordealBaseActivity
        helper.observeSwitchResult(baseActivity, viewTargetKey, true)
    }

    override fun verifyThen(ac: AppCompatActivity, onSuccess: () -> Unit) {
        val helper = SignFlowHelper(ac)
        // onSuccess is handed to the helper, which decides when, or whether, to run it.
        helper.signInSilently(onSuccess)
    }

    override fun showSignScene(
        ac: AppCompatActivity,
        fg: Fragment,
        fm: FragmentManager,
        scene: String
    ) {
        val helper = SignFlowHelper(ac)
        // As in showSignDialog, fg must be a BaseFragment, or the cast throws.
        helper.checkSwitchAccount(fg as BaseFragment, fm, scene)
    }

    /**
     * Each tap resolves the privacy-policy path again and navigates with the context captured in
     * setupPrivacyPolicy.
     */
    private fun onPrivacyPolicyClick(context: Context, view: View) {
        val it = RouteRegistry.resolvePath("https://act.shop.example/privacy-policy02")
        it.navigate(context)
    }

    /**
     * Maps the checker's two outcomes onto a single boolean result. A null callback turns both
     * into no-ops.
     */
    private class ResultCallbackAdapter(
        private val callback: SignService.SignResultListener?
    ) : OrderStatusChecker.OrderStatusListener {

        override fun onSuccess() {
            callback?.notifyResult(isSuccess = true)
        }

        override fun onError() {
            callback?.notifyResult(isSuccess = false)
        }
    }
}
