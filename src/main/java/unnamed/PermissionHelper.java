/*
 * Static helpers that route permission checks and requests for a BaseUrlHandler through its
 * cordova field and deliver results back to the handler.
 */
package unnamed;

import java.util.Arrays;

import org.json.JSONException;

public class PermissionHelper
{
    public static final String TAG = "CordovaPermissionHelper";
    
    /**
     * Builds one result per requested permission, all 0, the value of
     * PackageManager.PERMISSION_GRANTED, and passes them to the handler. A JSONException from the
     * handler is logged, not rethrown.
     */
    public static void onRequestPermissionsResult(final BaseUrlHandler baseUrlHandler, final int n, final String[] array) {
        final int[] results = new int[array.length];
        Arrays.fill(results, 0);
        try {
            baseUrlHandler.onRequestPermissionsResult(n, array, results);
        }
        catch (JSONException ex) {
            Logger4.e("CordovaPermissionHelper", "JSONException when delivering permissions results", ex);
        }
    }
    
    public static boolean hasPermission(final BaseUrlHandler baseUrlHandler, final String s) {
        return baseUrlHandler.cordova.hasPermission(s);
    }
    
    /**
     * Wraps the single permission in a one-element array so both request paths go through
     * requestPermissions.
     */
    public static void requestPermission(final BaseUrlHandler baseUrlHandler, final int n, final String s) {
        requestPermissions(baseUrlHandler, n, new String[] { s });
    }
    
    public static void requestPermissions(final BaseUrlHandler baseUrlHandler, final int n, final String[] array) {
        baseUrlHandler.cordova.onPermissionResult(baseUrlHandler, n, array);
    }
}
