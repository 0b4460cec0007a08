/*
 * Adds space pixels below each item and on its leading edge, which is the left, or the right when
 * the constructor's context was right-to-left; RecyclerView's default four-argument getItemOffsets
 * reaches this older overload.
 */
package com.brimeto.android.view.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SearchHistoryDecoration extends RecyclerView.ItemDecoration {

    private int space;
    boolean mRtl;

    public SearchHistoryDecoration(Context context,int space) {
        this.space = space;
        mRtl = context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, int itemPosition, @NonNull RecyclerView parent) {
        if(mRtl){
            outRect.set(0,0,space,space);
        }else {
            outRect.set(space,0,0,space);
        }
    }
}
