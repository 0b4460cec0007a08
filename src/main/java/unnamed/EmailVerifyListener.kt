package unnamed

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

/**
 * The sign-in module's bridge for an e-mail that could not be verified: it shows the error dialog,
 * whose continue and change-email actions reach the given functions.
 */
interface EmailVerifyListener : DefaultPageActions {
    fun showEmailVerifyError(
        activity: AppCompatActivity,
        email: String,
        hasBeenVerify: Boolean,
        contactUrl: String?,
        continueListener: ((DialogFragment) -> Unit)?,
        changeEmail: ((DialogFragment) -> Unit)?
    )
}
