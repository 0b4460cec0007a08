/*
 * Draws an upward-pointing triangle that fills the view, with its base along the bottom edge and
 * its apex at the top center; the path is rebuilt on each size change, then filled and outlined on
 * each draw.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.brimeto.android.R;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;

public class ArrowLineView extends View {
    Path mPath;
    /**
     * Field initializers run before the constructor body, so this half-dp width is already set
     * when init() gives it to the stroke paint.
     */
    float mWidth = DensityUtil.dp(0.5f);
    Paint mStrokePaint;
    Paint mFillPaint;
    public ArrowLineView(Context context) {
        this(context, null);
    }

    public ArrowLineView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowLineView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        mStrokePaint = new Paint();
        mStrokePaint.setColor(ColorUtils.getColor("#e0e0e0", R.color.divider));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(mWidth);

        mFillPaint = new Paint();
        mFillPaint.setColor(ColorUtils.getColor("#FAFAFA", R.color.bg_gray));
        mFillPaint.setStyle(Paint.Style.FILL);

        mPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fill comes first and stroke second so the outline is painted over the fill's edge.
        canvas.drawPath(mPath, mFillPaint);
        canvas.drawPath(mPath, mStrokePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mPath.reset();
        mPath.moveTo(0, h);
        // Integer division picks the apex column, e.g. w = 25 gives x = 12.
        mPath.lineTo(w / 2, 0);
        mPath.lineTo(w, h);
        mPath.close();
    }
}
