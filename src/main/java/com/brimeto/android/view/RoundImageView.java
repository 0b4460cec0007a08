/*
 * Clips an image view to a rounded rectangle with a fixed 2dp radius on every corner, inset by the
 * view's padding.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.DensityUtils2;
import unnamed.Nullable2;

public class RoundImageView extends ImageView {

    private Path path;
    private float mRadus = DensityUtils2.dpToPx(2.0F);
    /**
     * Eight values give the x and y radius of each of the four corners, all equal to mRadus.
     */
    private float[] rids = new float[]{
            mRadus, mRadus,
            mRadus, mRadus,
            mRadus, mRadus,
            mRadus, mRadus
    };
    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, @Nullable2 AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {

        // The clip path object is created once and rebuilt on every draw, so it follows size
        // and padding changes.
        if (path == null){
            path = new Path();
        }
        path.reset();
        // The rectangle runs from the start and top padding to the width and height minus the end
        // and bottom padding, so anything drawn in the padding is cut off.
        path.addRoundRect(new RectF(
                getPaddingStart(),
                getPaddingTop(),
                getWidth() - getPaddingEnd(),
                getHeight() - getPaddingBottom()), rids,
                Path.Direction.CW);
        //先裁剪画布
        canvas.clipPath(path);
        //再画View
        super.onDraw(canvas);
    }
}
