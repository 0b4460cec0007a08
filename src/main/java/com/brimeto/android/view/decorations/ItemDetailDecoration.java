/*
 * Sets spacing in a two-column StaggeredGridLayoutManager list. View types 3 and 9 get a 12dp gap
 * above and no side margins, other full-span items get none, and ordinary cells get an 8dp top
 * with balanced side margins.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimeto.android.util.DensityUtil;

public class ItemDetailDecoration extends RecyclerView.ItemDecoration {
    int mTop = DensityUtil.dp(8);
    int mLeft = DensityUtil.dp(8);
    int mRight = DensityUtil.dp(4);
    int mDp4 = DensityUtil.dp(4);
    int mDp12 = DensityUtil.dp(12);

    public ItemDetailDecoration(boolean b) {
    }
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Requires StaggeredGridLayoutManager; the cast throws for any other layout manager.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int position = params.getViewLayoutPosition();
        boolean isFullSpan = params.isFullSpan();
        int spanIndex = params.getSpanIndex();

        int viewType = parent.getAdapter().getItemViewType(position);
        switch (viewType) {
            case 3:
                outRect.set(0, mDp12, 0, 0);
                break;
            case 9:
                outRect.set(0, mDp12, 0, 0);
                break;
            default:
                if (isFullSpan) {
                    outRect.set(0, 0, 0, 0);
                } else {
                    switch (spanIndex) {
                        case 0:
                            // In a staggered grid, spanIndex is the column the item was placed in,
                            // which need not alternate with position. Column 0 gets 8dp outside
                            // and 4dp inside, and column 1 mirrors it, giving an 8dp gap. Index
                            // above 1 leaves outRect unchanged.
                            outRect.set(mLeft, mTop, mRight, 0);
                            break;
                        case 1:
                            outRect.set(mRight, mTop, mLeft, 0);
                            break;
                        default:
                            break;
                    }
                }
                break;
        }

    }
}
