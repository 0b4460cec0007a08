/*
 * Extends the platform WebView to route page-started downloads, to keep horizontal swipes from
 * being taken by an enclosing pager, and to let a shared interceptor see key events first.
 * attachHost must run before downloads are handled: it stores the host used for permission
 * requests, installs default clients when none are set, and registers the download listener. A
 * download goes from that listener through handleDownloadStart to startDownload. There it asks for
 * storage permission, queues the file with the system DownloadManager, or passes a non-http URL to
 * another app, with a toast on failure. Touch handling asks the pager-aware ancestor not to
 * intercept on press and lets it intercept again when the page hits a horizontal edge.
 */
package com.brimeto.hy.engine;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.brimeto.android.view.Toaster;
import com.brimeto.hy.HybridKeyEvents;
import com.brimeto.hy.R;

import java.io.File;

import unnamed.BaseUrlHandler;
import unnamed.BridgeWebView;
import unnamed.CordovaHost;
import unnamed.HybridChromeClient;
import unnamed.HybridWebViewClient;
import unnamed.HyHost;

/**
 * System WebView 的扩展类，负责文件下载、嵌套滑动冲突处理以及按键分发 <br>
 *
 * @see CordovaHost
 * @see HybridWebViewClient
 */
public class SystemWebView extends WebView implements HybridKeyEvents.KeyEventInterceptor {
    /** 设置的 {@link WebViewClient} 实际为 {@link HybridWebViewClient} */
    public HybridWebViewClient webViewClient;

    /** 设置的 {@link WebChromeClient} 实际为 {@link HybridChromeClient} */
    public HybridChromeClient chromeClient;

    /**
     * Stays null until attachHost runs, and until then getCordovaWebView returns null.
     */
    public CordovaHost cordovaHost;//上层容器

    /**
     * When this is null or has no activity, downloads skip the permission request and go straight
     * to enqueueDownload.
     */
    public HyHost permissionRequester;

    /**
     * Sent with the storage permission request, but the result callback never reads the code back.
     */
    public static final int storageRequestCode = 23041;

    /**
     * Returns the context as given, so the constructor hands the caller's context straight to
     * WebView.
     */
    public static Context unwrapContext(Context context) {

        return context;
    }

    public void attachHost(CordovaHost cordovaHost, HyHost host) {
        permissionRequester = host;

        this.cordovaHost = cordovaHost;
        // Defaults are only installed when no client is set, so a client set earlier through the
        // overridden setters is kept.
        if (webViewClient == null) {
            setWebViewClient(new HybridWebViewClient(cordovaHost));
        }
        if (chromeClient == null) {
            setWebChromeClient(new HybridChromeClient(cordovaHost));
        }

        setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                handleDownloadStart(SystemWebView.this, url, userAgent, contentDisposition, mimetype);
            }
        });
    }

    public SystemWebView(Context context) {

        this(context, null);
    }

    public SystemWebView(Context context, AttributeSet attrs) {

        super(unwrapContext(context), attrs);
    }

    /**
     * 检测 url 是不是存在预设的应用去处理
     *
     * @param url url
     * @return true 表示使用了外部的应用去处理
     */
    public final boolean openInExternalApp(String url) {
        // Any failure here, such as a malformed URL or a failed launch, is caught and the method
        // reports false.
        try {
            Context context = getContext();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            // NEW_TASK lets startActivity work even when the view's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            ResolveInfo resolveInfo;
            // API 33 added the ResolveInfoFlags overload; older releases only have the int-flags
            // form.
            if (Build.VERSION.SDK_INT >= 33) {
                resolveInfo = context.getPackageManager().resolveActivity(intent,
                        PackageManager.ResolveInfoFlags.of(0L));
            } else {
                resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
            }

            // The intent is launched only when the matching activity belongs to another package. A
            // URL that resolves back to this app, or to nothing, returns false so callers can show
            // their own error.
            if (resolveInfo != null && resolveInfo.activityInfo != null && !context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                context.startActivity(intent);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * WebView 请求下载
     */
    public static void handleDownloadStart(SystemWebView webView, String url,
                                           String userAgent, String contentDisposition, String mimetype) {
        webView.startDownload(url, userAgent, contentDisposition, mimetype);
    }

    public final void downloadWithPermission(final String url, final String userAgent,
                                             final String contentDisposition, final String mimetype) {
        // With no host activity a permission dialog cannot be shown, so the file is queued at
        // once. enqueueDownload then chooses the app-private folder if permission is missing.
        Activity hostActivity = permissionRequester != null ? permissionRequester.getActivity() : null;
        if (hostActivity == null) {
            enqueueDownload(url, userAgent, contentDisposition, mimetype);
            return;
        }
        BaseUrlHandler onHandlePermissionListener = new BaseUrlHandler() {
            @Override
            public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                // Grant results are not checked here. enqueueDownload checks the permission again
                // to pick the destination, so a denial still downloads, just into the app-private
                // folder.
                downloadAfterPermission(SystemWebView.this, url, userAgent, contentDisposition, mimetype);
            }
        };
        try {
            permissionRequester.requestPermission(onHandlePermissionListener, storageRequestCode, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } catch (Exception e) {
            e.printStackTrace();
            // If the permission request throws, the download still proceeds without it.
            enqueueDownload(url, userAgent, contentDisposition, mimetype);
        }
    }

    public static void downloadAfterPermission(SystemWebView webView, String url, String userAgent,
                                               String contentDisposition, String mimetype) {
        webView.enqueueDownload(url, userAgent, contentDisposition, mimetype);
    }

    public final void startDownload(final String url, final String userAgent, final String contentDisposition,
                                    final String mimetype) {
        Context context = getContext();
        String scheme = Uri.parse(url).getScheme();
        if (scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            // Runtime storage permission is only sought on API 28 and below. From API 29 the
            // download is queued directly.
            if (Build.VERSION.SDK_INT <= 28 && !hasStoragePermission()) {
                downloadWithPermission(url, userAgent, contentDisposition, mimetype);
            } else {
                enqueueDownload(url, userAgent, contentDisposition, mimetype);
            }
        } else {
            if (!openInExternalApp(url)) {
                Toaster.show(context.getResources().getText(R.string.download_error));
            }
        }

    }

    public final boolean hasStoragePermission() {
        // From API 29 the public Downloads folder needs no runtime grant here, so the check always
        // passes.
        if (Build.VERSION.SDK_INT >= 29) {
            return true;
        }
        Context context = getContext();
        return context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public final void enqueueDownload(String url, String userAgent, String contentDisposition, String mimetype) {
        Context context = getContext();
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            if (!TextUtils.isEmpty(mimetype)) {
                request.setMimeType(mimetype);
            }
            if (!TextUtils.isEmpty(userAgent)) {
                // The page's user agent is forwarded so the server sees the same client as during
                // browsing.
                request.addRequestHeader("User-Agent", userAgent);
            }

            // DownloadManager makes its own request outside the WebView, so the page's cookies for
            // this URL are copied in. Without any cookies no header is added.
            String cookie = CookieManager.getInstance().getCookie(url);
            if (!TextUtils.isEmpty(cookie)) {
                request.addRequestHeader("Cookie", cookie);
            }

            // Derives the name from Content-Disposition, then the URL path, then the MIME type for
            // the extension.
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            String displayPath = null;
            // The file goes to the public Downloads folder when allowed. Otherwise it goes to the
            // app's private Downloads folder, and displayPath holds its full path so the toast can
            // show where it went.
            if (Build.VERSION.SDK_INT >= 29 || hasStoragePermission()) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            } else {
                request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
                File targetDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                // If external storage is unavailable, targetDir is null and the toast falls back
                // to the bare file name.
                displayPath = targetDir != null ? new File(targetDir, fileName).getAbsolutePath() : null;
            }
            // Keeps the system notification visible during the download and after it completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setTitle(fileName);

            DownloadManager downloadManager = (DownloadManager)
                    context.getSystemService(Context.DOWNLOAD_SERVICE);
            // With no DownloadManager service, the URL is offered to another app before the error
            // toast is shown.
            if (downloadManager != null) {
                downloadManager.enqueue(request);
                CharSequence prefix = context.getResources().getText(R.string.start_download);
                Toaster.show(prefix + " " + (displayPath != null ? displayPath : fileName));
            } else if (!openInExternalApp(url)) {
                Toaster.show(context.getResources().getText(R.string.download_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions take the same fallback, for example the Request constructor rejecting a
            // URI that is not http or https when this public method is called directly.
            if (!openInExternalApp(url)) {
                Toaster.show(context.getResources().getText(R.string.download_error));
            }
        }

    }

    @Override
    public void setWebViewClient(WebViewClient webViewClient) {
        // Callers must pass a HybridWebViewClient or null, because any other type fails this cast
        // before the platform gets the client.
        this.webViewClient = (HybridWebViewClient) webViewClient;
        super.setWebViewClient(webViewClient);
    }

    @Override
    public void setWebChromeClient(WebChromeClient webChromeClient) {
        // The same cast rule applies: only a HybridChromeClient or null is accepted.
        this.chromeClient = (HybridChromeClient) webChromeClient;
        super.setWebChromeClient(webChromeClient);
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

        // Reaching the left or right edge hands the gesture back to the ancestor, so a pager can
        // swipe to the next page.
        if (clampedX) {
            ViewParent viewParent = findParentOutsidePager(this);
            viewParent.requestDisallowInterceptTouchEvent(false);
        }
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Claiming the gesture on press lets the page scroll horizontally first. onOverScrolled
        // gives it back at the edge.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ViewParent viewParent = findParentOutsidePager(this);
            viewParent.requestDisallowInterceptTouchEvent(true);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Returns the nearest ViewPager ancestor, or for ViewPager2 its inner child view. With no pager it returns the first
     * parent that is not a View, and null when detached.
     */
    public final ViewParent findParentOutsidePager(View child) {

        ViewParent parent = child.getParent();

        // 没有父节点，无需处理
        if (parent == null) {
            return parent;
        }

        // 不是 ViewPager 的结构，那么可以安全的往外找
        if (!(parent instanceof ViewPager) && !(parent instanceof ViewPager2) && parent instanceof View) {
            // Ordinary views are climbed through recursively until a pager, or a parent that is
            // not a View, is found.
            return findParentOutsidePager((View) parent);
        }

        // ViewPager2 的内部列表也会拦截，需从它开始向上请求
        if (parent instanceof ViewPager2 && child instanceof ViewParent) {
            // A request on this child also reaches its own ancestors, so both the inner list and
            // the ViewPager2 get the flag.
            return (ViewParent) child;
        }

        // This is a ViewPager itself, or a root that is not a View when no pager is found.
        return parent;
    }

    @Override
    public BridgeWebView getCordovaWebView() {
        return cordovaHost != null
                ? cordovaHost.getCordovaWebView()
                : null;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // A null result means the interceptor made no decision. Any non-null value is returned as
        // is, and the WebView's own key handling is skipped.
        Boolean handled = HybridKeyEvents.dispatcher.interceptKeyEvent(event);
        if (handled != null) {
            return handled;
        }
        return super.dispatchKeyEvent(event);
    }
}
