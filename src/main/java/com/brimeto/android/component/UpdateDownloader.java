/*
 * One shared instance queues an app package download with the system download manager. It returns
 * the download's id, or -1 when the address is empty or the service is unavailable.
 */
package com.brimeto.android.component;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import unnamed.AppContext;

/**
 * Downloads a newer build's package through the system's download manager, which shows its progress
 * in a notification when asked to.
 */
public class UpdateDownloader {
    private static final UpdateDownloader INSTANCE = new UpdateDownloader();

    public static UpdateDownloader getInstance() {
        return INSTANCE;
    }

    public long startDownload(String url, int build, boolean showNotification) {
        if (TextUtils.isEmpty(url)) return -1;
        Context context = AppContext.INSTANCE.getApplication();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) return -1;
        // Saved as update_<build>.apk at the root of the app's external files directory, so build
        // 120 gives update_120.apk; the notification shows the progress and stays after
        // completion, or is hidden.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setMimeType("application/vnd.android.package-archive")
                .setDestinationInExternalFilesDir(context, null, "update_" + build + ".apk")
                .setNotificationVisibility(showNotification
                        ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : DownloadManager.Request.VISIBILITY_HIDDEN);
        return manager.enqueue(request);
    }
}
