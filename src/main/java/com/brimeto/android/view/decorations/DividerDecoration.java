/*
 * Reserves a strip below each item and paints it as a divider line, with optional horizontal
 * insets. The height comes from a dimension resource unless given, and the colour from a colour
 * resource or the caller. Both callbacks override the older deprecated overloads, which
 * RecyclerView's newer getItemOffsets and onDraw call by default.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.usersettings.UserSettingsRes;

import unnamed.ColorResolver;

/**
 * <p>一般分割线</p>
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    int mHeight;
    int mLeft;
    int mRight;
    Paint mPaint;

    public DividerDecoration() {
        mHeight = (int) ColorResolver.getDimension(UserSettingsRes.dimen.divider_1px);
        mLeft = 0;
        mRight = 0;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(ColorResolver.getColor(UserSettingsRes.color.divider));
    }

    public DividerDecoration(@ColorInt int color, int left, int right) {
        mHeight = (int) ColorResolver.getDimension(UserSettingsRes.dimen.divider_1px);
        mLeft = left;
        mRight = right;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    public DividerDecoration(@ColorInt int color, int height, int left, int right) {
        mHeight = height;
        mLeft = left;
        mRight = right;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        outRect.bottom = mHeight;
        // Left and right offsets are only set when positive, so zero or negative values leave
        // those sides of outRect as passed in.
        if (mLeft > 0) {
            outRect.left = mLeft;
        }
        if (mRight > 0) {
            outRect.right = mRight;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            float left = mLeft;
            // Each divider runs from mLeft to mRight short of the parent's width and covers the
            // strip reserved below the child.
            float right = parent.getWidth() - mRight;
            c.drawRect(left, child.getBottom(), right, child.getBottom() + mHeight, mPaint);
        }
    }
}
