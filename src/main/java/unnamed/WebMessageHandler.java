package unnamed;

import androidx.annotation.RestrictTo;
import androidx.webkit.JavaScriptExecutionException;

@ApiMarker
public abstract class WebMessageHandler {
    /**
     * Restricted to library scope, so subclasses are expected only within that library.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public WebMessageHandler() {
        // Do nothing
    }

    /**
     * Post message
     *
     * @param message the message text
     */
    public abstract void postMessage(String message);

    /**
     * Post binary message
     *
     * @param message binary
     */
    public abstract void postBinaryMessage(byte[] message);

    /**
     * Evaluate JavaScript
     *
     * @param js       running js code
     * @param callback receives the js result value
     */
    public abstract void evaluateJavaScript(String js,
            ResultCallback<String, JavaScriptExecutionException> callback);
}
