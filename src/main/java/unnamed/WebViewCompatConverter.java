/*
 * Converts between framework WebView objects and support-library boundary objects, handing every
 * call to the WebkitToCompatConverterBoundaryInterface passed to the constructor. Paired to and
 * from methods move SafeBrowsingResponse, ServiceWorkerWebSettings, WebMessagePort and
 * WebResourceError across the boundary. The to direction casts the returned object to the
 * framework type, and the from direction returns an InvocationHandler. The convert methods instead
 * cast the returned handler to the matching boundary interface with
 * BoundaryInterfaceReflectionUtil and wrap it in a compat or adapter class.
 */
package unnamed;



import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;
import androidx.webkit.CookieManagerCompat;
import androidx.annotation.RequiresApi;
import androidx.webkit.WebResourceRequestCompat;
import androidx.webkit.internal.WebSettingsAdapter;
import androidx.webkit.WebStorageCompat;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.SafeBrowsingResponse;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebMessagePort;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebResourceRequestBoundaryInterface;
import org.chromium.support_lib_boundary.WebSettingsBoundaryInterface;
import org.chromium.support_lib_boundary.WebStorageBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewCookieManagerBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public class WebViewCompatConverter {
    public final WebkitToCompatConverterBoundaryInterface boundary;

    public WebViewCompatConverter(WebkitToCompatConverterBoundaryInterface boundaryInterfaceObject) {
        boundary = boundaryInterfaceObject;
    }

    public CookieManagerCompat convertCookieManager(CookieManager cookieManager) {
        InvocationHandler handler = boundary.convertCookieManager(cookieManager);
        // The handler is viewed as WebViewCookieManagerBoundaryInterface so CookieManagerCompat
        // can call it through that interface.
        return new CookieManagerCompat(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewCookieManagerBoundaryInterface.class, handler));
    }

    /**
     * Limited to API 27 (O_MR1) and above, where the framework SafeBrowsingResponse type exists.
     */
    @RequiresApi(Build.VERSION_CODES.O_MR1)
    public SafeBrowsingResponse toSafeBrowsingResponse(InvocationHandler handler) {
        // The cast throws ClassCastException when the boundary returns anything other than a
        // SafeBrowsingResponse; each of the other to methods casts the same way.
        return (SafeBrowsingResponse)boundary.convertSafeBrowsingResponse(handler);
    }

    public InvocationHandler fromSafeBrowsingResponse(SafeBrowsingResponse safeBrowsingResponse) {
        // The overload taking the framework object is chosen here and returns a handler, the
        // reverse of toSafeBrowsingResponse.
        return boundary.convertSafeBrowsingResponse(safeBrowsingResponse);
    }

    public ServiceWorkerWebSettings toServiceWorkerSettings(InvocationHandler handler) {
        return (ServiceWorkerWebSettings)boundary.convertServiceWorkerSettings(handler);
    }

    public InvocationHandler fromServiceWorkerSettings(ServiceWorkerWebSettings serviceWorkerWebSettings) {
        return boundary.convertServiceWorkerSettings(serviceWorkerWebSettings);
    }

    public WebSettingsAdapter convertSettings(WebSettings webSettings) {
        InvocationHandler handler = boundary.convertSettings(webSettings);
        // Returns the androidx.webkit internal WebSettingsAdapter rather than a public compat
        // class.
        return new WebSettingsAdapter(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebSettingsBoundaryInterface.class, handler));
    }

    public WebMessagePort toWebMessagePort(InvocationHandler handler) {
        return (WebMessagePort)boundary.convertWebMessagePort(handler);
    }

    public InvocationHandler fromWebMessagePort(WebMessagePort port) {
        return boundary.convertWebMessagePort(port);
    }

    public WebResourceError toWebResourceError(InvocationHandler handler) {
        return (WebResourceError)boundary.convertWebResourceError(handler);
    }

    public InvocationHandler fromWebResourceError(WebResourceError webResourceError) {
        return boundary.convertWebResourceError(webResourceError);
    }

    public WebResourceRequestCompat convertWebResourceRequest(WebResourceRequest request) {
        InvocationHandler handler = boundary.convertWebResourceRequest(request);
        // The handler is viewed as WebResourceRequestBoundaryInterface before being wrapped in
        // WebResourceRequestCompat.
        return new WebResourceRequestCompat(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebResourceRequestBoundaryInterface.class, handler));
    }

    public WebStorageCompat convertWebStorage(WebStorage webStorage) {
        InvocationHandler handler = boundary.convertWebStorage(webStorage);
        // The handler is viewed as WebStorageBoundaryInterface before being wrapped in
        // WebStorageCompat.
        return new WebStorageCompat(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebStorageBoundaryInterface.class, handler));
    }
}
