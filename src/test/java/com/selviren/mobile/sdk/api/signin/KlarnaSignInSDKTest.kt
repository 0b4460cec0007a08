package com.selviren.mobile.sdk.api.signin

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.Looper
import com.selviren.mobile.sdk.KlarnaMobileSDKError
import com.selviren.mobile.sdk.activity.KlarnaRedirectReceiverActivity
import com.selviren.mobile.sdk.api.KlarnaEventHandler
import com.selviren.mobile.sdk.api.KlarnaProductEvent
import com.selviren.mobile.sdk.api.component.KlarnaComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sign-in SDK keeps a return URL only when the app's redirect receiver can take it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KlarnaSignInSDKTest {

    @Test
    fun aReturnUrlNeedsTheRedirectReceiver() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val errors = mutableListOf<String>()
        val handler = object : KlarnaEventHandler {
            override fun onEvent(klarnaComponent: KlarnaComponent, event: KlarnaProductEvent) = Unit
            override fun onError(klarnaComponent: KlarnaComponent, error: KlarnaMobileSDKError) {
                errors += error.name
            }
        }

        val sdk = KlarnaSignInSDK(activity, "shopapp://signin", handler)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(sdk.returnURL)
        assertEquals(listOf(KlarnaSignInError.invalidCustomTabsReturnUrlName), errors)

        val receiver = ComponentName(activity, KlarnaRedirectReceiverActivity::class.java)
        shadowOf(activity.packageManager).addOrUpdateActivity(
            ActivityInfo().apply {
                packageName = receiver.packageName
                name = receiver.className
                exported = true
            }
        )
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
        assertEquals(1, errors.size)
    }
}
