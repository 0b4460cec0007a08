/*
 * Adds spacing around the cells of a two-column grid for view type 0 and sets zero offsets for
 * every other type.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

public class CartAddOnDecoration extends RecyclerView.ItemDecoration {
    int mTop = DensityUtil.dp(8);
    int mLeft = DensityUtil.dp(8);
    int mRight = DensityUtil.dp(4);

    /**
     * When b is true, the outer and inner widths swap, so column 0 gets 4dp on its left and 8dp on
     * its right.
     */
    public CartAddOnDecoration(boolean b) {
        if (b) {
            int temp = mLeft;
            mLeft = mRight;
            mRight = temp;
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // The cast requires a GridLayoutManager; params from any other layout manager throw
        // ClassCastException here.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = params.getViewLayoutPosition();
        int spanIndex = params.getSpanIndex();

        int viewType = parent.getAdapter().getItemViewType(position);
        switch (viewType) {
            case 0:
                switch (spanIndex) {
                    case 0:
                        // Unswapped, column 0 gets 8dp outside and 4dp inside, and column 1
                        // mirrors it. The inner gap (4 + 4) then equals the 8dp outer margin. Span
                        // indexes above 1 leave outRect unchanged.
                        outRect.set(mLeft, mTop, mRight, 0);
                        break;
                    case 1:
                        outRect.set(mRight, mTop, mLeft, 0);
                        break;
                    default:
                        break;
                }
                break;
            default:
                outRect.set(0, 0, 0, 0);
                break;

        }

    }
}
