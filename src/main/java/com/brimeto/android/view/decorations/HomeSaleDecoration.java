/*
 * Adds an 8dp gap on each item's left and none on its right, and mirrors the two sides once when
 * it sees the RecyclerView laid out right-to-left.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DisplayUtils;

public class HomeSaleDecoration extends RecyclerView.ItemDecoration {
    int mLeft = DisplayUtils.dp2px(8.0F);
    int mRight = 0;
    int mTemp;

    public HomeSaleDecoration() {
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Swap the offsets once when the list is laid out right-to-left
        if (mTemp == 0 && ViewCompat.getLayoutDirection(parent) == View.LAYOUT_DIRECTION_RTL) {
            // mTemp takes the old left offset, so while that value is nonzero later calls skip
            // this swap and the offsets are not flipped back on every item.
            mTemp = mLeft;
            mLeft = mRight;
            mRight = mTemp;
        }

        outRect.set(mLeft, 0, mRight, 0);
    }

}
