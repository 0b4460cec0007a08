/*
 * A WebView whose four constructors each pass the given Context through unwrapContext before
 * handing it to the WebView superclass. As written, unwrapContext returns its argument unchanged.
 */
package com.fd.lib.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

public class SafeWebView extends WebView {
    public SafeWebView(Context context) {
        super(unwrapContext(context));
    }

    public static Context unwrapContext(Context context) {
        return context;
    }

    public SafeWebView(Context context, AttributeSet attrs) {
        super(unwrapContext(context), attrs);
    }

    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(unwrapContext(context), attrs, defStyleAttr);
    }

    /**
     * Only for API 21 and up, the first level where WebView has this four-argument constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SafeWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(unwrapContext(context), attrs, defStyleAttr, defStyleRes);
    }
}
