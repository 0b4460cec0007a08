/*
 * Draws its image clipped to a rounded rectangle whose four corner radii come from XML attributes
 * or from the two setters. Radii are kept in rids as x/y pairs in the clockwise order
 * Path.addRoundRect expects: top-left, top-right, bottom-right, bottom-left. onDraw builds the
 * clip path lazily and caches it along with its bounds. The setters clear that cache when the
 * radii change, so the next draw rebuilds it.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brimeto.base.BaseResources;

import java.util.Arrays;

import unnamed.DensityUtils2;
import unnamed.Nullable2;

/**
 * ImageView clipped to a rounded rect with configurable corners
 * */
public class TopRoundImageView extends ImageView {
    private Path path;
    private final RectF pathBounds = new RectF();
    private float mRadus = DensityUtils2.dpToPx(2);
    private float[] rids;

    public TopRoundImageView(Context context) {
        this(context, null);
    }

    public TopRoundImageView(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopRoundImageView(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Each per-corner attribute falls back to stl_corner, which itself defaults to 0, so a
        // view with no attributes set draws with square corners; getDimension returns pixels.
        TypedArray ta = context.obtainStyledAttributes(attrs, BaseResources.styleable.stl_TopRoundImageView, defStyleAttr, 0);
        float corner = ta.getDimension(BaseResources.styleable.stl_TopRoundImageView_stl_corner, 0);
        float topLeft = ta.getDimension(BaseResources.styleable.stl_TopRoundImageView_stl_top_left_corner, corner);
        float topRight = ta.getDimension(BaseResources.styleable.stl_TopRoundImageView_stl_top_right_corner, corner);
        float bottomLeft = ta.getDimension(BaseResources.styleable.stl_TopRoundImageView_stl_bottom_left_corner, corner);
        float bottomRight = ta.getDimension(BaseResources.styleable.stl_TopRoundImageView_stl_bottom_right_corner, corner);
        ta.recycle();

        rids = new float[]{
                topLeft, topLeft,
                topRight, topRight,
                bottomRight, bottomRight,
                bottomLeft, bottomLeft
        };
    }

    /**
     * Checks both radii of every corner, so the setters can skip clearing the path when nothing
     * changed.
     */
    private boolean checkEqual(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        return topLeft == rids[0] && topLeft == rids[1]
                && topRight == rids[2] && topRight == rids[3]
                && bottomRight == rids[4] && bottomRight == rids[5]
                && bottomLeft == rids[6] && bottomLeft == rids[7];

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The clip path is built from the padding box and rebuilt whenever that box changes. The
        // setters set it to null so it is rebuilt.
        RectF bounds = new RectF(getPaddingStart(), getPaddingTop(), getWidth() - getPaddingEnd(),
                                 getHeight() - getPaddingBottom());
        if (path == null || !bounds.equals(pathBounds)) {
            pathBounds.set(bounds);
            path = new Path();
            path.addRoundRect(bounds, rids, Path.Direction.CW);
        }
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public void setCorner(float corner) {
        // Negative values are ignored and leave the radii as they were.
        if (corner < 0) {
            return;
        }

        // Input is in dp while rids holds pixels, so the comparison and the fill both use the
        // converted value.
        float d = DensityUtils2.dpToPx(corner);
        if (checkEqual(d, d, d, d)) {
            return;
        }

        // Fills all eight slots, giving every corner the same x and y radius.
        Arrays.fill(rids, d);
        path = null;
    }

    public void setCorners(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // All four arguments are in dp and are converted before comparison; unlike setCorner, this
        // method does not reject negatives.
        topLeft = DensityUtils2.dpToPx(topLeft);
        topRight = DensityUtils2.dpToPx(topRight);
        bottomRight = DensityUtils2.dpToPx(bottomRight);
        bottomLeft = DensityUtils2.dpToPx(bottomLeft);

        if (checkEqual(topLeft, topRight, bottomRight, bottomLeft)) {
            return;
        }

        // Chained assignment writes the same value to a corner's x and y radius.
        rids[0] = rids[1] = topLeft;
        rids[2] = rids[3] = topRight;
        rids[4] = rids[5] = bottomRight;
        rids[6] = rids[7] = bottomLeft;
        path = null;
    }
}
