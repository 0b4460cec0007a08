/*
 * Offsets every item by 4dp on its trailing edge and 4dp below it, with no top gap. The trailing
 * edge is the right side, or the left side when the constructor's context was right-to-left.
 */
package com.brimeto.android.view.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils2;

public class BigSkuItemDecoration extends RecyclerView.ItemDecoration {

    int top = DensityUtils2.dp2px( 0);
    int end = DensityUtils2.dp2px(4);
    int bottom = DensityUtils2.dp2px(4);

    boolean mRtl;

    public BigSkuItemDecoration(Context context) {
        // Direction is read once here, so a later configuration change does not affect an existing
        // instance.
        mRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        if (mRtl) {
            outRect.set(end, top, 0, bottom);
        } else {
            outRect.set(0, top, end, bottom);
        }
    }
}
