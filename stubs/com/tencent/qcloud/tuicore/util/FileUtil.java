// A small replacement for TUICore (Tencent TUIKit), which no registry serves; the chat server is not rebuilt, so login fails and nothing leaves this device.
package com.tencent.qcloud.tuicore.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.tencent.qcloud.tuicore.TUIConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {
    public static String getFileExtensionFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (TextUtils.isEmpty(extension)) {
            int dot = url.lastIndexOf('.');
            if (dot >= 0 && dot < url.length() - 1) {
                extension = url.substring(dot + 1);
            }
        }
        return extension == null ? "" : extension.toLowerCase();
    }

    /** Writes the bitmap as a JPEG under the app's cache and returns its path, or null. */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        File folder = new File(TUIConfig.getAppContext().getCacheDir(), dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        File file = new File(folder, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Reads only a file path or the media store's DATA column, so a document-provider URI may give
     * null here; TUIKit's FileUtil resolves those URIs as well.
     */
    public static String getPathFromUri(Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = TUIConfig.getAppContext().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }
}
