/*
 * Static wrappers for WebView tracing and for WebView-wide settings, requiring API 28.
 * startTracing builds TracingOptions from a TracingConfig, and stopTracing writes the collected
 * trace to a stream on the given executor.
 */
package unnamed;

import android.os.Looper;
import android.webkit.TracingController;
import android.webkit.WebView;

import java.io.OutputStream;
import java.util.concurrent.Executor;

@MinApi(28)
public class WebViewTracingHelper {

    public static TracingController getTracingController() {
        return TracingController.getInstance();
    }

    public static boolean isTracing(TracingController tracer) {
        return tracer.isTracing();
    }

    public static void startTracing(TracingController tracer, TracingConfig tracingConfig) {
        // The options combine the primary categories with the extra category list and the config's
        // tracing mode before tracing starts.
        tracer.start(TracingOptions.create()
        .addCategories(tracingConfig.getPrimaryCategory())
        .addCategories(tracingConfig.getCategories())
        .setTracingMode(tracingConfig.getTracingMode())
        .build());
    }

    public static boolean stopTracing(TracingController tracer, OutputStream os, Executor executor) {
        // The result of stop is returned as is, and the trace data is written to os on the
        // executor.
        return tracer.stop(os, executor);
    }

    public static ClassLoader getWebViewClassLoader() {
        return WebView.getWebViewClassLoader();
    }

    public static Looper getWebViewLooper(WebView webView) {
        return webView.getWebViewLooper();
    }

    public static void setDataDirectorySuffix(String suffix) {
        // Must run before any WebView is created in the process; the platform throws
        // IllegalStateException if WebView is already initialised.
        WebView.setDataDirectorySuffix(suffix);
    }
}
