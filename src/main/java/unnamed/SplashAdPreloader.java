/*
 * Builds a task that, when its doInBackground runs, fetches the ad list and evicts cached splash
 * images of expired ads. It then downloads and caches one image per live uncached ad and saves the
 * whole result as JSON in preferences. A null result or list, or any exception, ends in postEmpty
 * instead.
 */
package unnamed;

import android.graphics.Bitmap;

import com.brimeto.android.model.AdInfo;
import com.brimeto.android.model.CommonDataResult;
import com.brimeto.android.model.Result;
import com.brimeto.android.task.Tasks;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SplashAdPreloader {

    /**
     * Only creates the task; nothing is fetched until doInBackground is called.
     */
    public static HandlerTask<Result> preloadSplashAds(){return new HandlerTask<Result>(){

        @Override
        public void doInBackground() {
            try {
                final CommonDataResult result = Tasks.instance.fetchAdInfo();
                if (result != null && result.list != null) {
                    List<String> preloadImgUrls = new ArrayList<>();
                    long now = Calendar.getInstance().getTimeInMillis();
                    // A ratio below 1.778 picks img_short; for example, 1920 / 1080 = 1.7777 does.
                    boolean isShort = 1.0f * DeviceInfo2.getLegacyDimenB() / DeviceInfo2.getLegacyDimenC() < 1.778;
                    for (AdInfo ai : (List<AdInfo>) result.list) {
                        // end_time is scaled by 1000 to compare with now in milliseconds, and an
                        // expired ad loses both image variants from the cache.
                        if (now > ai.end_time * 1000L) {
                            SplashCache.getInstance().remove(ai.img);
                            SplashCache.getInstance().remove(ai.img_short);
                        } else {
                            // A live ad is queued only when neither variant is cached yet.
                            if (!SplashCache.getInstance().contains(ai.img) && !SplashCache.getInstance().contains(ai.img_short)) {
                                if (isShort) {
                                    preloadImgUrls.add(ai.img_short);
                                } else {
                                    preloadImgUrls.add(ai.img);
                                }
                            }
                        }
                    }

                    for (String url : preloadImgUrls) {
                        // Rechecked because the same URL may be queued twice; the first put makes
                        // the second skip.
                        if (!SplashCache.getInstance().contains(url)) {
                            byte[] bytes;
                            if (url.endsWith(".gif")) {
                                final GifImage drawable = ImageLoader2.loadGifSync(url);
                                bytes = new byte[drawable.getBuffer().capacity()];
                                // A duplicate is read so the loader's buffer keeps its position;
                                // clearing it sets position 0 and limit to capacity, so get copies
                                // all capacity bytes.
                                ByteBuffer src = drawable.getBuffer().duplicate();
                                ((Buffer) src).clear();
                                src.get(bytes);
                            } else {
                                final Bitmap bitmap = ImageLoader2.loadBitmapSync(url);
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                bytes = baos.toByteArray();
                                SplashCache.getInstance().put(url, bytes);
                                // Pixel memory is freed once the PNG bytes are taken.
                                bitmap.recycle();
                            }
                            SplashCache.getInstance().put(url, bytes);
                        }
                    }

                    PreferenceStore.putString("KEY_AD_SPLASH", new Gson().toJson(result));
                } else {
                    postEmpty();
                }
            } catch (Exception e) {
                e.printStackTrace();
                postEmpty();
            }
        }
    };
    }


}
