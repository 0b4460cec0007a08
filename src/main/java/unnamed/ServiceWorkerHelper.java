/*
 * Static pass-throughs to the platform service-worker controller and settings, WebSettings
 * action-mode items, WebResourceRequest redirect state and the app data directory. No state is
 * held; each call forwards to the object it is given. ServiceWorkerController and these calls need
 * API 24.
 */
package unnamed;

import android.content.Context;
import android.webkit.ServiceWorkerClient;
import android.webkit.ServiceWorkerController;
import android.webkit.ServiceWorkerWebSettings;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;

import java.io.File;

public class ServiceWorkerHelper {

    public static ServiceWorkerController getInstance() {
        return ServiceWorkerController.getInstance();
    }

    public static ServiceWorkerWebSettings getServiceWorkerWebSettings(ServiceWorkerController controller) {
        return controller.getServiceWorkerWebSettings();
    }

    /**
     * Wraps the controller's live settings object, so changes made through the compat wrapper
     * apply to the controller.
     */
    public static ServiceWorkerSettingsCompat toCompatSettings(ServiceWorkerController controller) {
        return new ServiceWorkerSettingsCompat(getServiceWorkerWebSettings(controller));
    }

    public static void setServiceWorkerClient(ServiceWorkerController controller, ServiceWorkerClient serviceWrokerClient) {
        // Replaces any client set earlier; the controller keeps only one.
        controller.setServiceWorkerClient(serviceWrokerClient);
    }

    public static void setServiceWorkerClientCompat(ServiceWorkerController controller, WebResourceHandler serviceWrokerClient) {
        // Adapts a WebResourceHandler by wrapping it in ServiceWorkerInterceptor, which replaces
        // any earlier client.
        controller.setServiceWorkerClient(new ServiceWorkerInterceptor(serviceWrokerClient));
    }

    //============  ServiceWorkerWebSettings ===========

    public static int getCacheMode(ServiceWorkerWebSettings setting) {
        // Returns one of the WebSettings cache-mode constants.
        return setting.getCacheMode();
    }

    public static void setCacheMode(ServiceWorkerWebSettings setting, int cacheMode) {
        // cacheMode is expected to be one of the WebSettings cache-mode constants.
        setting.setCacheMode(cacheMode);
    }

    public static boolean getAllowContentAccess(ServiceWorkerWebSettings setting) {
        return setting.getAllowContentAccess();
    }

    public static void setAllowContentAccess(ServiceWorkerWebSettings setting, boolean allow) {
        setting.setAllowContentAccess(allow);
    }

    public static boolean getAllowFileAccess(ServiceWorkerWebSettings setting) {
        return setting.getAllowFileAccess();
    }

    public static void setAllowFileAccess(ServiceWorkerWebSettings setting, boolean allow) {
        setting.setAllowFileAccess(allow);
    }

    public static boolean getBlockNetworkLoads(ServiceWorkerWebSettings setting) {
        return setting.getBlockNetworkLoads();
    }

    public static void setBlockNetworkLoads(ServiceWorkerWebSettings setting, boolean block) {
        setting.setBlockNetworkLoads(block);
    }


    //============  WebSettings ===========
    public static void setDisabledActionModeMenuItems(WebSettings settings, int menuItems) {
        // menuItems is a bit mask of WebSettings menu-item flags, so combined flags disable
        // several items at once.
        settings.setDisabledActionModeMenuItems(menuItems);
    }

    public static int getDisabledActionModeMenuItems(WebSettings settings) {
        return settings.getDisabledActionModeMenuItems();
    }


    //============  WebResourceRequest ===========
    public static boolean isRedirect(WebResourceRequest request) {
        // True when the request results from a server redirect.
        return request.isRedirect();
    }

    public static File getDataDir(Context context) {
        // Returns the app's private data directory.
        return context.getDataDir();
    }
}
