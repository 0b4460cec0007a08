/*
 * Helpers for the sign-in screens. They route a chosen sign-in method to a direct request, a
 * verification screen or a social handler; act on the server's sign result; show the quick sign-in
 * popup the server asks for; and send users home. Screens opened here use request code 114, so the
 * calling activity receives their results in onActivityResult under that one code.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.view.LayoutInflater
import com.fd.mod.login.LoginResources
import com.fd.mod.login.model.QuickSignButton
import com.fd.mod.login.model.QuickSignPop
import com.fd.mod.login.model.SignInfo
import com.fd.mod.login.model.SignParams
import com.fd.mod.login.model.SignRes
import com.fd.mod.login.model.SwitchPhoneCodeParam
import com.fd.mod.login.sign.MailSignActivity
import com.fd.mod.login.sign.PhoneVerifyActivity
import com.fd.mod.login.sign.SignActivity
import com.fd.mod.login.utils.SignTracker
import com.brimeto.android.FordealBaseActivity
import com.brimeto.android.view.Toaster
import com.brimeto.android.viewmodel.SimpleCallback
import com.brimeto.uuid.sign.SignUtils

/**
 * Broadcasts the bound-prompt flag before navigating, then opens the home path with CLEAR_TOP;
 * unlike navigateToTarget, it leaves this activity running.
 */
fun FordealBaseActivity.navigateToIndexWithBoundPrompt(
    showBound: Boolean
) {
    LocalBroadcaster.getInstance().sendBroadcast(Intent("actionShowBoundPrompt").apply {
        putExtra("showBoundDialog", showBound)
    })

    val targetUrl = "index/?tab=4"
    RouteRegistry.resolvePath(targetUrl)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .navigate(this)
}

internal fun FordealBaseActivity.navigateToTarget(
    showBound: Boolean,
    targetUr: String?
) {
    var url = targetUr
    // A null or empty target falls back to the home tab. The prompt broadcast goes out only for
    // that exact string, so "index?tab=4&a=1" sends none.
    if (url == null || url.isEmpty()) {
        url = "index?tab=4"
    }
    if (url == "index?tab=4") {
        LocalBroadcaster.getInstance().sendBroadcast(Intent("actionShowBoundPrompt").apply {
            putExtra("showBoundDialog", showBound)
        })
    }
    RouteRegistry.resolvePath(url)
        .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        .navigate(this)
    finish()
}

/**
 * The checks run in order. On success it saves the token, sets RESULT_OK, runs onSuccess before
 * finishing, and stops. Otherwise it shows a requested popup, and failing that it toasts the error
 * message. Null data does nothing.
 */
internal fun handleSignResult(
    activity: FordealBaseActivity,
    data: SignRes?,
    onSuccess: (() -> Unit)? = null
) {
    data?.let {
        if (it.signSuccess) {
            SignUtils.saveToken(it.token)
            activity.setResult(Activity.RESULT_OK)
            onSuccess?.invoke()
            activity.finish()
            return
        }
    }
    data?.let {
        if (it.showQuickSignInPopup) {
            showQuickSignPopup(activity, it.quickSignInPopup)
            return
        }
    }
    data?.let {
        Toaster.show(it.signErrorMsg)
    }
}

/**
 * Any failure, not only a missing package, is reported as not installed.
 */
internal fun isPackageInstalled(packageName: String, pm: PackageManager): Boolean {
    return try {
        pm.getPackageInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}

internal fun FordealBaseActivity.handleSignMethod(
    info: SignInfo,
    quickSignFrom: String?,
    signManager: SocialSignInHandler,
    switchTraceId: String? = null,
    goSign: (SignParams) -> Unit
) {
    // Logs the click and opens a sign trace first, so every branch below carries the same traceId.
    addTraceEvent("quick_sign_method_click", info.signInType)
    val traceId = SignTracker.startTrace(
        this,
        info.signInType,
        true,
        quickSignFrom
    )
    when (info.signInType) {
        "PHONE_QUICK" -> {

            // No screen opens here; goSign receives info.reallyValue as loginKey together with the
            // quick-sign flag.
            goSign(SignParams().apply {
                loginKey = info.reallyValue
                type = "PHONE_QUICK"
                quickSignTag = true
                this.quickSignFrom = quickSignFrom
                switchAccountTraceId = switchTraceId
                signTraceId = traceId
            })
        }
        "PHONE_CAPTCHA" -> {
            val intent = Intent(this, PhoneVerifyActivity::class.java)
            intent.putExtra("type", 4)
            intent.putExtra("phoneNum", info.reallyValue)
            intent.putExtra("signFrom", quickSignFrom)
            intent.putExtra("switchAccountTraceId", switchTraceId)
            intent.putExtra("sign_trace_id", traceId)
            startActivityForResult(intent, 114)
        }
        "EMAIL_PASSWORD" -> {
            val intent = Intent(this, MailSignActivity::class.java)
            intent.putExtra("data", info)
            intent.putExtra("switchAccountTraceId", switchTraceId)
            intent.putExtra("signFrom", quickSignFrom)
            intent.putExtra("sign_trace_id", traceId)
            startActivityForResult(intent, 114)
        }
        else -> {
            // Any other sign-in type goes to signManager unchanged, along with the trace id and
            // value.
            signManager.signIn(info.signInType, traceId, info.reallyValue)
        }
    }
}

/**
 * Same routing, but without a switch-account trace id.
 */
internal fun FordealBaseActivity.handleQuickSign(
    info: SignInfo,
    quickSignFrom: String?,
    signManager: SocialSignInHandler,
    goSign: (SignParams) -> Unit
) {
    handleSignMethod(info, quickSignFrom, signManager, null, goSign)
}

/**
 * Returns null and shows nothing when data is null. Otherwise it builds a dialog whose button
 * label and click action both follow quickSignButton.
 */
fun showQuickSignPopup(activity: FordealBaseActivity, data: QuickSignPop?): Unit? =
    data?.let {
        val binding = WarmTipsBaseBinding.inflate(LayoutInflater.from(activity))
        binding.tipText.text = it.popupTip
        // This when must be exhaustive, so a new button value needs a label here and an action
        // below.
        val buttonText = when (it.quickSignButton) {
            QuickSignButton.REGISTER_NEW_ACCOUNT -> activity.resources.getString(LoginResources.string.sign_register_new_account)
            QuickSignButton.NEED_SUPPORT -> activity.resources.getString(LoginResources.string.sign_need_support)
            QuickSignButton.SIGN_ANOTHER_ACCOUNT -> activity.resources.getString(LoginResources.string.sign_sign_new_account)
        }
        binding.actionButton.text = buttonText
        val dialog = AlertDialog.Builder(activity)
            .setView(binding.root)
            .create()
        // Dismisses before acting, so the popup is gone when another screen opens; here "it" is
        // the popup data, not the view.
        binding.actionButton.setOnClickListener { _ ->
            dialog.dismiss()
            when (it.quickSignButton) {
                QuickSignButton.REGISTER_NEW_ACCOUNT -> {

                    val intent = Intent(activity, SignActivity::class.java)
                    intent.putExtra("registerNewAccountTag", true)
                    activity.startActivityForResult(intent, 114)
                }
                QuickSignButton.NEED_SUPPORT -> {

                    RouteRegistry.resolvePath("customservice/txchat")
                        .navigate(activity)
                    activity.addTraceEvent("quick_sign_failed_need_support", null)
                }
                QuickSignButton.SIGN_ANOTHER_ACCOUNT -> {

                    SignActivity.launchFromActivity(activity, 114)
                }
            }
        }
        binding.closeButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

suspend fun switchPhoneCodeCaptcha(
    param: SwitchPhoneCodeParam,
    callback: SimpleCallback<Boolean>
) {
    // Suspends until the send call returns. Only a data value of exactly true reports true, so
    // null and false both report false.
    val res = signApi().switchCaptchaSend(param)
    if (res.isSuccess) {
        callback.onSuccess(res.data == true)
    } else {
        callback.onError(res.message)
    }
}
