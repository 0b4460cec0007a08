/*
 * Image view whose content is clipped to the padded area, with the two top corners rounded and the
 * bottom corners square.
 */
package com.fd.mod.trade.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DensityUtils;
import androidx.annotation.Nullable;

public class TopCornerImageView extends ImageView {
    public Path clipPath;
    public float cornerRadius = DensityUtils.dpToPx(2.0F);
    /**
     * Pairs of x and y radii for top-left, top-right, bottom-right and bottom-left. The array is
     * filled from cornerRadius once at construction, so changing cornerRadius later does not
     * change the clip.
     */
    public float[] cornerRadii = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0};

    public TopCornerImageView(Context context) {
        super(context);
    }

    public TopCornerImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TopCornerImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Rebuilt at each draw from the current size and padding.
        if (clipPath == null) {
            clipPath = new Path();
        }
        clipPath.reset();
        RectF rect = new RectF(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(), getHeight() - getPaddingBottom());
        clipPath.addRoundRect(rect, cornerRadii, Path.Direction.CW);
        // Clipping before super.onDraw confines the image drawing to the rounded shape.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }
}
