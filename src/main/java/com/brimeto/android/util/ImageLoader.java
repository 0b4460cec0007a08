/*
 * Every public load builds one Glide request from the given context and url, then puts the result
 * into the ImageView. The circle, round and sized variants add a transform or a target size before
 * into. The remaining entry points delegate to load without change. release clears Glide's memory
 * caches for the whole app.
 */
package com.brimeto.android.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;



/**
 * Loads images by url into image views with Glide. The names of the callers' kinds of images
 * (goods, icons, tags, logos) all load the url as it is; circle, round and sized loads shape it.
 */
public final class ImageLoader {
    /**
     * Corner radius for loadRoundImage, converted with DensityUtil.dp2px; at density 3, 4 dp
     * becomes 12 px.
     */
    private static final int ROUND_RADIUS_DP = 4;

    private ImageLoader() {
    }

    /**
     * Glide.with binds each request to the given context's lifecycle.
     */
    private static RequestBuilder<Drawable> request(Context context, String url) {
        return Glide.with(context).load(url);
    }

    public static void load(Context context, String url, ImageView imageView) {
        request(context, url).into(imageView);
    }

    /**
     * loadImage and every plain entry point through loadOverlay below call load with the same
     * arguments.
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void display(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadDisplay(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadDisplayImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadGoodsImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadItemImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadCategoryImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadIcon(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadIconImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadTag(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadTagImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadOverlay(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadCircle(Context context, String url, ImageView imageView) {
        // CircleCrop crops the image to a circle.
        request(context, url).transform(new CircleCrop()).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        // RoundedCorners takes pixels, so the dp radius is converted first.
        request(context, url).transform(new RoundedCorners(DensityUtil.dp2px(ROUND_RADIUS_DP))).into(imageView);
    }

    public static void loadResized(Context context, String url, ImageView imageView, int width, int height) {
        // override asks Glide for an image of width by height pixels.
        request(context, url).override(width, height).into(imageView);
    }

    public static void loadSizedImage(Context context, String url, ImageView imageView, int width, int height) {
        // Same as loadResized.
        loadResized(context, url, imageView, width, height);
    }

    /** Frees the images that Glide keeps in memory. */
    public static void release() {
        // clearMemory empties Glide's memory cache and bitmap pool, not its disk cache. Glide
        // requires it to run on the main thread.
        Glide.get(unnamed.AppContext.INSTANCE.getApplication()).clearMemory();
    }
}
