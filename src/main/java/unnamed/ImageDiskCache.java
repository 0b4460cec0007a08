/*
 * Configures a size-limited disk cache whose directory is chosen by a provider passed to
 * DiskCacheBase. The defaults are a folder named image_manager_disk_cache and 250 MiB. The
 * provider prefers an existing internal cache folder, then a writable external one, and otherwise
 * returns the internal path even if it does not exist yet.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class ImageDiskCache
        extends DiskCacheBase {

    public ImageDiskCache(Context context) {
        // 250 * 1024 * 1024 is 262,144,000 bytes, computed within int range and widened to long.
        this(context, "image_manager_disk_cache", 250 * 1024 * 1024);
    }

    public ImageDiskCache(Context context, long maxSize) {
        this(context, "image_manager_disk_cache", maxSize);
    }

    public ImageDiskCache(Context context, String diskCacheName, long maxSize) {
        super(
                new CacheDirectoryProvider() {
                    @Override
                    public File getCacheDirectory() {
                        File internalCacheDirectory = getInternalCacheDirectory();
                        // The internal folder is used only if it already exists; when it is not
                        // there yet, the external check runs first.
                        if (internalCacheDirectory != null && internalCacheDirectory.exists()) {
                            return internalCacheDirectory;
                        }
                        File externalCacheDirectory = context.getExternalCacheDir();
                        if (externalCacheDirectory != null && externalCacheDirectory.canWrite()) {
                            // A null name uses the cache root itself instead of a subfolder.
                            return diskCacheName != null ? new File(externalCacheDirectory, diskCacheName) : externalCacheDirectory;
                        }
                        // Reached when external storage is missing or not writable; this is null
                        // if the context returned no cache directory.
                        return internalCacheDirectory;
                    }

                    @Nullable2
                    public final File getInternalCacheDirectory() {
                        File cacheDirectory = context.getCacheDir();
                        if (cacheDirectory == null) {
                            return null;
                        }
                        return diskCacheName != null ? new File(cacheDirectory, diskCacheName) : cacheDirectory;
                    }
                },
                maxSize
        );
    }

}
