/*
 * Spaces a two-column staggered grid. Full-span items get no offsets, while column 0 and column 1
 * get mirrored side gaps with an 8dp top gap.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimeto.android.util.DisplayUtils;

public class ShopDetailDecoration extends RecyclerView.ItemDecoration {
    int mTop = DisplayUtils.dp2px(8.0F);
    int mLeft = DisplayUtils.dp2px(8.0F);
    int mRight = DisplayUtils.dp2px(4.0F);


    public ShopDetailDecoration(boolean isR) {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //获取当前Item的位置
        int pos = layoutParams.e();
        boolean fullSpan  = layoutParams.l();
        //获取所在列
        int column = layoutParams.k();
        // Full-span items are checked before the column test, so they always get zero offsets
        // whatever column value they report.
        if(fullSpan){
            outRect.set(0,0,0,0);
            return;
        }
        // Column 0 gets 8dp on its outer left and 4dp inside, and column 1 gets the mirror of
        // that. The two 4dp inner gaps add up to an 8dp gap between columns, the same as each
        // outer edge. Any other column leaves outRect unchanged.
        if (column == 0) {
            outRect.set(mLeft, mTop, mRight, 0);
        } else if (column == 1) {
            outRect.set(mRight, mTop, mLeft, 0);
        }
    }

}
