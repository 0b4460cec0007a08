/*
 * Offsets each item by 6dp above and 4dp on the trailing edge, with no bottom gap. The trailing
 * edge is the right side, or the left side when the constructor's context was right-to-left.
 */
package com.brimeto.android.view.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DensityUtils2;

public class SmallItemAttrDecoration extends RecyclerView.ItemDecoration {

    int top = DensityUtils2.dp2px( 6);
    int end = DensityUtils2.dp2px(4);
    int bottom = DensityUtils2.dp2px(0);

    boolean mRtl;

    public SmallItemAttrDecoration(Context context) {
        // Direction is fixed for this instance; a direction change needs a new decoration.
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
