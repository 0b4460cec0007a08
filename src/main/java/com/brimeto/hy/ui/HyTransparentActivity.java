/*
 * 透明弹层页面：通过 intent 接收 Serializable 的 OpenParams，用 HyWebview 按屏幕比例显示 url，背景色带透明度。start launches the
 * activity with transitions disabled. onCreate takes params from saved state before the intent and
 * finishes at once when no url is present. initView then attaches the webview, colours it, sizes
 * it and loads the page. onSaveInstanceState stores params under the same key, so a recreated
 * activity reloads the same page.
 */
package com.brimeto.hy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.brimeto.android.FordealBaseActivity;
import com.brimeto.hy.R;

import java.io.Serializable;

import androidx.core.graphics.ColorUtils;
import unnamed.DensityUtils2;
import unnamed.Logger4;

/**
 * 支持透明
 */
public class HyTransparentActivity extends FordealBaseActivity {

    /**
     * One key serves both as the intent extra and as the saved-state entry.
     */
    public static final String PARAMS_KEY = "keyParams";

    public HyWebview webview;

    public static class OpenParams implements Serializable {

        private static final long serialVersionUID = 1L;

        public String url;
        /**
         * w and h are fractions of the screen width and height, not pixels.
         */
        public float w = 0.8f;
        public float h = 0.6f;
        public String color = "#000000";
        /**
         * alpha 被乘以 255 作为颜色 alpha 分量，所以必须在 0..1 之间；超出范围会在 getBackgroundColor 里走回退色。
         */
        public float alpha = 0f;//背景透明度 0全透，1不透明
    }

    public OpenParams params;

    public static void start(Activity activity, OpenParams params) {
        Intent intent = new Intent(activity, HyTransparentActivity.class);
        intent.putExtra(PARAMS_KEY, params);
        activity.startActivity(intent);
        // Passing 0, 0 disables the enter animation; finish does the same for the exit.
        activity.overridePendingTransition(0, 0);
        Logger4.log("schemaPlugin", "url:" + params.url);
    }

    public String url;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hy_transparent);
        webview = (HyWebview) findViewById(R.id.hywebview);
        // Saved state wins over the intent, so a recreated activity uses the params it saved.
        if (savedInstanceState != null) {
            params = (OpenParams) savedInstanceState.getSerializable(PARAMS_KEY);
        } else {
            params = (OpenParams) getIntent().getSerializableExtra(PARAMS_KEY);
        }

        // A null params or an empty url ends the activity before initView, which would otherwise
        // dereference params.
        if (params == null || TextUtils.isEmpty(params.url)) {
            finish();
            return;
        }
        url = params.url;
        initView();
    }

    private void initView() {
        webview.attach(this);
        int backgroundColor = getBackgroundColor();
        webview.setBackgroundColor(backgroundColor);
        //调整大小
        ViewGroup.LayoutParams layoutParams = webview.getLayoutParams();
        // For example, h = 0.6 on a 2000 px tall screen gives a height of 1200 px; the cast
        // truncates any fraction.
        layoutParams.height = (int) (params.h * DensityUtils2.getScreenHeight());
        layoutParams.width = (int) (params.w * DensityUtils2.getScreenWidth());
        webview.requestLayout();
        webview.loadUrlIntoView(url, true);

    }

    /**
     * With the defaults ("#000000", alpha 0) this returns fully transparent black. An unparsable
     * colour string makes Color.parseColor throw IllegalArgumentException. An alpha outside 0..255
     * after scaling makes ColorUtils throw the same exception. Both are logged and fall back to
     * the zero-alpha grey. An empty colour string falls back as well, without logging.
     */
    public final int getBackgroundColor() {
        try {
            if (!TextUtils.isEmpty(params.color)) {
                int color = Color.parseColor(params.color);
                return ColorUtils.setAlphaComponent(color, (int) (params.alpha * 255));
            }
        } catch (IllegalArgumentException e) {
            Logger4.logError("hyDialog", "parseColor:" + e.getMessage());
        }
        return Color.parseColor("#00333333");

    }

    @Override
    public boolean shouldApplyNavigationBarInsets() {
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // params is written here so the restore branch in onCreate can read it after recreation.
        outState.putSerializable(PARAMS_KEY, params);
    }



    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public String getPageStaticUrl() {
        return "://hy/popLayer";
    }
}
