/*
 * Builds the sign-in SDK on a Robolectric activity, with a handler that records event names and
 * error names in two lists, and idles the main looper before reading them. The first test shows a
 * custom-scheme return URL is refused with an error until the package manager holds the redirect
 * receiver activity with a matching VIEW filter. After that, the same URL is kept and no new error
 * appears. The second test puts the controller in Auth state with a fresh session and passes it a
 * redirect whose state parameter is not the session's.
 */
package com.selviren.mobile.sdk.api.signin

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.activity.KlarnaRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import com.selviren.mobile.sdk.core.signin.SignInControllerState
import com.selviren.mobile.sdk.core.signin.SignInSessionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The sign-in SDK keeps a return URL only when the app's redirect receiver can take it back, and
 * takes a redirect only for the session that it started.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaSignInSDKTest {
    /**
     * This is lazy, so the activity is built on first use inside a running test. JUnit makes a new
     * instance for each test method, so each test gets its own activity and empty lists.
     */
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }
    private val events = mutableListOf<String>()
    private val errors = mutableListOf<String>()
    /**
     * The handler keeps only names, so the asserts compare plain string lists.
     */
    private val handler = object : KlarnaEventHandler {
        override fun onEvent(klarnaComponent: KlarnaComponent, event: KlarnaProductEvent) {
            events += event.name
        }

        override fun onError(klarnaComponent: KlarnaComponent, error: KlarnaMobileSDKError) {
            errors += error.name
        }
    }

    @Test
    fun aReturnUrlNeedsTheRedirectReceiver() {
        val sdk = KlarnaSignInSDK(activity, "shopapp://signin", handler)
        // Queued main-looper work runs here, before the return URL and the errors are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sdk.returnURL)
        // No activity can take the URL yet, so the URL is dropped: returnURL is null and exactly
        // one invalid-return-URL error is recorded.
        assertEquals(listOf(KlarnaSignInError.invalidCustomTabsReturnUrlName), errors)

        val receiver = ComponentName(activity, KlarnaRedirectReceiverActivity::class.java)
        shadowOf(activity.packageManager).addOrUpdateActivity(
            ActivityInfo().apply {
                packageName = receiver.packageName
                name = receiver.className
                exported = true
            }
        )
        // The filter matches ACTION_VIEW with CATEGORY_DEFAULT, the return URL's scheme and its
        // host, with no port, so the URL now resolves to the receiver.
        shadowOf(activity.packageManager).addIntentFilterForActivity(
            receiver,
            IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("shopapp")
                addDataAuthority("signin", null)
            }
        )
        sdk.returnURL = "shopapp://signin"
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("shopapp://signin", sdk.returnURL)
        // The count is still one, the error from before, so setting the URL again raised no new
        // error.
        assertEquals(1, errors.size)
    }

    @Test
    fun aRedirectWithAnotherStateIsRefused() {
        // The !! fails the test at once if the SDK built no controller.
        val controller = KlarnaSignInSDK(activity, "shopapp://signin", handler).signInController!!
        val session = SignInSessionData.createSession("client", "openid", "SE", null, "shopapp://signin", null)
        // The session from createSession holds its own state value, and a redirect's state
        // parameter is compared with it.
        controller.updateState(SignInControllerState.Auth(session))
        shadowOf(Looper.getMainLooper()).idle()
        // Errors from the setup are cleared, so the check below sees only what the redirect
        // causes; events are not cleared.
        errors.clear()

        // A result of RESULT_OK carries a code, but its state parameter "other" does not match the
        // session's state.
        controller.onActivityResult(Activity.RESULT_OK, Intent().setData(Uri.parse("shopapp://signin?code=abc&state=other")))
        shadowOf(Looper.getMainLooper()).idle()
        // Events were never cleared, so this is the only event over the whole test, the Auth
        // update included.
        assertEquals(listOf(KlarnaSignInEvent.userAuthEvent), events)
        assertEquals(listOf(KlarnaSignInError.signInFailedName), errors)
        // After the refused redirect the controller falls back to Idle and no longer waits for a
        // result.
        assertEquals(SignInControllerState.Idle, controller.currentState)
    }
}
