/*
 * Configures Glide for the app: it sizes the memory cache, the bitmap pool and the array pool,
 * makes four-byte ARGB_8888 decoding the default, and loads GlideUrl requests through one shared
 * OkHttp client. The client is built lazily once, with a fallback DNS resolver, a two-minute call
 * timeout and a chain of interceptors that run in the order they are added.
 */
package com.brimeto.android;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.RequestOptions;
import com.brimeto.android.di.service.client.ServiceProvider;
import com.fd.lib.net.failover.ImgHostFailoverInterceptor;

import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import unnamed.DefaultInterceptor;
import unnamed.FallbackDnsResolver;
import unnamed.ImageHostInterceptor;
import unnamed.ImgUrlFixInterceptor;
import unnamed.PageStatInterceptor;
import unnamed.GlideRegistrarBase;
import unnamed.UserAgentInterceptor;

@GlideModule
public final class MyAppGlideModule extends GlideRegistrarBase {

    /**
     * Stays null until the first getOkHttpClient call, and every later call returns this same
     * instance.
     */
    public static OkHttpClient httpClient;

    public static OkHttpClient getOkHttpClient(Context ctx) {

        if (httpClient != null) {
            return httpClient;
        }

        // The second null check inside the lock stops concurrent first callers from each building
        // a client.
        synchronized (MyAppGlideModule.class) {

            if (httpClient != null) {
                return httpClient;
            }

            // ctx is used only for this first build; contexts passed to later calls are ignored.
            httpClient = new OkHttpClient.Builder()
                .dns(new FallbackDnsResolver(null))
                .callTimeout(2, TimeUnit.MINUTES)
                .addInterceptor(new ImageHostInterceptor())
                .addInterceptor(new UserAgentInterceptor(ServiceProvider.getClient(), ServiceProvider.app()))
                .addInterceptor(new ImgUrlFixInterceptor())
                .addInterceptor(new ImgHostFailoverInterceptor(ctx))
                .addInterceptor(new PageStatInterceptor())
                .addInterceptor(new DefaultInterceptor())
                .build();

            return httpClient;
        }
    }

    @Override
    public void applyOptions(Context context, GlideBuilder glide) {
        super.applyOptions(context, glide);

        MemorySizeCalculator memorySizer1 = new MemorySizeCalculator.Builder(context)
            .setMemoryCacheScreens(2)
            .setBitmapPoolScreens(1)
            .build();

        // The memory cache and bitmap pool sizes come from a sizer set to two memory-cache screens
        // and one bitmap-pool screen.
        glide.setMemoryCache(new LruResourceCache(memorySizer1.getMemoryCacheSize()));
        glide.setBitmapPool(new LruBitmapPool(memorySizer1.getBitmapPoolSize()));

        // This second sizer keeps the default memory-cache screens and supplies only the array
        // pool size.
        MemorySizeCalculator memorySizer2 = new MemorySizeCalculator.Builder(context)
            .setBitmapPoolScreens(1)
            .build();

        glide.setArrayPool(new LruArrayPool(memorySizer2.getArrayPoolSizeInBytes()));
        glide.setDefaultRequestOptions(new RequestOptions()
            .format(DecodeFormat.PREFER_ARGB_8888));
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // replace drops Glide's default loaders for GlideUrl to InputStream, so every URL image
        // load goes through the shared client and its interceptors.
        registry.replace(
            GlideUrl.class, InputStream.class,
            new OkHttpUrlLoader.Factory(getOkHttpClient(context)));
    }
}
