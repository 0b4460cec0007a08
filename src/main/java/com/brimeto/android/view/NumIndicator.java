/*
 * Banner indicator that draws the current page as text such as 3/5 inside a 30 by 15 dp rounded
 * box, and draws nothing when there is at most one page.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    // indicator 圆角rect 尺寸 (px)
    private int width;
    private int height;
    private int radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
		mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = BannerUtils.dp2px(30);
        height = BannerUtils.dp2px(15);
        radius = BannerUtils.dp2px(20) ;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With one page or none, drawing stops after the base class, leaving the view blank.
        int count = config.getIndicatorSize();
        if (count <= 1) return;

        RectF rect = new RectF(0,0, width, height);
        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rect,radius,radius, mPaint);

        // draw text
        int currentItem = config.getCurrentPosition() + 1;
        // The position is zero-based, hence the +1: position 2 of 5 reads 3/5.
        String text = currentItem + "/" + count;
        mPaint.setColor(Color.WHITE);
        // CENTER alignment from the constructor centers the text horizontally, and its baseline
        // sits at 70% of the box height.
        canvas.drawText(text, width / 2 , (float) (height*0.7), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int size = config.getIndicatorSize();
        // With one page or fewer, the size the base class measured is kept instead of the fixed
        // box.
        if (size <= 1) return;

        setMeasuredDimension(width, height);
    }
}
