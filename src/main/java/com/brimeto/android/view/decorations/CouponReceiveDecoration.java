/*
 * Gives view type 0 items in a two-column GridLayoutManager list an 8dp top gap and balanced side
 * margins; every other view type gets zero offsets.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

public class CouponReceiveDecoration extends RecyclerView.ItemDecoration {
    int mTop = DensityUtil.dp(8);
    int mLeft = DensityUtil.dp(8);
    int mRight = DensityUtil.dp(4);

    /**
     * With b true, mLeft becomes 4dp and mRight 8dp, mirroring both columns.
     */
    public CouponReceiveDecoration(boolean b) {
        if (b) {
            int temp = mLeft;
            mLeft = mRight;
            mRight = temp;
        }
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Only GridLayoutManager params are accepted; the cast throws for other layout managers.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = params.getViewLayoutPosition();
        int spanIndex = params.getSpanIndex();

        int viewType = parent.getAdapter().getItemViewType(position);
        switch (viewType) {
            case 0:
                switch (spanIndex) {
                    case 0:
                        // Column 0 gets 8dp left and 4dp right; column 1 gets 4dp left and 8dp
                        // right. The inner gap adds up to 8dp, the same as each outer edge. Any
                        // span index above 1 leaves outRect as passed in.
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
