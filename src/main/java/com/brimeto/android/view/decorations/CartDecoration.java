/*
 * Sets per-view-type spacing for a cart grid. Type 0 rows get 12dp side margins with no top, types
 * 2 and 7 add a 12dp top gap, type 5 cells sit two per row, and all other types get no offsets.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

public class CartDecoration extends RecyclerView.ItemDecoration {
    int mShopTop = DensityUtil.dp(12);
    int mLeft = DensityUtil.dp(12);
    int mRight = DensityUtil.dp(12);
    int mGoodsTop = DensityUtil.dp(8);
    int mGoodsLeft = DensityUtil.dp(8);
    int mGoodsRight = DensityUtil.dp(4);

    /**
     * b swaps only the goods-cell widths; the 12dp side margins are equal and need no swap.
     */
    public CartDecoration(boolean b) {
        if (b) {
            int temp = mGoodsLeft;
            mGoodsLeft = mGoodsRight;
            mGoodsRight = temp;
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = params.getViewLayoutPosition();
        int spanIndex = params.getSpanIndex();

        int viewType = parent.getAdapter().getItemViewType(position);
        switch (viewType) {
            case 0:
                outRect.set(mLeft, 0, mRight, 0);
                break;
            case 2:
            case 7:
                outRect.set(mLeft, mShopTop, mRight, 0);
                break;
            case 5:
                switch (spanIndex) {
                    case 0:
                        // Column 0 gets 8dp outside and 4dp inside, and column 1 the mirror, so
                        // the two columns are 8dp apart, matching the outer edges. Span indexes
                        // above 1 leave outRect unchanged.
                        outRect.set(mGoodsLeft, mGoodsTop, mGoodsRight, 0);
                        break;
                    case 1:
                        outRect.set(mGoodsRight, mGoodsTop, mGoodsLeft, 0);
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
