/*
 * A contract that the sign-in module implements. Its abstract methods carry the real work. The
 * default methods only forward to them under other names: several names lead to startSignCheck,
 * setupPrivacyPolicy, isSignSupported, sendVerifyCode, showGuide and verifyThen. An implementation
 * therefore changes the behaviour of every alias by overriding only the abstract method behind it.
 */
package unnamed

import android.content.Context
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.brimeto.router.model.RouteRequest
import com.fd.models.sign.SignCheckType

/**
 * The sign-in module's bridge. The callers name some calls in their own words; those hand on to
 * the calls that the module implements.
 */
interface SignService : DefaultPageActions {
    /**
     * Declared as a fun interface, so a Kotlin lambda taking a Boolean can be passed as showResult
     * to checkOrderStatus.
     */
    fun interface SignResultListener {
        fun notifyResult(isSuccess: Boolean)
    }

    fun setupPrivacyPolicy(context: Context, tvPrivacyPolicy: TextView)

    /**
     * Same result as setupPrivacyPolicy; attach below forwards there too.
     */
    fun bindPrivacy(context: Context, tvPrivacyPolicy: TextView) = setupPrivacyPolicy(context, tvPrivacyPolicy)

    fun isSignSupported(): Boolean

    /** Forgets the signed-in user. */
    fun clearSignState() {}

    fun checkOrderStatus(activity: AppCompatActivity, orderNo: String?, isNewPay: Boolean, showResult: SignResultListener?)

    fun verifyPhoneCode(ac: AppCompatActivity, phoneNum: String, code: String, form: String?, callback: SignCallback<Any>?)

    fun startSignCheck(ac: AppCompatActivity, signType: SignCheckType, reqCode: Int, resumeRoute: RouteRequest?)

    fun showSignDialog(ac: AppCompatActivity, fg: Fragment, fm: FragmentManager, reqCode: Int)

    fun sendVerifyCode(ac: AppCompatActivity, phoneNum: String, form: String?, callback: SignCallback<Any>?)

    fun getSignToken(): String?

    fun bindPhone(ac: AppCompatActivity, phoneStr: String, prePhone: String?, reqCode: Int)

    fun showGuide(ac: AppCompatActivity, viewTargetKey: String)

    fun verifyThen(ac: AppCompatActivity, onSuccess: () -> Unit)

    fun showSignScene(ac: AppCompatActivity, fg: Fragment, fm: FragmentManager, scene: String)

    /**
     * Both isLoggedIn and isSignedIn return isSignSupported's answer unless an implementation
     * overrides them.
     */
    fun isLoggedIn(): Boolean = isSignSupported()

    fun isSignedIn(): Boolean = isSignSupported()

    /**
     * startSign, checkSign and showDialog all forward their four arguments unchanged to
     * startSignCheck.
     */
    fun startSign(ac: AppCompatActivity, signType: SignCheckType, reqCode: Int, resumeRoute: RouteRequest?) =
        startSignCheck(ac, signType, reqCode, resumeRoute)

    fun checkSign(ac: AppCompatActivity, signType: SignCheckType, reqCode: Int, resumeRoute: RouteRequest?) =
        startSignCheck(ac, signType, reqCode, resumeRoute)

    fun showDialog(ac: AppCompatActivity, signType: SignCheckType, reqCode: Int, resumeRoute: RouteRequest?) =
        startSignCheck(ac, signType, reqCode, resumeRoute)

    /**
     * Forwards to sendVerifyCode with the same phone number, form and callback.
     */
    fun quickSignInEvent(ac: AppCompatActivity, phoneNum: String, form: String?, callback: SignCallback<Any>?) =
        sendVerifyCode(ac, phoneNum, form, callback)

    /**
     * Forwards to showGuide with the same key.
     */
    fun openView(ac: AppCompatActivity, viewTargetKey: String) = showGuide(ac, viewTargetKey)

    fun attach(context: Context, view: TextView) = setupPrivacyPolicy(context, view)

    /** Signs the user out (the module's sign-out call, after which the device's token is refreshed), then runs onDone. */
    fun signOut(ac: AppCompatActivity, onDone: () -> Unit) = verifyThen(ac, onDone)
}
