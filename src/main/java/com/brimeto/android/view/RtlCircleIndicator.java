/*
 * Draws a row of banner page dots, with the selected dot in its own colour and size, and mirrors
 * which dot is selected when the layout direction is right-to-left. onMeasure sizes the view from
 * the config's dot widths, spacing and count and sets the shared radii. onDraw then lays the dots
 * out left to right using those radii.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.youth.banner.indicator.BaseIndicator;

public class RtlCircleIndicator extends BaseIndicator {

    private int maxRadius;

    public RtlCircleIndicator(Context context) {
        this(context, null);
    }

    public RtlCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtlCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Initial values only; onMeasure recomputes both from the config, so later config changes are
     * picked up.
     */
    private int mNormalRadius = config.getNormalWidth() / 2;
    private int mSelectedRadius = config.getSelectedWidth() / 2;

    private boolean isSelected(int cur, int index) {
        boolean ret;
        boolean isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int size = config.getIndicatorSize();
        if (isRtl) {
            // In RTL the highlighted dot is counted from the right, e.g. with 5 dots and current
            // position 0, index 4 is selected.
            ret = index == size - 1 - cur;
        } else {
            ret = cur == index;
        }
        return ret;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        // With one page or none, nothing is drawn.
        if (count <= 1) {
            return;
        }

        float rectLeft = 0;//矩形左边的开始横坐标,第1个矩形默认从组件最左边开始绘制
        for (int i = 0; i < count; i++) {
            boolean isSelected = isSelected(config.getCurrentPosition(), i);
            mPaint.setColor(isSelected ? config.getSelectedColor() : config.getNormalColor());
            int w = isSelected ? config.getSelectedWidth() : config.getNormalWidth();
            // Every dot is centred on y = maxRadius, half the tallest dot, so smaller dots sit
            // vertically centred in the view.
            float radius = isSelected ? mSelectedRadius : mNormalRadius;

            //middle center circle with maxRadius
            canvas.drawCircle(rectLeft + radius, maxRadius, radius, mPaint);

            //位置右移，为了绘制保持相邻指示器的间隔，顾要加上移动宽度和间隔
            rectLeft = rectLeft + w + config.getIndicatorSpace();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int count = config.getIndicatorSize();
        // With one page or none, the size from super.onMeasure is kept.
        if (count <= 1) {
            return;
        }

        mNormalRadius = config.getNormalWidth() / 2;
        mSelectedRadius = config.getSelectedWidth() / 2;

        // Width is one selected dot plus the rest at normal width with a space after each but the
        // last, e.g. count 3, selected 10, normal 6 and space 4 give 10 + 12 + 8 = 30 and a height
        // of 10.
        maxRadius = Math.max(mSelectedRadius, mNormalRadius);
        //设置组件对应的宽高
        int w = config.getSelectedWidth() + ((count - 1) * config.getNormalWidth()) + ((count - 1) * config.getIndicatorSpace());
        int h = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        setMeasuredDimension(w, h);
    }
}
