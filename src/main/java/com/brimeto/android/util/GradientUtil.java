package com.brimeto.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Gradient backgrounds with rounded corners, rounded clipping, text colour states and scroll checks. */
public final class GradientUtil {
    private GradientUtil() {
    }

    /** A rounded (cornerDp) background: a gradient of colors along orientation, or one colour. */
    public static Drawable createGradient(GradientDrawable.Orientation orientation, int[] colors, int cornerDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setOrientation(orientation);
        if (colors.length == 1) {
            drawable.setColor(colors[0]);
        } else {
            drawable.setColors(colors);
        }
        drawable.setCornerRadius(DensityUtil.dp2px(cornerDp));
        return drawable;
    }

    /** Clips the view to a rectangle with cornerDp rounded corners. */
    public static void applyCorner(View view, int cornerDp) {
        final int radius = DensityUtil.dp2px(cornerDp);
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        view.setClipToOutline(true);
    }

    /** Whether the view's content can scroll up or down. */
    public static boolean canScroll(View view) {
        return view.canScrollVertically(1) || view.canScrollVertically(-1);
    }

    /** Gives each text view the colour states of the colour selector colorRes. */
    public static void setTextColorSelector(Context context, int colorRes, TextView[] views) {
        ColorStateList colors = ContextCompat.getColorStateList(context, colorRes);
        for (TextView view : views) {
            view.setTextColor(colors);
        }
    }
}
