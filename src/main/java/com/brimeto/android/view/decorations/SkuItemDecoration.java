/*
 * Offsets each item by 8dp above, 8dp on the trailing edge and 4dp below. The trailing edge is the
 * right side, or the left side when the constructor's context was right-to-left.
 */
package com.brimeto.android.view.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils2;

public class SkuItemDecoration extends RecyclerView.ItemDecoration {

    int top = DensityUtils2.dp2px( 8);
    int end = DensityUtils2.dp2px(8);
    int bottom = DensityUtils2.dp2px(4);

    boolean mRtl;

    public SkuItemDecoration(Context context) {
        // Direction is captured once at construction, not on each layout pass.
        mRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        if(mRtl){
            outRect.set(end, top, 0, bottom);
        }else {
            outRect.set(0, top, end, bottom);
        }
    }
}
