/*
 * Spaces two kinds of cells in a GridLayoutManager landing page and paints a gray band behind one
 * kind. View type 0 cells use span indexes 0 and 2 with 8dp and 4dp margins. View type 2 cells
 * fill span indexes 0 to 3 with margins balanced so every gap matches. Other types get zero
 * offsets. onDraw repeats the same view-type and span checks to paint a background under each row
 * of type 0 cells, reaching up over the top offset getItemOffsets added.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.R;
import com.brimeto.android.util.ColorUtils;
import com.brimeto.android.util.DensityUtil;

public class LandingPageDecoration extends RecyclerView.ItemDecoration {
    /**
     * Created once and reused by every onDraw call; its color is set in the constructor.
     */
    private Paint mBgPaint = new Paint();

    int mTop;
    int mLeft;
    int mRight;

    int mCatTop;
    int mCatLeft;
    int mCatRight;
    int mCatMidLeft;
    int mCatMidRight;

    public LandingPageDecoration(boolean b) {
        mBgPaint.setColor(ColorUtils.getColor(R.color.bg_gray));



        mTop = DensityUtil.dp(8);
        mLeft = DensityUtil.dp(8);
        mRight = DensityUtil.dp(4);

        mCatTop = DensityUtil.dp(10);
        mCatLeft = DensityUtil.dp(24);
        mCatRight = DensityUtil.dp(6);
        mCatMidLeft = DensityUtil.dp(18);
        mCatMidRight = DensityUtil.dp(12);


        // b swaps each left/right pair, mirroring both the type 0 and the type 2 layouts.
        if (b) {
            int temp = mLeft;
            mLeft = mRight;
            mRight = temp;


            temp = mCatLeft;
            mCatLeft = mCatRight;
            mCatRight = temp;

            temp = mCatMidLeft;
            mCatMidLeft = mCatMidRight;
            mCatMidRight = temp;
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
                switch (spanIndex) {
                    case 0:
                        // Only span indexes 0 and 2 are handled, so type 0 cells at any other
                        // index leave outRect unchanged.
                        outRect.set(mLeft, mTop, mRight, 0);
                        break;
                    case 2:
                        outRect.set(mRight, mTop, mLeft, 0);
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (spanIndex) {
                    case 0:
                        // Unswapped, the four cells get 24/6, 18/12, 12/18 and 6/24dp left/right.
                        // Each inner gap (6 + 18, 12 + 12, 18 + 6) is then 24dp, matching the
                        // outer edges.
                        outRect.set(mCatLeft, mCatTop, mCatRight, 0);
                        break;
                    case 1:
                        outRect.set(mCatMidLeft, mCatTop, mCatMidRight, 0);
                        break;
                    case 2:
                        outRect.set(mCatMidRight, mCatTop, mCatMidLeft, 0);
                        break;
                    case 3:
                        outRect.set(mCatRight, mCatTop, mCatLeft, 0);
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

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only attached children are visited, so bands are painted just for rows currently laid
        // out.
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) child.getLayoutParams();

            int position = params.getViewLayoutPosition();
            int spanIndex = params.getSpanIndex();
            int viewType = parent.getAdapter().getItemViewType(position);
            switch (viewType) {
                case 0:
                    // paint the background across the whole row, including the top spacing
                    if (spanIndex == 0) {
                        // ItemDecoration.onDraw paints beneath the items. The band spans the
                        // parent's full width but takes its height from the span-0 cell alone, so
                        // a taller cell at span 2 extends past it.
                        c.drawRect(0, child.getTop() - mTop, parent.getRight(), child.getBottom(), mBgPaint);
                    }
                    break;
            }
        }

    }
}
