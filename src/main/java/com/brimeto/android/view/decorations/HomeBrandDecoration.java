/*
 * Adds a 4dp horizontal gap beside each item, on its left by default or on its right when
 * isReverse is true, with no vertical offset.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

public class HomeBrandDecoration extends RecyclerView.ItemDecoration {
    int mLeft;
    int mRight = 0;

    public HomeBrandDecoration(boolean isReverse) {
        // temp keeps the 4dp value so the reverse branch can move it from mLeft to mRight.
        int temp = mLeft = DensityUtil.dp2px(4.0F);

        if (isReverse) {
            mLeft = 0;
            mRight = temp;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mLeft, 0, mRight, 0);

    }

}
