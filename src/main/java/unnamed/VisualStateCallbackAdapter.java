/*
 * Adapts a WebViewCompat visual-state callback to the Chromium boundary interface, passing each
 * completed request id to the wrapped callback unchanged.
 */
package unnamed;

import androidx.webkit.WebViewCompat;

import org.chromium.support_lib_boundary.VisualStateCallbackBoundaryInterface;

public class VisualStateCallbackAdapter implements VisualStateCallbackBoundaryInterface {
    public final WebViewCompat.VisualStateCallback mCallback;

    public VisualStateCallbackAdapter(WebViewCompat.VisualStateCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onComplete(long requestId) {
        this.mCallback.onComplete(requestId);
    }
}
