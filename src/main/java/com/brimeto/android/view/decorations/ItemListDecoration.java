/*
 * Gives each cell in a GridLayoutManager list an 8dp top gap and side margins of 8dp outside and
 * 4dp inside, mirrored for the second column, with zero offsets on the final adapter position.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

public class ItemListDecoration extends RecyclerView.ItemDecoration {
    int mTop = DensityUtil.dp(8);
    int mLeft = DensityUtil.dp(8);
    int mRight = DensityUtil.dp(4);

    public ItemListDecoration(boolean b) {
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

        // the last item gets no spacing
        if (position == parent.getAdapter().getItemCount() - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (spanIndex == 0) {
            outRect.set(mLeft, mTop, mRight, 0);
        } else {
            outRect.set(mRight, mTop, mLeft, 0);
        }
    }
}
