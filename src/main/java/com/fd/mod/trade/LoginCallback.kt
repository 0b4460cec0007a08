/*
 * Handles a sign-in result on the payment result screen. An error shows its message in the verify
 * tips view. Success hides the login container and shows the auto-login notice.
 */
package com.fd.mod.trade

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.LifecycleScopes
import unnamed.launchTask
import unnamed.SignCallback
import unnamed.ViewUtils3

class LoginCallback(
    private val activity: PayConfirmResultActivity
) : SignCallback<Any> {

    override fun onError(msg: String?) {
        // A null message leaves the tips view unchanged.
        msg?.let {
            activity.viewBinding.tvVerifyErrorTips.text = it
            ViewUtils3.show(activity.viewBinding.tvVerifyErrorTips)
        }
    }

    override fun onSuccess(data: Any?) {
        LifecycleScopes.of(activity).launchTask {
            // The view changes run only on the main dispatcher.
            withContext(Dispatchers.Main) {
                ViewUtils3.hide(activity.viewBinding.containerLogin)
                activity.showAutoLoginNotification()
            }
        }
    }
}
