package com.brimeto.ordercomment

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.fd.lib.common.CommonResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.AppContext
import unnamed.AppInfoProvider
import unnamed.BridgeRegistry
import unnamed.RouteRegistry

/** The external review form (route external_review): it reviews the item it was opened for, and sends nothing until worth buying or not is chosen, and stays open when the review is not saved. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExternalWriteReviewActivityTest {

    @Test
    fun formFillsTheReviewAndWaitsForAChoice() {
        AppContext.setApplication(RuntimeEnvironment.getApplication()) // as BaseApplication.onCreate does
        BridgeRegistry.register(AppInfoProvider::class.java) // as MainLifeCycle does
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val extras = Bundle().apply { putString("itemId", "42"); putString("skuId", "420"); putString("shopId", "7") }
        RouteRegistry.resolvePath("external_review").withExtras(extras).withResultCode(100).navigate(host) // as OutsideGoodsFragment does
        val screen = Robolectric.buildActivity(ExternalWriteReviewActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val review = ViewModelProvider(screen)[ExternalWriteReviewVM::class.java]
        assertEquals("42", review.itemId)
        assertEquals("7", review.source)

        screen.findViewById<EditText>(R.id.et_external_review_content)!!.setText("fits well")
        screen.findViewById<View>(R.id.btn_external_review_submit)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-1, review.submitStatus.value) // no choice yet: nothing is sent
        assertFalse(screen.isFinishing)

        screen.findViewById<View>(R.id.rb_not_worth_buying)!!.performClick()
        assertEquals(2, review.submitStatus.value)
        assertEquals("fits well", review.content)

        // with a choice the review is sent; no server answers here, so the form stays with the error tip
        screen.findViewById<View>(R.id.btn_external_review_submit)!!.performClick()
        val tip = screen.getString(R.string.sku_review_error_toaster)
        val toast = { ShadowToast.getLatestToast()?.view?.findViewById<TextView>(CommonResources.id.tv)?.text?.toString() }
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (toast() == tip) break
            Thread.sleep(10)
        }
        assertEquals(tip, toast())
        assertFalse(screen.isFinishing)
    }
}
