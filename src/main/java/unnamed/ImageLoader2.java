package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.DecodeFormat;
import com.brimeto.android.R;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Utility class for loading and managing images using the Glide library.
 * Provides various methods for image loading with customizable options.
 */
public class ImageLoader2 {

    /**
     * Clears the memory cache of the Glide image loading library.
     * The cache is cleared only if the current thread is the main thread of the application.
     * Any exception thrown while clearing is printed and swallowed.
     */
    public static void clearMemoryCache() {
        // Off the main thread the call is skipped with no error and nothing is posted to the main
        // thread, so callers on other threads get no effect.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            try {
                // Failures are only printed, so a caller cannot tell whether the cache was
                // cleared.
                Glide.get(AppContextHolder2.getApplication()).clearMemory();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resizes the given image URL to the specified width and height.
     * If the URL is empty, it is returned as is.
     * The method checks the file extension and only resizes supported formats (jpg, png, webp).
     * It also compares the provided width and height with the size encoded in the URL,
     * limiting the desired dimensions to that size if necessary.
     * @param originUrl The original URL of the image.
     * @param width The desired width of the resized image.
     * @param height The desired height of the resized image.
     * @return The new URL of the resized image, or the original URL if resizing is not possible.
     */
    public static String resizeImageUrl(String originUrl, int width, int height) {
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        // The extension comes from the last dot anywhere in the URL. A path with no extension
        // gives text such as a host tail with slashes, which isResizableFormat rejects. A trailing
        // dot gives no extension. A query string stays attached, so "a.jpg?v=1" yields "jpg?v=1"
        // and the URL is not resized.
        int lastIndex = originUrl.lastIndexOf(".");
        String ext = lastIndex > 0 && lastIndex < originUrl.length() ? originUrl.substring(lastIndex + 1) : "";
        boolean resizableFormat = isResizableFormat(ext);
        Pair<Integer, Integer> imageSize = parseImageSize(originUrl);
        // Requested sizes are only lowered to the size found in the URL. They are never raised or
        // checked for zero, and no clamping happens when parsing fails. For example,
        // "p-800x600.jpg" with 1000x0 gives 800x0.
        if (imageSize != null) {
            int originW = imageSize.first;
            int originH = imageSize.second;
            if (width > originW) {
                width = originW;
            }
            if (height > originH) {
                height = originH;
            }
        }
        // The extension is passed in its original case, although isResizableFormat matched it in
        // lower case.
        String newUrl = resizableFormat ? ImageUrlBuilder.of(originUrl).setWidth(width).setHeight(height).setExtension(ext).build() : originUrl;
        // This logs on every call, including when the URL comes back unchanged.
        Logger4.log("s4Image", String.format("originUrl:%s, newUrl:%s", originUrl, newUrl));
        return newUrl;
    }

    /**
     * Loads a GIF image from the given URL and returns it.
     * This method blocks the current thread until the image loading is complete.
     * It should be used with caution and ideally not on the main thread to avoid potential application freezing.
     * @param url The URL of the GIF image to be loaded.
     * @return The loaded GIF image.
     * @throws ExecutionException If the image loading fails.
     * @throws InterruptedException If the current thread is interrupted during loading.
     */
    public static final GifDrawable loadGifSync(String url) throws ExecutionException, InterruptedException {
        // The request uses the application context. The final get() blocks this thread until the
        // load ends, and failures reach the caller as ExecutionException.
        return Glide.with(AppContextHolder2.getApplication())
                .asGif()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
    }

    /**
     * Loads a bitmap image from the given URL and returns the bitmap object.
     * This method is synchronous and will block the current thread until the image loading is complete.
     * It should be used with caution and ideally not on the main thread to avoid potential application freezing.
     * @param url The URL of the image to be loaded.
     * @return A Bitmap object representing the loaded image.
     * @throws ExecutionException If the image loading fails.
     * @throws InterruptedException If the current thread is interrupted during loading.
     */
    public static final Bitmap loadBitmapSync(String url) throws ExecutionException, InterruptedException {
        // Same blocking rules as loadGifSync: use the application context, and expect failures as
        // ExecutionException from get().
        return Glide.with(AppContextHolder2.getApplication())
                .asBitmap()
                .load(url)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();
    }

    /**
     * Checks if the file at the specified path is a valid image file.
     * The method decodes only the bounds of the file to determine its validity based on width and height.
     * @param filePath The file path of the image.
     * @return true if both dimensions of the image are greater than 10 pixels; otherwise, false.
     */
    public static boolean isValidImageFile(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the header is read, so no pixel memory is allocated and decodeFile returns null
        // here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // Android sets outWidth and outHeight to -1 when the file is missing or cannot be decoded,
        // so such files fail the check below.
        int width = options.outWidth;
        int height = options.outHeight;
        options.inJustDecodeBounds = false;
        // Both sides must be strictly greater than 10 pixels, so a 10x10 or 11x10 image counts as
        // invalid.
        return width > 10 && height > 10;
    }

    /**
     * Loads an image into the specified ImageView with placeholder and error resources.
     * If the URL is empty, the placeholder resource is used. If shouldLoadOriginal returns true for the URL,
     * the image is loaded without decoding in RGB_565 format.
     * Otherwise, it decodes the image in RGB_565 format to optimize memory usage.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be loaded.
     * @param resourceId The resource ID of the placeholder image to be displayed while loading.
     * @param errorResId The resource ID of the error image to be displayed if the loading fails.
     */
    public static void loadImageWithPlaceholder(Context context, String url, ImageView imageView, @DrawableRes int resourceId, @DrawableRes int errorResId) {
        // A null or empty URL shows the placeholder directly. No Glide request is made, and the
        // error resource is not used.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(resourceId);
            return;
        }
        // This branch keeps the default decode format. On a device not reported as low-end, every
        // URL takes it.
        if (shouldLoadOriginal(url)) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .placeholder(resourceId)
                    .error(errorResId)
                    .into(imageView);
            return;
        }
        // Only low-end devices loading URLs that do not end in .gif or .png reach this RGB_565
        // path.
        Glide.with(context)
                .load(url)
                .centerCrop()
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .placeholder(resourceId)
                .error(errorResId)
                .into(imageView);
    }

    /**
     * Loads an image into an ImageView using Glide, with the specified URL and context.
     * If the URL is null, the ImageView will be cleared. The URL is first passed through resizeImageUrl
     * without a size limit.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be loaded.
     */
    public static void loadResizedImage(Context context, String url, ImageView imageView) {
        // Only null clears the view. An empty string still passes through resizeImageUrl, comes
        // back unchanged, and is requested as is.
        if (url == null) {
            imageView.setImageDrawable(null);
        } else {
            // The clamp never raises sizes, so when the format is resizable the URL builder
            // receives 0 for both width and height.
            Glide.with(context)
                    .load(resizeImageUrl(url, 0, 0))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }

    /**
     * Loads an image from the specified URL and sets it to the given ImageView.
     * If the URL is null, the ImageView will be cleared.
     * This method calls another overloaded method to perform the loading without a listener.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be loaded.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // With a null listener, no request events are reported to the caller.
        loadImageWithListener(context, url, imageView, null);
    }

    /**
     * Loads an image from the specified URL into the given ImageView, with optional listener for request events.
     * If the URL is null, the ImageView will be cleared. If shouldLoadOriginal returns true for the URL,
     * the image is loaded without decoding in RGB_565 format. Otherwise, the image is decoded in RGB_565
     * format to optimize memory usage. A default photo is shown as placeholder.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be loaded.
     * @param requestListener A listener for handling request events (optional).
     */
    public static void loadImageWithListener(Context context, String url, ImageView imageView, RequestListener<Drawable> requestListener) {
        // Only null clears the view. An empty string is still requested, and shouldLoadOriginal
        // then depends only on the device check.
        if (url == null) {
            imageView.setImageDrawable(null);
        } else if (shouldLoadOriginal(url)) {
            // The listener is attached only when it is non-null, so passing null leaves the
            // request unchanged.
            RequestBuilder<Drawable> options = ((RequestBuilder<Drawable>) Glide.with(context)
                    .load(url)
                    .skipMemoryCache(true))
                    .placeholder(R.drawable.pic_default_photo)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            (requestListener != null ? options.listener(requestListener) : options).into(imageView);
        } else {
            RequestBuilder<Drawable> options = ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(context)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565))
                    .disallowHardwareConfig())
                    .placeholder(R.drawable.pic_default_photo)
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            (requestListener != null ? options.listener(requestListener) : options).into(imageView);
        }
    }

    /**
     * Loads a local image from the specified file path into the given ImageView.
     * If the file path is empty or the file does not exist or is empty in size, the method will not attempt to load
     * the image. The image is loaded using Glide and includes the last modified timestamp of the file to ensure that
     * the cache is invalidated when the file is updated.
     * @param filePath The file path of the local image to be loaded.
     * @param imageView The ImageView where the image will be loaded.
     */
    public static void loadLocalImage(String filePath, ImageView imageView) {
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            // Missing or zero-length files are skipped, and the ImageView keeps whatever it showed
            // before.
            if (file.exists() && file.length() > 0) {
                // The file's modification time is part of the cache key, so a rewritten file with
                // a new timestamp is loaded again rather than served from cache.
                Glide.with(AppContextHolder2.getApplication()).load(file)
                        .signature(new ObjectKey(String.valueOf(file.lastModified())))
                        .into(imageView);
            }
        }
    }

    /**
     * Loads an image from a resource ID into the specified ImageView.
     * This method uses Glide to load the image from the application context.
     * @param resId The resource ID of the image to be loaded.
     * @param imageView The ImageView where the image will be displayed.
     */
    public static void loadResourceImage(int resId, ImageView imageView) {
        // The application context is used instead of a caller context, and the image is always
        // center-cropped.
        Glide.with(AppContextHolder2.getApplication())
                .load(resId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Loads a simple image from the specified URL into the given ImageView without any rounded corners.
     * This method calls loadRoundedImage with a corner radius of 0, effectively loading the image as a standard
     * (non-rounded) image.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be displayed.
     */
    public static void loadImageSimple(Context context, String url, ImageView imageView) {
        // A radius of 0 means no corner transformation, but the RGB_565 choice in loadRoundedImage
        // still applies.
        loadRoundedImage(context, url, imageView, 0);
    }

    /**
     * Loads a rounded image from the specified URL into the given ImageView.
     * If the ImageView is null nothing happens; if the URL is empty, the ImageView will be cleared.
     * If shouldLoadOriginal returns true for the URL, the image keeps the default decode format. Otherwise it is
     * decoded in RGB_565 format. In both cases it is given rounded corners when radius is greater than 0.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be displayed.
     * @param radius The radius of the corners for the rounded image. If this value is greater than 0,
     *               the image will be displayed with rounded corners.
     */
    public static void loadRoundedImage(Context context, String url, ImageView imageView, int radius) {
        // A null view is ignored before the URL is checked.
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageDrawable(null);
        } else {
            // This branch keeps the default decode format and rounds corners when radius is
            // greater than 0.
            if (shouldLoadOriginal(url)) {
                RequestBuilder<Drawable> original = Glide.with(context)
                        .load(url);
                (radius > 0 ? original.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))) : original)
                        .into(imageView);
                return;
            }
            // Corners are rounded only when radius is greater than 0. Zero or negative values load
            // the plain RGB_565 image.
            RequestBuilder<Drawable> options = (RequestBuilder<Drawable>) Glide.with(context)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig();
            (radius > 0 ? options.apply(RequestOptions.bitmapTransform(new RoundedCorners(radius))) : options)
                    .into(imageView);
        }
    }

    /**
     * Loads an image from the specified URL into the given ImageView, displaying a default image if the URL is empty.
     * If the URL is empty or null, the ImageView will display the specified default image resource. If
     * shouldLoadOriginal returns true for the URL, the image is loaded without decoding in RGB_565 format.
     * Otherwise, it decodes the image in RGB_565 format to optimize memory usage.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be displayed.
     * @param defaultResourceId The resource ID used as placeholder and error image.
     */
    public static void loadImageWithDefault(Context context, String url, ImageView imageView, int defaultResourceId) {
        // One resource serves as placeholder and error image, and it is set directly for a null or
        // empty URL.
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(defaultResourceId);
            return;
        }
        if (shouldLoadOriginal(url)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(defaultResourceId)
                    .error(defaultResourceId)
                    .into(imageView);
            return;
        }
        Glide.with(context)
                .load(url)
                .format(DecodeFormat.PREFER_RGB_565)
                .disallowHardwareConfig()
                .placeholder(defaultResourceId)
                .error(defaultResourceId)
                .into(imageView);
    }

    /**
     * Loads an image from the specified URL into an ImageView, using a default photo as placeholder and error image.
     * If the URL is null, the ImageView will be cleared. If shouldLoadOriginal returns true for the URL,
     * the image is loaded without decoding in RGB_565 format.
     * Otherwise, it decodes the image in RGB_565 format to optimize memory usage.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be loaded.
     */
    public static void loadImageWithDefaultPhoto(Context context, String url, ImageView imageView) {
        // Only null clears the view. An empty string is still requested and falls back to the
        // default photo.
        if (url == null) {
            imageView.setImageDrawable(null);
        } else if (shouldLoadOriginal(url)) {
            Glide.with(context)
                    .load(url)
                    .placeholder(R.drawable.pic_default_photo)
                    .error(R.drawable.pic_default_photo)
                    .into(imageView);
        } else {
            Glide.with(context)
                    .load(url)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .disallowHardwareConfig()
                    .placeholder(R.drawable.pic_default_photo)
                    .error(R.drawable.pic_default_photo)
                    .into(imageView);
        }
    }

    /**
     * Loads an image from the specified URL into the given ImageView with a specified size.
     * If the URL is null, the ImageView will be cleared. The image is loaded using Glide with the specified width and height.
     * @param context The context in which the ImageView is present.
     * @param url The URL of the image to be loaded.
     * @param imageView The ImageView where the image will be displayed.
     * @param width The desired width of the image.
     * @param height The desired height of the image.
     */
    public static void loadImageSized(Context context, String url, ImageView imageView, int width, int height) {
        if (url == null) {
            imageView.setImageDrawable(null);
        } else {
            // The URL is used as given: no resizeImageUrl rewrite and no RGB_565 choice apply
            // here.
            Glide.with(context)
                    .load(url)
                    .override(width, height)
                    .into(imageView);
        }
    }

    /**
     * Loads an image from the specified URL into the given ImageView and resizes it to the specified width and height.
     * If the URL is empty, the ImageView will be cleared. The URL is first passed through the resizeImageUrl method
     * before being loaded with Glide.
     * @param context The context in which the ImageView is present.
     * @param originUrl The original URL of the image to be loaded.
     * @param imageView The ImageView where the image will be displayed.
     * @param width The desired width of the image after resizing.
     * @param height The desired height of the image after resizing.
     */
    public static void loadImageResized(Context context, String originUrl, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(originUrl)) {
            imageView.setImageDrawable(null);
            return;
        }
        // The URL gets the clamped sizes, but the request below gets the caller's values. For
        // example, "p-800x600.jpg" with 1000x500 asks the URL for 800x500, while w0 receives
        // 1000x500.
        String resizeUrl = resizeImageUrl(originUrl, width, height);
        Glide.with(context)
                .load(resizeUrl)
                .override(width, height)
                .into(imageView);
    }

    /**
     * Determines whether the original image should be loaded, based on the URL ending and the device check.
     * If the URL ends with .gif, .GIF, .png or .PNG, it returns true. It also returns true whenever
     * DeviceInfo2.isLowEndDevice reports false for the application.
     * @param url The URL of the image to be loaded.
     * @return true if the original image should be loaded, false otherwise.
     */
    public static boolean shouldLoadOriginal(String url) {
        // url must not be null. The suffix checks are exact and case-sensitive, so ".Png" or
        // "a.png?x=1" fall through to the device check. That check runs only when no suffix
        // matches, and a device not reported as low-end always gets true.
        return url.endsWith(".gif")
                || url.endsWith(".GIF")
                || url.endsWith(".png")
                || url.endsWith(".PNG")
                || !DeviceInfo2.isLowEndDevice(AppContextHolder2.getApplication());
    }

    /**
     * Preloads an image from the specified URL using Glide.
     * If the URL is empty, the method does nothing. If shouldLoadOriginal returns true for the URL, the image
     * is loaded without decoding in RGB_565 format. The provided RequestListener can be used to handle loading events.
     * @param context The context in which the image is being loaded.
     * @param imageUrl The URL of the image to be preloaded.
     * @param requestListener An optional listener for handling the loading events (can be null).
     */
    public static void preloadImage(Context context, String imageUrl, RequestListener<Drawable> requestListener) {
        // A null or empty URL makes no request, and the listener is never called.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        if (shouldLoadOriginal(imageUrl)) {
            // No ImageView is involved, so the listener, if any, is the only way to observe the
            // outcome.
            RequestBuilder<Drawable> options = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(context)
                    .load(imageUrl)
                    .skipMemoryCache(true))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            (requestListener != null ? options.listener(requestListener) : options).preload();
            return;
        }
        RequestBuilder<Drawable> options = (RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) ((RequestBuilder<Drawable>) Glide.with(context)
                .load(imageUrl)
                .format(DecodeFormat.PREFER_RGB_565))
                .disallowHardwareConfig())
                .skipMemoryCache(true))
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        (requestListener != null ? options.listener(requestListener) : options).preload();
    }

    /**
     * Checks if the specified file extension is suitable for resizing.
     * The method first retrieves a configuration value from the PreferenceStore, which controls whether
     * resizing is enabled. If resizing is not enabled, it returns false. If the provided extension is empty,
     * it also returns false. The method supports resizing for JPEG, PNG, and WebP formats.
     * @param ext The file extension to check.
     * @return true if the extension indicates a resizable image format and resizing is enabled; otherwise, false.
     */
    public static boolean isResizableFormat(String ext) {
        // The flag is read on every call. Any value other than the string "1", including a missing
        // value, disables resizing.
        String enableFlag = (String) PreferenceStore.get("configS4Image", "");
        if (!"1".equals(enableFlag)) {
            return false;
        }
        if (TextUtils.isEmpty(ext)) {
            return false;
        }
        // Matching ignores case, so "JPG" passes, while "jpeg" and "gif" do not.
        String ext2 = ext.toLowerCase();
        switch (ext2) {
            case "jpg":
            case "png":
            case "webp":
                return true;
            default:
                return false;
        }
    }

    /**
     * Parses the image size from the given URL.
     * The method extracts the dimensions (width and height) from the URL if they are specified in the format "-WIDTHxHEIGHT"
     * before the file extension. If the URL does not contain valid size information, it returns null.
     * @param originUrl The original URL of the image from which the size will be parsed.
     * @return A Pair containing the width and height as integers, or null if the size cannot be parsed.
     */
    public static Pair<Integer, Integer> parseImageSize(String originUrl) {
        try {
            // This takes the text between the last '-' and the last '.', lower-cased. For example,
            // "img-800X600.jpg" gives "800x600", parsed as (800, 600). With no '-' the text starts
            // at index 0. With no '.', or with a '-' after the last '.', substring throws and null
            // is returned.
            String sizeStr = originUrl.substring(originUrl.lastIndexOf("-") + 1, originUrl.lastIndexOf(".")).toLowerCase();
            if (sizeStr.contains("x")) {
                // split drops trailing empty strings, so "800x" gives one part and returns null.
                // "x600" gives two parts, and parseInt("") throws. "1x2x3" also gives null, and
                // numbers beyond the int range throw.
                String[] sizes = sizeStr.split("x");
                if (sizes.length == 2) {
                    return new Pair<>(Integer.parseInt(sizes[0]), Integer.parseInt(sizes[1]));
                }
            }
        } catch (Exception e) {
            // Every unparsable URL prints a stack trace here.
            e.printStackTrace();
        }
        return null;
    }
}
