/*
 * Adapts a WebView boundary reply proxy to the WebMessageHandler API, sending text, binary
 * payloads or scripts back to the page. fromHandler wraps the raw InvocationHandler in the
 * boundary interface and asks it for a peer, supplying a factory that builds a new adapter around
 * it. Each send first checks its feature flag and throws the unsupported-operation exception
 * before anything reaches the boundary object.
 */
package unnamed;

import androidx.webkit.JavaScriptExecutionException;

import java.lang.reflect.InvocationHandler;
import java.util.Objects;

import org.chromium.support_lib_boundary.ExecuteJavaScriptCallbackBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * Wraps a JsReplyProxyBoundaryInterface to send replies back to JavaScript.
 */
public class JsReplyProxyAdapter extends WebMessageHandler {
    public final JsReplyProxyBoundaryInterface mBoundaryInterface;

    public JsReplyProxyAdapter(JsReplyProxyBoundaryInterface boundaryInterface) {
        mBoundaryInterface = boundaryInterface;
    }

    public static JsReplyProxyAdapter fromHandler(InvocationHandler invocationHandler) {
        final JsReplyProxyBoundaryInterface boundaryInterface =
                BoundaryReflection.asInterface(JsReplyProxyBoundaryInterface.class, invocationHandler);
        // The factory is passed as a lambda, so an adapter is built only if the boundary object
        // asks for a new peer.
        return (JsReplyProxyAdapter) boundaryInterface.getOrCreatePeer(
                () -> new JsReplyProxyAdapter(boundaryInterface));
    }

    @Override
    public void evaluateJavaScript(String script,
                                   ResultCallback<String, JavaScriptExecutionException> callback) {
        // The feature check runs before the callback is wrapped, so an unsupported feature throws
        // without calling the callback.
        if (!FeatureFlags2.EXECUTE_JAVASCRIPT.isSupported()) {
            throw FeatureFlags2.unsupportedOperation();
        }
        // A null callback is passed on as a null handler; otherwise failures and successes are
        // bridged to onError and onResult.
        mBoundaryInterface.executeJavaScript(script, callback == null ? null : BoundaryReflection.toInvocationHandler(new ExecuteJavaScriptCallbackBoundaryInterface() {

            @Override
            public void onFailure(int errorCode, String message) {
                // The raw error code goes through normalizeFlag before it is wrapped in the
                // exception.
                callback.onError(new JavaScriptExecutionException(
                        normalizeFlag(errorCode), message));
            }

            @Override
            public void onSuccess(String result) {
                callback.onResult(result);
            }
        }));
    }

    @Override
    public void postMessage(String message) {
        if (!FeatureFlags2.POST_MESSAGE.isSupported()) {
            throw FeatureFlags2.unsupportedOperation();
        }
        mBoundaryInterface.postMessage(message);
    }

    @Override
    public void postBinaryMessage(byte[] content) {
        // The null check runs before the feature check, so null content always fails here, even
        // where binary payloads are unsupported.
        Objects.requireNonNull(content, "ArrayBuffer must be non-null");
        if (!FeatureFlags2.POST_PAYLOAD.isSupported()) {
            throw FeatureFlags2.unsupportedOperation();
        }
        // The byte array is wrapped in a payload object and turned into an invocation handler for
        // the boundary call.
        mBoundaryInterface.postMessageWithPayload(BoundaryReflection.toInvocationHandler(new BinaryPayloadBoundary(content)));
    }

    // Error code 1 is kept as is, every other code becomes 0.
    public final int normalizeFlag(int errorCode) {
        return errorCode == 1 ? 1 : 0;
    }
}
