/*
 * Gathers browser details (screen size, color depth, user agent, time zone offset, language, Java
 * support and a fixed accept header) by running JavaScript in a throwaway WebView and turning the
 * JSON result into an ExtParam. loadBrowserInfo evaluates the script and sends the callback value
 * to parseResult, which the chrome client's alert hook also calls. Both paths write the shared
 * extParam, and once it is set loadBrowserInfo does nothing.
 */
package unnamed

import android.text.TextUtils
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebView
import com.drabebex.android.base.netclient.util.GsonHolder
import com.fd.mod.trade.model.pay.ExtParam

class BrowserInfoCollector {

    /**
     * Null until a non-empty result is parsed; a non-null value makes loadBrowserInfo return at
     * once.
     */
    var extParam: ExtParam? = null

    /**
     * Calls getBrowserInfo before its declaration, which works through function hoisting, so the
     * object it returns is the script's value. Each screen or navigator field falls back to an
     * empty string when window or its parts are missing. The return uses the comma operator, so
     * language is assigned before the object is built.
     */
    private val scriptForEval =
        "getBrowserInfo();" +
                "function getBrowserInfo(){" +
                "var e=window&&window.screen?window.screen.width:\'\'," +
                "n=window&&window.screen?window.screen.height:\'\'," +
                "t=window&&window.screen?window.screen.colorDepth:\'\'," +
                "r=window&&window.navigator?window.navigator.userAgent:\'\'," +
                "o=!(!window||!window.navigator)&&navigator.javaEnabled()," +
                "a=\'\'," +
                "h=\'text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8\';" +
                "return window&&window.navigator&&(a=window.navigator.language?window.navigator.language:window.navigator.browserLanguage)," +
                "{" +
                "acceptHeader:h," +
                "screenWidth:e," +
                "screenHeight:n," +
                "colorDepth:t," +
                "userAgent:r," +
                "timeZoneOffset:(new Date).getTimezoneOffset()," +
                "language:a," +
                "javaEnabled:o}};"

    /**
     * Same getBrowserInfo, but its result goes to window.alert as a JSON string instead of being
     * the script's value, so it arrives through a chrome client's onJsAlert.
     */
    private val scriptForAlert =
        "alert(JSON.stringify(getBrowserInfo()));" +
                "function getBrowserInfo(){" +
                "var e=window&&window.screen?window.screen.width:\'\'," +
                "n=window&&window.screen?window.screen.height:\'\'," +
                "t=window&&window.screen?window.screen.colorDepth:\'\'," +
                "r=window&&window.navigator?window.navigator.userAgent:\'\'," +
                "o=!(!window||!window.navigator)&&navigator.javaEnabled()," +
                "a=\'\'," +
                "h=\'text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,image/apng,*/*;q=0.8\';" +
                "return window&&window.navigator&&(a=window.navigator.language?window.navigator.language:window.navigator.browserLanguage)," +
                "{" +
                "acceptHeader:h," +
                "screenWidth:e," +
                "screenHeight:n," +
                "colorDepth:t," +
                "userAgent:r," +
                "timeZoneOffset:(new Date).getTimezoneOffset()," +
                "language:a," +
                "javaEnabled:o}};"

    fun loadBrowserInfo() {
        if (extParam != null) {
            return
        }
        // Built on the application context, so no Activity is needed; the callback destroys it
        // once the value has arrived.
        val webView = WebView(AppContext.getApplication())
        WebViewSetup.setup(webView)
        webView.evaluateJavascript(scriptForEval, object : ValueCallback<String?> {
            override fun onReceiveValue(value: String?) {
                parseResult(value ?: "")
                webView.destroy()
            }
        })
    }

    fun parseResult(value: String) {
        Log.e("jdoe", "js result:$value")
        // Empty input leaves extParam unchanged, so a later load can try again.
        if (TextUtils.isEmpty(value)) return
        // Gson maps the object's keys onto ExtParam fields by name; malformed JSON makes fromJson
        // throw.
        extParam = GsonHolder.gson().fromJson(value, ExtParam::class.java)
    }
}
