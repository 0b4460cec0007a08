/*
 * Spaces a grid's items and draws hairline dividers for its section rows, choosing behaviour by
 * adapter view type. Type 0 items are cells in three columns with outer and inner gaps, and type 3
 * rows get extra top space. Type 1 rows get no offset but a divider just above them, and type 3
 * rows get a divider along their bottom. Dividers are inset 16dp from the leading edge, and cell
 * gaps and divider insets mirror when the constructor's rtl flag is set.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fd.mod.search.SearchResources;

import unnamed.ColorResolver;
import unnamed.DensityUtils2;

/**
 * Spacing for the three-column category grid and dividers for its section rows
 */
public class CategoryEndDecoration extends RecyclerView.ItemDecoration {
    int mItemLeft = DensityUtils2.dp2px( 16);
    /**
     * In dp terms, 16 + 4/3 and 2 × 26/3 both equal 52/3, so the first, middle and last columns
     * lose the same total width; the integer division after converting to px can leave them a
     * pixel apart.
     */
    int mItemRight = DensityUtils2.dp2px( 4) / 3;
    int mItemMid = DensityUtils2.dp2px( 26) / 3;
    int mItemBottom = DensityUtils2.dp2px( 24);
    int mDivider = DensityUtils2.dp2px( 0.5f);
    int mDividerStart = DensityUtils2.dp2px( 16);
    int mItemTop = DensityUtils2.dp2px( 16);
    int mFirstSectionTop = DensityUtils2.dp2px( 30);

    Paint mDividerPaint;
    boolean mRtl;

    public CategoryEndDecoration(boolean rtl) {
        mDividerPaint = new Paint();
        mDividerPaint.setColor(ColorResolver.getColor(com.fd.mod.search.R.color.divider));
        this.mRtl = rtl;
        // In right-to-left layouts span 0 sits at the right, so the swap keeps the 16dp outer gap
        // on the screen edge for both edge columns.
        if (mRtl) {
            int tmp = mItemLeft;
            mItemLeft = mItemRight;
            mItemRight = tmp;
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = lp.getViewAdapterPosition();
        int spanIndex = lp.getSpanIndex();
        int type = parent.getAdapter().getItemViewType(position);
        switch (type) {
            case 0:
                int top = 0;
                // Only the first row gets top space, and only when position 0 is itself a cell, so
                // a leading item of another type stops cells 1 and 2 from getting it.
                if ((position == 0 || position == 1 || position == 2)
                        && parent.getAdapter().getItemViewType(0) == 0) {
                    top = mItemTop;
                }
                // Any other span index leaves outRect as it was passed in.
                switch (spanIndex) {
                    case 0:
                        outRect.set(mItemLeft, top, mItemRight, mItemBottom);
                        break;
                    case 1:
                        outRect.set(mItemMid, top, mItemMid, mItemBottom);
                        break;
                    case 2:
                        outRect.set(mItemRight, top, mItemLeft, mItemBottom);
                        break;
                }
                break;
            case 3:
                outRect.set(0, mFirstSectionTop, 0, 0);
                break;
            default:
                outRect.set(0, 0, 0, 0);
                break;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            int position = lp.getViewAdapterPosition();
            int type = parent.getAdapter().getItemViewType(position);
            // The type 1 divider fills the mDivider-high band just above the child's top, while
            // the type 3 one lies inside the child's bottom edge.
            if (type == 1) {
                if (mRtl) {
                    c.drawRect(0, child.getTop() - mDivider, child.getRight() - mDividerStart, child.getTop(), mDividerPaint);
                } else {
                    c.drawRect(mDividerStart, child.getTop() - mDivider, child.getRight(), child.getTop(), mDividerPaint);
                }
            } else if (type == 3) {
                if (mRtl) {
                    c.drawRect(0, child.getBottom() - mDivider, child.getRight() - mDividerStart, child.getBottom(), mDividerPaint);
                } else {
                    c.drawRect(mDividerStart, child.getBottom() - mDivider, child.getRight(), child.getBottom(), mDividerPaint);
                }
            }
        }
    }
}
