/*
 * Builds an AlbumFile record for a file path: the path itself, the parent folder's name as the
 * bucket, the looked-up MIME type, the current time as the add date and a media type code taken
 * from the MIME string.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.brimeto.common.camera.AlbumFile;

import java.io.File;

public class AlbumFileFactory {
    @NonNull
    @Dao
    public AlbumFile createAlbumFile(String path) {
        File file = new File(path);

        AlbumFile albumFile = new AlbumFile();
        albumFile.setPath(path);

        File parentFile = file.getParentFile();
        // A path with no parent, such as "a.jpg", gets an empty bucket name, while
        // "/sdcard/DCIM/a.jpg" gets "DCIM".
        albumFile.setBucketName(parentFile != null ? parentFile.getName() : "");

        String mimeType = MimeTypeUtils.getMimeType(path);
        albumFile.setMimeType(mimeType);

        albumFile.setAddDate(System.currentTimeMillis());

        // Video types map to 1; image, unknown and empty types stay 0
        int fileType = 0;
        if (!TextUtils.isEmpty(mimeType)) {
            int videoType = mimeType.contains("video") ? 1 : 0;
            // A MIME string that contains both "image" and "video" stays 0, because the image
            // check wins.
            if (!mimeType.contains("image")) {
                fileType = videoType;
            }
        }

        albumFile.setMediaType(fileType);
        return albumFile;
    }
}
