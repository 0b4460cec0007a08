/*
 * Computes offsets for grid and staggered-grid items so each column in a row loses the same width,
 * outer edges get side pixels and neighbouring cells sit mid pixels apart. The builder collects
 * one Decoration per adapter view type plus a fallback. getItemOffsets looks up the item's type,
 * turns the span layout into a column count and column index, then derives the horizontal split.
 * Other layout managers get no offsets, and left and right swap for right-to-left contexts.
 */
package com.brimeto.android.view.decorations;

import android.content.Context;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * item 间距，支持 StaggeredGridLayout 与 GridLayout
 */
public class CommonItemDecorationPro extends RecyclerView.ItemDecoration {

    /**
     * Keyed by adapter view type; a type missing here falls back to mDefaultDecoration, which is
     * all zeros when the builder got no default.
     */
    private SparseArray<Decoration> mTypeList;
    private Decoration mDefaultDecoration;

    // 通过 ItemDecorationBuilder 创建
    private CommonItemDecorationPro(SparseArray<Decoration> typeMap, Decoration decoration) {
        mTypeList = typeMap;
        mDefaultDecoration = decoration == null ? new Decoration(0,0,0,0) : decoration;
    }

    // item 的间距，单位为 px
    public static class Decoration {
        int mid, side, top, bottom;

        /**
         * @param side 左右边距, px
         * @param mid 中部间隙, px
         */
        public Decoration(int side, int mid, int top, int bottom) {
            this.mid = mid;
            this.side = side;
            this.top = top;
            this.bottom = bottom;
        }
    }

    public static class ItemDecorationBuilder {
        private SparseArray<Decoration> decorationSparseArray = new SparseArray<>();
        private Decoration decorationDefault;

        public ItemDecorationBuilder() {
        }

        /**
         * Adding the same type twice keeps only the later Decoration.
         */
        public ItemDecorationBuilder addDecoration(int type, Decoration decoration) {
            decorationSparseArray.put(type, decoration);
            return this;
        }

        public ItemDecorationBuilder addDefaultDecoration(Decoration decoration) {
            decorationDefault = decoration;
            return this;
        }

        public CommonItemDecorationPro build() {
            return new CommonItemDecorationPro(decorationSparseArray, decorationDefault);
        }
    }

    private Decoration getDecoration(int type) {
        return mTypeList.get(type);
    }

    /**
     * Anything that is not a GridLayoutManager is cast to StaggeredGridLayoutManager, so these
     * helpers rely on getItemOffsets checking isSupportedLayoutManger first.
     */
    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        } else {
            return ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
    }

    private int getSpanIndex(RecyclerView parent,View view){
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            return ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
        }else {
            return ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getSpanIndex();
        }
    }

    private int getSpanSize(RecyclerView parent,View child){
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return  ((GridLayoutManager.LayoutParams)child.getLayoutParams()).getSpanSize();
        } else {
            // For staggered layouts a full-span item's span size equals the span count, so
            // spanCount / spanSize below becomes 1 and the single-column branch is used; other items take one span.
            return  ((StaggeredGridLayoutManager.LayoutParams)child.getLayoutParams()).isFullSpan() ? ((StaggeredGridLayoutManager)layoutManager).getSpanCount() : 1;
        }
    }

    private int getViewAdapterPosition(RecyclerView parent,View view){
        if(parent.getLayoutManager() instanceof GridLayoutManager){
            return ((GridLayoutManager.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        }else {
            return ((StaggeredGridLayoutManager.LayoutParams)view.getLayoutParams()).getViewAdapterPosition();
        }
    }

    private boolean isRtl(Context context){
        return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    private boolean isSupportedLayoutManger(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof GridLayoutManager || layoutManager instanceof StaggeredGridLayoutManager;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull  View view, @NonNull  RecyclerView parent, @NonNull RecyclerView.State state) {
        // Unsupported managers leave outRect as passed in.
        if (!isSupportedLayoutManger(parent)) {
            return;
        }
        parent.getLayoutParams();
        int spanCount =  getSpanCount(parent);
        int spanIndex =  getSpanIndex(parent,view);
        int spanSize = getSpanSize(parent,view);
        // 第几个
        int position = parent.getChildViewHolder(view).getBindingAdapterPosition();
        // A position of -1, RecyclerView's NO_POSITION, or one past the adapter's end skips the
        // item and keeps the offsets passed in.
        if (position < parent.getChildViewHolder(view).getBindingAdapter().getItemCount() && position >= 0) {
            int type = parent.getChildViewHolder(view).getBindingAdapter().getItemViewType(position);
            Decoration decoration = getDecoration(type);
            //若type不存在，使用默认Decoration
            if (decoration == null){
                decoration = mDefaultDecoration;
            }
            // 间距
            int mid = decoration.mid;
            int side = decoration.side;
            // Turns spans into columns of this item's size: with 4 spans and spanSize 2 there are
            // 2 columns, and spanIndex 2 is column 1. width is then the horizontal offset every
            // item in the row carries, (mid × (columns − 1) + 2 × side) / columns.
            spanCount = spanCount / spanSize;
            // 所在列
            int column = spanIndex / spanSize;
            // 每个item的间距
            float width = (float) (mid * (spanCount - 1) + 2 * side) / spanCount;
            // left 左边距
            float left = 0;
            // right 右边距
            float right = 0;
            // Vertical offsets come straight from the Decoration, whatever the column.
            float top = decoration.top;
            float bottom = decoration.bottom;
            // A single column keeps side on both edges: width is 2 × side, so right also equals
            // side.
            if (spanCount == 1) {
                left = side; // 左边距
                right = width - side; // 右边距
            } else if(side == 0){
                // Here the column comes from spanIndex. Example: 3 columns,
                // mid 12 gives width 8, left 0, 4, 8 and right 8, 4, 0.
                left = (float) column * width / ((float) spanCount - 1);
                right = width - left;
            }else{
                // Steps left from side in the first column down to width − side in the last.
                // Example: 3 columns, side 16 and mid 12 give width 56/3 ≈ 18.67; lefts are 16,
                // 9.33, 2.67 and rights 2.67, 9.33, 16, so each adjacent right + left is 12. The
                // int casts below truncate these, so gaps can come out a pixel short.
                left = (float) (spanIndex / spanSize) * (width - side - side) / (spanCount - 1f) + side;
                right = width - left;
            }
            // In right-to-left layouts the column's leading and trailing amounts trade sides.
            if(isRtl(view.getContext())){
                outRect.set((int) right, (int) top, (int) left, (int) bottom);
            }else {
                outRect.set((int) left, (int) top, (int) right, (int) bottom);
            }
        }
    }

}
