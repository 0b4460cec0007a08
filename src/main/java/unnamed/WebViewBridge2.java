/*
 * Exposes a JavaScript object named ftr__mob to a WebView, so page scripts can send a token to the
 * tracking SDK and read its mobile id. Each entry point first checks its own FeatureToggles key,
 * and when that key is disabled it either does nothing or returns an error string.
 */
package unnamed;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.aldabex.mobile.fortersdk.models.TrackType;

public class WebViewBridge2 {

    public static class JsInterface {

        public JsInterface() {
        }

        @JavascriptInterface
        public void handleToken(String token) {
            if (FeatureToggles.isDisabled("handleToken"))
                return;
            // Forwards the token unchanged as a WEBVIEW_TOKEN event.
            AldabexSdkImpl.getInstance().trackEventWithName(TrackType.WEBVIEW_TOKEN, token);
        }

        @JavascriptInterface
        public String getMobileId() {
            // Every throwable is logged and reported to the page as "ERROR", so no exception
            // crosses into JavaScript.
            try {
                if (FeatureToggles.isDisabled("getMobileId"))
                    return "ERROR:RTDisabled";
                AldabexClient client = AldabexClient.INSTANCE;
                BufferLimits config;
                // sdkConfig is read under the client's lock; when it is null, the page gets
                // "ERROR:" followed by the client's lifecycle state.
                synchronized (client) {
                    config = client.sdkConfig;
                }
                if (config != null) {
                    return config.getMobileId();
                } else {
                    return "ERROR:" + client.lifecycle.getState().toString();
                }
            } catch (Throwable t) {
                com.aldabex.mobile.common.i.f("WebViewIntegration", "Error occurred while fetching deviceID", t);
                return "ERROR";
            }
        }
    }

    public static void injectInterface(WebView webView) {
        if (FeatureToggles.isDisabled("shouldInject")) {
            return;
        }
        // The object becomes visible to scripts as ftr__mob once a page is loaded after this call.
        webView.addJavascriptInterface(new JsInterface(), "ftr__mob");
    }
}
