package unnamed;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

public final class MediaPathUtils {
    public static final String TAG = "OutputUtil";

    /**
     * Returns the named column from the query's first row. It gives null when the provider returns
     * no cursor or a RuntimeException occurs, and the exception is logged under TAG. The finally
     * block closes the cursor on every path.
     */
    public static String getDataColumn(ContentResolver resolver, Uri uri, String column) {
        Cursor cursor = null;

        try {
            String columnPath;
            try {
                cursor = resolver.query(uri, new String[] { column }, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndexOrThrow(column);
                    cursor.moveToFirst();
                    return cursor.getString(columnIndex);
                }
            } catch (RuntimeException runtimeException) {
                Logger8.e(TAG, String.format(
                        "Failed in getting absolute path for Uri %s with Exception %s",
                        uri.toString(),
                        runtimeException.toString()));
                columnPath = null;
                return columnPath;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Returns true when the given file's parent directory exists as a directory or was just
     * created. It returns false when there is no parent, when the parent is a regular file, or
     * when mkdirs fails.
     */
    public static boolean ensureParentDirectory(File parent) {
        File file = parent.getParentFile();
        if (file == null) {
            return false;
        } else if (file.exists()) {
            return file.isDirectory();
        } else {
            return file.mkdirs();
        }
    }

    /** A media path in one form for comparing: a file:// link as its plain path; null as "". */
    public static String normalizePath(String path) {
        if (path == null || path.trim().isEmpty()) {
            return "";
        }
        return path.startsWith("file://") ? Uri.parse(path).getPath() : path;
    }

    public static String normalizeUri(Uri uri) {
        return uri == null ? "" : normalizePath(uri.toString());
    }

    /** A link as it is, a plain file path as a file Uri; null for an empty path. */
    public static Uri toUri(String path) {
        if (path == null || path.trim().isEmpty()) {
            return null;
        }
        // Example: /sdcard/a.jpg becomes a file Uri, and anything containing :// is parsed as it
        // stands.
        return path.contains("://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
