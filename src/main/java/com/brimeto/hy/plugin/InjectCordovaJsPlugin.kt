/*
 * Injects the bundled asset js/fcan.js into the current page as an inline script when page-start
 * or page-finish messages arrive through onMessage. Both paths read the asset as UTF-8,
 * Base64-encode it and pass a javascript: URL to primaryPopInfo.loadUrl, where window.atob decodes
 * it into a script tag appended to the head. The page-finished path skips injection when a cordova
 * global already exists, so a script added at page start is not added a second time.
 */
package com.brimeto.hy.plugin

import android.util.Base64
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.text.Charsets
import unnamed.BaseUrlHandler
import unnamed.CartHelper
import unnamed.Logger4

class InjectCordovaJsPlugin : BaseUrlHandler() {

    // 确保 cordova 存在
    private fun injectFcanJsOnPageFinished() {
        val jsContent = readAssetText("js/fcan.js")
        // Encoding keeps quotes and line breaks in the script from ending the single-quoted
        // JavaScript literal, and NO_WRAP keeps the encoded text on one line.
        val jsContentEncoded = Base64.encodeToString(jsContent.toByteArray(), Base64.NO_WRAP)
        val jsText = """
            javascript:(function() {
                if (typeof cordova !== 'undefined') {
                    console.log('onPageFinished, cordova already injected');
                    return;
                }
                var parent = document.getElementsByTagName('head').item(0);
                var script = document.createElement('script');
                script.type = 'text/javascript';
                script.innerHTML = window.atob('$jsContentEncoded');
                parent.appendChild(script);
            })()
        """.trimIndent()
        primaryPopInfo.loadUrl(jsText)
    }

    /**
     * Unlike the page-finished path, this one appends the script without checking for cordova, so
     * each call adds another copy.
     */
    fun injectFcanJsOnPageStarted() {
        Logger4.i("h5", "start inject fcan js...")

        val jsContent = readAssetText("js/fcan.js")
        val jsContentEncoded = Base64.encodeToString(jsContent.toByteArray(), Base64.NO_WRAP)
        val jsText = """
            javascript:(function() {
                var parent = document.getElementsByTagName('head').item(0);
                var script = document.createElement('script');
                script.type = 'text/javascript';
                script.innerHTML = window.atob('$jsContentEncoded');
                parent.appendChild(script);
            })()
        """.trimIndent()
        primaryPopInfo.loadUrl(jsText)
        Logger4.i("h5", "inject fcan js success:")
    }

    fun readAssetText(name: String): String {
        // A missing asset makes assets.open throw, which the try block in onMessage catches; use
        // closes the reader even when reading fails.
        val context = CartHelper.getInstance().requireAppContext
        return BufferedReader(
            InputStreamReader(context.assets.open(name), Charsets.UTF_8),
        ).use { it.readText() }
    }

    override fun onMessage(id: String, data: Any?): Any? {
        Logger4.d("InjectCordovaJsPlugin", "id = $id, data = $data")
        // MainScope runs the injection on the main thread whatever thread delivers the message,
        // and onMessage returns null without waiting for it; ids other than the two page events
        // are ignored.
        MainScope().launch {
            try {
                if (id == "onPageStarted") {
                    injectFcanJsOnPageStarted()
                } else if (id == "onPageFinished") {
                    injectFcanJsOnPageFinished()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }
}
