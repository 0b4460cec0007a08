/*
 * Holds one sign-in helper per provider. The Facebook and Twitter helpers register as observers of
 * the holder's lifecycle when created. onActivityResult passes every result to all three helpers
 * without checking requestCode here. signIn picks a single helper by provider name.
 */
package unnamed

import android.content.Intent
import com.fd.mod.login.third.SignGoogle

class SocialSignInHandler(contextRef: ActivityHolder) {
    val facebookSignIn: SocialSignIn = FacebookLoginHandler(contextRef).apply {
        contextRef.lifecycle()
            .addObserver(this)
    }
    internal val googleSignIn = SignGoogle(contextRef)
    val twitterSignIn: SocialSignIn = TwitterSignIn(contextRef).apply {
        contextRef.lifecycle()
            .addObserver(this)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookSignIn.onActivityResult(
            requestCode, resultCode, data
        )
        googleSignIn.onActivityResult(
            requestCode, resultCode, data
        )
        twitterSignIn.onActivityResult(
            requestCode, resultCode, data
        )
    }

    fun signIn(signType: String, traceId: String? = null, quickAccount: String? = null) {
        // A name other than the three listed does nothing. Only the Google helper receives
        // quickAccount.
        when (signType) {
            "FACEBOOK" -> facebookSignIn.sign(traceId)
            "GOOGLE" -> googleSignIn.sign(traceId, quickAccount)
            "TWITTER" -> twitterSignIn.sign(traceId)
        }
    }
}
