package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.fd.mod.login.model.SignParams

/**
 * The sign-in page as its social sign-in handlers see it: its activity, context and lifecycle, and the sign-in that
 * a handler hands its result to. A page implements sign or signIn; the other forms callers use come by default.
 */
interface ActivityHolder {

    fun getContext(): Context

    fun getLifecycle(): Lifecycle

    fun getActivity(): Activity

    fun sign(signParams: SignParams): Unit = signIn(signParams)

    fun signIn(signParams: SignParams): Unit = sign(signParams)

    fun startActivityForResult(intent: Intent, code: Int) = getActivity().startActivityForResult(intent, code)

    fun currentActivity(): Activity = getActivity()

    fun lifecycle(): Lifecycle = getLifecycle()
}
