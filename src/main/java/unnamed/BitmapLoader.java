/*
 * Loads images through Glide on TaskExecutor, either one at a time with BitmapTask or as an
 * ordered batch with preloadBitmaps. Both paths lower the running thread to background priority,
 * skip Glide's memory cache, turn off its disk cache and block on get(), so neither Glide cache
 * serves a repeat request. A single load reports back through TaskExecutor.post, while a batch
 * reports from inside the executed job. loadBitmap decodes a local file on the calling thread
 * instead.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Process;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;

public class BitmapLoader {

    public static class BitmapTask implements Runnable {
        /**
         * Integer.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL, so an unset size asks
         * for the image at its own dimensions.
         */
        public int width = Integer.MIN_VALUE;
        public int height = Integer.MIN_VALUE;
        public String url;

        public BitmapTaskCallback callback;

        /**
         * The size is taken only when both w and h are positive; with w=200 and h=0 both stay at
         * Integer.MIN_VALUE and the original size is loaded.
         */
        public BitmapTask(String url, int w, int h) {
            if (w > 0 && h > 0) {
                width = w;
                height = h;
            }
            this.url = url;
        }

        /**
         * Does nothing when no callback is set; otherwise onFailure is deferred through
         * TaskExecutor.post rather than called directly.
         */
        public void notifyFailure() {
            if (callback != null) {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }
        }

        public void notifySuccess(final Bitmap bitmap) {
            if (callback != null) {
                TaskExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(bitmap);
                    }
                });
            }
        }

        public void setCallback(BitmapTaskCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                // get() blocks this thread until Glide finishes; a load error surfaces as an
                // exception, which is caught below and reported as a failure.
                Bitmap bitmap = com.bumptech.glide.Glide.with(AppContext.getApplication())
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .submit(width, height)
                        .get();
                if (bitmap != null) {
                    notifySuccess(bitmap);
                } else {
                    notifyFailure();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
                notifyFailure();
            }
        }
    }

    /**
     * Loads the urls one after another inside a single executor job and collects them in a
     * LinkedHashMap, so the map keeps list order, and a repeated url keeps its first position but
     * holds the last bitmap. One failed load stops the loop, drops what was gathered and calls
     * onFailure; an empty list yields onSuccess with an empty map.
     */
    public void preloadBitmaps(final List<String> items, final BitmapBatchCallback callback) {
        TaskExecutor.getInstance().execute(() -> {
            try {
                Map<String, Bitmap> bm = new java.util.LinkedHashMap<>();
                for (String url: items) {
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    Bitmap bitmap = com.bumptech.glide.Glide.with(AppContext.getApplication())
                            .asBitmap()
                            .load(url)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                            .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    bm.put(url, bitmap);
                }

                callback.onSuccess(bm);

            } catch (Throwable throwable) {
                throwable.printStackTrace();
                if (callback != null)
                    callback.onFailure();
            }
        });

    }

    /** Whether a load may still start for this activity: not when it is finishing or destroyed. */
    public static boolean canLoad(androidx.fragment.app.FragmentActivity activity) {
        return NetworkPolicy.isAllowed(activity);
    }

    /** Decodes the image file at this local path on the calling thread; null when it can't be read. */
    public static Bitmap loadBitmap(String path) {
        return android.graphics.BitmapFactory.decodeFile(path);
    }

    /**
     * The callback is attached before the task is queued, and the task falls back to the original
     * size unless both w and h are positive.
     */
    public void loadBitmapAsync(final String url, final int w, final int h, BitmapTaskCallback callback) {
        BitmapTask task = new BitmapTask(url, w, h);
        task.setCallback(callback);

        TaskExecutor.getInstance().execute(task);
    }

    public interface BitmapBatchCallback {
        void onSuccess(@NonNull Map<String, Bitmap> bitmap);
        public void onFailure();
    }


    public interface BitmapTaskCallback {
        void onSuccess(@NonNull Bitmap bitmap);
        public void onFailure();
    }
}
