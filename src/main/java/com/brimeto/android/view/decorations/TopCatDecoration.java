package com.brimeto.android.view.decorations;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeto.android.util.DensityUtil;

/**
 * The top-category grid's spacing: a gap at each cell's leading side (the right one in RTL) and
 * below it.
 */
public class TopCatDecoration extends RecyclerView.ItemDecoration {
    private final boolean isRtl;
    private final int gap = DensityUtil.dp2px(8.0F);

    public TopCatDecoration(boolean isRtl) {
        this.isRtl = isRtl;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isRtl) {
            outRect.set(0, 0, gap, gap);
        } else {
            outRect.set(gap, 0, 0, gap);
        }
    }
}
