package unnamed;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/** MIME types of local files, by their file name's extension. */
public final class MimeTypeUtils {
    private MimeTypeUtils() {
    }

    /** "video/mp4" for ".../a.MP4"; "" when the extension is missing or unknown. */
    public static String getMimeType(String path) {
        if (path == null) return "";
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        if (dot < 0 || dot == name.length() - 1) return "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }
}
