package com.brimeto.lib.image;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/** Starts a Glide image request bound to a context's or a view's lifecycle. */
public final class ImageRequestBuilder {
    private ImageRequestBuilder() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
