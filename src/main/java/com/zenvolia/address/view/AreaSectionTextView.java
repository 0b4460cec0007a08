/*
 * A TextView that draws its content shifted up by a pixel offset set from outside, without
 * changing its layout position or size.
 */
package com.zenvolia.address.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

public class AreaSectionTextView extends TextView {
    int stickyItemViewMarginTop;

    @Override
    public void draw(Canvas canvas) {
        // Save and restore bracket the translate so that the offset affects only this draw pass.
        // An offset of 10 draws everything 10 px higher, and a negative value moves it down.
        int saveCount = canvas.save();
        canvas.translate(0, -stickyItemViewMarginTop);
        super.draw(canvas);
        canvas.restoreToCount(saveCount);
    }

    public void setStickyItemViewMarginTop(int stickyItemViewMarginTop) {
        this.stickyItemViewMarginTop = stickyItemViewMarginTop;
    }

    public AreaSectionTextView(Context context) {
        super(context);
    }

    public AreaSectionTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AreaSectionTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
