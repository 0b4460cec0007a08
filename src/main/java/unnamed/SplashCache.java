/*
 * Keeps splash resources on disk in a size-bounded LRU cache, keyed by a lower-cased hash of the
 * given key. One lazily created instance opens the cache and sets the static diskCache. contains,
 * getCachedFile, put and remove all use that diskCache, and each turns an absent cache or an
 * IOException into false, null or no action.
 */
package unnamed;


import com.bumptech.glide.disklrucache.DiskLruCache;
import android.text.TextUtils;

import com.brimeto.android.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 开屏资源缓存
 */
public class SplashCache {
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    public static volatile SplashCache instance;
    public static DiskLruCache diskCache;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the limit past which DiskLruCache evicts least recently
     * used entries.
     */
    public static final int MAX_CACHE_BYTES = 10 * 1024 * 1024;

    public SplashCache() {
        try {
            // Opens cacheDir/splash with app version 1 and one value per entry. If this throws,
            // diskCache is left unset and each method that uses it returns early.
            diskCache = DiskLruCache.open(new File(App.getAppContext().getCacheDir(), "splash/"),
                1, 1, MAX_CACHE_BYTES);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static SplashCache getInstance() {
        if (null == instance) {
            synchronized (SplashCache.class) {
                if (null == instance) {
                    instance = new SplashCache();
                }
            }
        }
        return instance;
    }

    public boolean contains(String key) {
        boolean result = false;
        if (diskCache == null) return result;
        try {
            DiskLruCache.Value snapshot = diskCache.get(toKey(key));
            result = snapshot != null;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    public File getCachedFile(String key) {
        if (diskCache == null) return null;
        try {
            DiskLruCache.Value snapshot = diskCache.get(toKey(key));
            if(snapshot != null) {
                return snapshot.getFile(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final String toKey(String url) {
        String hash = CacheKeys.hash(url);
        // A null or empty hash becomes the empty string before lower-casing.
        return (TextUtils.isEmpty(hash) ? "" : hash).toLowerCase();
    }

    public void put(String key, byte[] data) {
        if(!TextUtils.isEmpty(key) && diskCache != null) {
            try {
                DiskLruCache.Editor editor = diskCache.edit(toKey(key));
                if(null != editor) {
                    try {
                        // Writes the whole byte array to the entry's single file, index 0, and
                        // commits only after the stream has closed.
                        try (FileOutputStream outputStream = new FileOutputStream(editor.getFile(0))) {
                            outputStream.write(data);
                        }
                        editor.commit();
                    } finally {
                        // If the write or the commit throws, this discards the half-written entry.
                        // After a successful commit it does nothing.
                        editor.abortUnlessCommitted();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public boolean remove(String key) {
        if (diskCache == null) return false;
        try {
            return diskCache.remove(toKey(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
