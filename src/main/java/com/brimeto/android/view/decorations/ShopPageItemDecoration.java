/*
 * Sets spacing for a shop page list on a GridLayoutManager by adapter view type and paints white
 * backgrounds beneath items. Types 1 to 3 get 8dp side insets, with 12dp more on top for 2 and 3.
 * Type 4 items are grid cells split so outer edges get sideWidth and neighbours sit space apart,
 * and types 100 and 101 get fixed vertical gaps; other types keep the offsets passed in. onDraw
 * fills behind each type 4 row and from the top down to the bottom of the type 103 item.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppTrackingUtils;
import unnamed.DensityUtils2;

/**
 * 店铺页列表的间距与白色背景
 */
public class ShopPageItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mBgPaint;

    private int space;
    private int sideWidth;

    private int dp_8 = DensityUtils2.dp2px(8);
    private int dp_12 = DensityUtils2.dp2px(12);

    public ShopPageItemDecoration(int space, int sideWidth) {
        this.sideWidth = sideWidth;
        this.space = space;
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setColor(Color.WHITE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager layoutManager =
                (GridLayoutManager) parent.getLayoutManager();

        GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = lp.getSpanIndex();
        int position = lp.getViewAdapterPosition();
        // -1 is RecyclerView's NO_POSITION, which has no view type to look up, so the offsets stay
        // as passed in.
        if (position == -1) {
            return;
        }
        int type = parent.getAdapter().getItemViewType(position);
        if (type == 1) {
            outRect.set(dp_8, 0, dp_8, 0);
        } else if (type == 2 || type == 3) {
            outRect.set(dp_8, dp_12, dp_8, 0);
        } else if (type == 4) {
            // Column math for a grid whose inner gap is space: with 2 columns, space 10 and
            // sideWidth 8, width is 13; column 0 gets left 8 and right 5, column 1 left 5 and
            // right 8, so the cells sit 10 apart.
            int spanCount = layoutManager.getSpanCount() / lp.getSpanSize();

            // 所在列
            int column = spanIndex / lp.getSpanSize();
            // 每个item的间距
            float width = (float) (space * (spanCount - 1) + 2 * sideWidth) / spanCount;
            // left 左边距
            float left = 0;
            // right 右边距
            float right = 0;
            // The space gap also goes below each cell, and the row background drawn in onDraw
            // reaches down over it.
            float bottom = space;
            if(sideWidth == 0){
                left = (float) column * width / ((float) spanCount - 1);
                right = width - left;
            }else{
                left = (float) (spanIndex / lp.getSpanSize()) * (width - sideWidth - sideWidth) / (spanCount - 1f) + sideWidth;
                right = width - left;
            }

            if(AppTrackingUtils.isRtl(view.getContext())){
                outRect.set((int) right, 0, (int) left, (int)bottom);
            }else {
                outRect.set((int) left, 0, (int) right, (int)bottom);
            }

        }else if(type == 100){
            outRect.set(0,DensityUtils2.dp2px(83), 0,DensityUtils2.dp2px(94));
        }else if(type == 101){
            outRect.set(0,DensityUtils2.dp2px(24),0,0);
        }

    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }
        View erView = null;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) child.getLayoutParams();
            int position = lp.getViewAdapterPosition();
            // A -1 child is skipped, so later rows still get their background and the type 103
            // fill is still drawn.
            if (position == -1) {
                continue;
            }
            int spanIndex = lp.getSpanIndex();
            int type = parent.getAdapter().getItemViewType(position);
            if (type == 103) {
                // If several type 103 children are attached, the last one in child order sets the
                // fill height.
                erView = child;
            }
            // One rectangle per row, keyed on its first cell, spans the row inset 8dp on both
            // sides and reaches space below the cell to cover the bottom gap.
            if (type == 4 && spanIndex ==0) {
                c.drawRect(dp_8, child.getTop(), parent.getRight() - dp_8, child.getBottom() + space, mBgPaint);
            }

        }

        int l = parent.getPaddingLeft();
        int r = parent.getWidth() - parent.getPaddingRight();

        if(erView != null){
            // 从顶部到 type 103 的 item 底部填充背景
            c.drawRect(l, 0, r, erView.getBottom(), mBgPaint);
        }

    }

}
