/*
 * Hosts a HyWebview in a bare FragmentActivity and attaches a host whose onMessage records titles.
 * It then calls the object that the web view registered as "_cordovaNative" directly, because
 * Robolectric's web view runs no script. Each exec is followed by idling the main looper, and only
 * after that are the plugin's effect and its answer script visible.
 */
package com.brimeto.hy.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.brimeto.hy.HyHostImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.CordovaHost

/** The web container's JS bridge: a page's call reaches its plugin, and the plugin's answer goes back to the page's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HyWebviewBridgeTest {

    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme must be set before super.onCreate for it to apply to this activity's
            // views.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
        }
    }

    @Test
    fun pageCallRunsThePluginAndAnswersTheCallback() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val titles = mutableListOf<Any?>()
        val webview = HyWebview(activity)
        activity.setContentView(webview)
        // Only onReceivedTitle messages are recorded. Every message is answered with null.
        webview.attachWithHandler(activity, object : HyHostImpl(activity) {
            override fun onMessage(id: String, data: Any?): Any? {
                if (id == "onReceivedTitle") titles += data
                return null
            }
        })

        val bridge = shadowOf(webview).getJavascriptInterface("_cordovaNative") as CordovaHost.ExposedJsApi
        // The arguments are a JSON array string. Its first element, "My orders", is the title the
        // plugin passes on.
        bridge.exec(0, "FDHybridRendering", "updateWebViewTitle", "cb1", "[\"My orders\"]")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("My orders"), titles)
        // lastEvaluatedJavascript holds only the latest script, so each check has to read it right
        // after its own call.
        val answer = shadowOf(webview).lastEvaluatedJavascript
        // True in the second place marks success for callback cb1. The script itself is the
        // failure message, so a mismatch shows what was actually sent.
        assertTrue(answer, answer.startsWith("cordova.callbackFromNative(\"cb1\",true,1,[\"success\"]"))

        // an action the plugin doesn't know is answered as such
        bridge.exec(0, "FDHybridRendering", "noSuchAction", "cb2", "[]")
        shadowOf(Looper.getMainLooper()).idle()
        // An unknown action is answered on its callback with false in the success place.
        assertTrue(shadowOf(webview).lastEvaluatedJavascript.startsWith("cordova.callbackFromNative(\"cb2\",false"))
    }
}
