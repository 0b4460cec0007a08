/*
 * Shows the email verification error dialog on the activity's fragment manager. The dialog's
 * continue callback runs continueListener, and its dismiss callback runs changeEmail, with the
 * dialog passed to each.
 */
package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.fd.mod.login.dialog.EmailVerifyErrorDialog

class EmailVerifyErrorDialogHelper : EmailVerifyListener {
    override fun showEmailVerifyError(activity: AppCompatActivity, email: String, hasBeenVerify: Boolean, contactUrl: String?, continueListener: ((DialogFragment) -> Unit)?, changeEmail: ((DialogFragment) -> Unit)?) {
        val dialog = EmailVerifyErrorDialog.newInstance(email, hasBeenVerify, contactUrl).apply {
            onContinueCallback = { continueListener.invoke(this) }
            onDismissCallback = { changeEmail.invoke(this) }
        }
        dialog.showSafely(activity.supportFragmentManager, "")
    }

    /**
     * Lets the nullable callbacks be called directly, and a null callback does nothing.
     */
    private fun Function1<DialogFragment,Unit>?.invoke(fragment: DialogFragment) {
        this?.invoke(fragment)
    }
}
