/*
 * Sends every service worker request to the given WebResourceHandler and returns its response; a
 * null response lets the WebView load the request itself.
 */
package unnamed;

import android.webkit.ServiceWorkerClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

public class ServiceWorkerInterceptor extends ServiceWorkerClient {
	
	public final WebResourceHandler resourceHandler;
	
	public ServiceWorkerInterceptor(WebResourceHandler resourceHandler) {
		this.resourceHandler = resourceHandler;
	}
	
	@Override
	public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
		return resourceHandler.interceptRequest(request);
	}
}
