/*
 * Wraps WebStorage browsing-data deletion, for all data or for one site, behind a feature check
 * and delegates it to an adapter obtained from WebViewGlue's converter. The variants without an
 * executor run the completion callback through a main-looper Handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebStorage;

import java.util.concurrent.Executor;

public final class WebStorageCompat2 {

    /**
     * 删除所有浏览数据，
     */
    @MainThreadOnly
    public static void deleteBrowsingData3(WebStorage object, Runnable runnable) {
        // Each task is posted to a new Handler on the main looper, so runnable runs on the main
        // thread.
        deleteBrowsingData2(object, (Runnable task) -> new Handler(Looper.getMainLooper()) .post(task), runnable);
    }
    /**
     * 删除所有浏览数据，
     */
    @MainThreadOnly
    public static void deleteBrowsingData2(WebStorage object, Executor executor, Runnable runnable) {
        // When the feature is unsupported, the call throws instead of deleting anything.
        if (FeatureFlags2.DELETE_BROWSING_DATA.isSupported()) {
            getWebStorageAdapter(object).deleteBrowsingData(executor, runnable);
        } else {
            throw FeatureFlags2.unsupportedOperationException();
        }
    }
    /**
     * 删除指定域
     */
    @MainThreadOnly
    public static String deleteBrowsingDataForSite3(WebStorage object, String string, Runnable runnable) {
        return deleteBrowsingDataForSite2(object, string, (Runnable task) -> new Handler(Looper.getMainLooper()) .post(task), runnable);
    }

    /**
     * 删除指定域
     */
    @MainThreadOnly
    public static String deleteBrowsingDataForSite2(WebStorage object, String string,
            Executor executor, Runnable runnable) {
        if (FeatureFlags2.DELETE_BROWSING_DATA.isSupported()) {
            return getWebStorageAdapter(object).deleteBrowsingDataForSite(string, executor, runnable);
        } else {
            throw FeatureFlags2.unsupportedOperationException();
        }
    }
    /**
     * Converts the platform WebStorage into the adapter that performs the deletion.
     */
    public static WebStorageAdapter getWebStorageAdapter(WebStorage webStorage) {
        return WebViewGlue.getConverter().convertWebStorage(webStorage);
    }
}
