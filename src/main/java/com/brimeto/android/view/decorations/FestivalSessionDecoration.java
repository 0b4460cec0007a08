/*
 * Spaces a three-column grid so both column gaps are equally wide, with no top spacing on the
 * first three positions.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

public class FestivalSessionDecoration extends RecyclerView.ItemDecoration {
    /**
     * Integer division truncates: if dp(1) were 3 and dp(2) were 6, mTop and mMid would be 1 and
     * mRight 2.
     */
    int mTop = DensityUtil.dp(1) / 2;
    int mLeft = DensityUtil.dp(0);
    int mRight = DensityUtil.dp(2) / 3;
    int mMid = DensityUtil.dp(1) / 3;

    public FestivalSessionDecoration(boolean b) {
        if (b) {
            int temp = mLeft;
            mLeft = mRight;
            mRight = temp;
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = params.getViewLayoutPosition();
        int spanIndex = params.getSpanIndex();

        // the first row has no top spacing
        int top = mTop;
        // This assumes positions 0 to 2 form the first row, each one span wide.
        if (position < 3) {
            top = 0;
        }

        switch (spanIndex) {
            case 0:
                // With mRight 2 and mMid 1, the gaps are 2 + 1 between columns 0 and 1 and 1 + 2
                // between columns 1 and 2, both 3. Span indexes above 2 leave outRect unchanged.
                outRect.set(mLeft, top, mRight, 0);
                break;
            case 1:
                outRect.set(mMid, top, mMid, 0);
                break;
            case 2:
                outRect.set(mRight, top, mLeft, 0);
                break;
            default:
                break;
        }
    }
}
