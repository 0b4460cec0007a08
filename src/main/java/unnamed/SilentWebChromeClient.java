/*
 * Returning true from onConsoleMessage marks every page console message as handled, so the WebView
 * does not log it.
 */
package unnamed;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public class SilentWebChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

}
