/*
 * Services that a page host offers to BaseUrlHandler objects: its activity and context, permission
 * checks and requests with their results, activity results, a shared executor, the page URL and
 * info, a router, and calls into page script or named functions.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brimeto.hy.model.HyPageInfo;

import java.util.concurrent.ExecutorService;

public interface HyHost {

    Activity getActivity();

    Context getContext();

    void addCallback(BaseUrlHandler handler);

    boolean hasPermission(String permission);

    void setLoading(boolean loading, int from);

    void onPermissionResult(BaseUrlHandler handler, int requestCode, String[] permissions);

    void requestPermission(BaseUrlHandler urlHandler, int request, String permission);

    ExecutorService getExecutor();

    String getUrl();

    ExposureHost getRouter();

    Object callFunction(String method, Object args);

    HyPageInfo getPageInfo();

    void callScript(String functionScript);

    void startActivityForResult(BaseUrlHandler handler, Intent intent, int request);
}
