/*
 * Spaces and paints items of a two-column staggered grid by view type. getItemOffsets maps each
 * adapter view type through the types map and then picks mirrored side gaps for type 0, a top gap
 * for type 5, and zero offsets for any other type. onDraw runs separately over the attached
 * children and paints a full-width bg_white rectangle behind each type 2 item in column 0,
 * reaching mCatTop above it. Both methods cast item layout params to
 * StaggeredGridLayoutManager.LayoutParams and need an adapter set on the RecyclerView.
 */
package com.brimeto.android.view.decorations;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimeto.android.R;
import com.brimeto.android.util.DisplayUtils;
import com.brimeto.android.util.ResourceUtils;

import java.util.Map;

public class HomeTabDecoration extends RecyclerView.ItemDecoration {

    /**
     * Maps an adapter view type to the type used to choose offsets. A type with no entry is used
     * unchanged.
     */
    private Map<Integer, Integer> types;
    /**
     * 左右间距
     */
    int mLeft;
    int mRight;
    /**
     * 顶部距离
     */
    int mTop;
    /**
     * 顶部间距
     */
    int mCatTop;
    int mResourceTop;
    private Paint mBgPaint;

    public HomeTabDecoration(boolean isReverse, Map<Integer, Integer> types) {
        this.types = types;
        mBgPaint = new Paint();
        // 这里是设置背景颜色
        mBgPaint.setColor(ResourceUtils.getColor(R.color.bg_white));
        mTop = DisplayUtils.dp2px(7.0F);
        mLeft = DisplayUtils.dp2px(10.0F);
        mRight = DisplayUtils.dp2px(3.5F);
        mCatTop = DisplayUtils.dp2px(9.0F);
        mResourceTop = DisplayUtils.dp2px(6.0F);

        // Swapping moves the wide 10dp gap to the right side and the narrow 3.5dp gap to the left
        // side, mirroring both columns.
        if (isReverse) {
            int temp = mLeft;
            mLeft = mRight;
            mRight = temp;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        //获取当前Item的位置
        int pos = layoutParams.e();
        //获取所在列
        int column = layoutParams.k();
        int viewType = parent.getAdapter().getItemViewType(pos);
        // A mapped value replaces the raw view type, so several adapter types can share one
        // spacing case.
        Integer type = types.get(viewType);
        if (type != null) {
            viewType = type;
        }

        switch (viewType) {
            case 0:
                // Column 0 gets mLeft on its outer side and column 1 gets it mirrored, so the gap
                // between columns is mRight twice. For example 10dp outer and 3.5dp inner give a
                // 7dp middle gap. Any other column leaves outRect as it was passed in.
                if (column == 0) {
                    outRect.set(mLeft, mTop, mRight, 0);
                } else {
                    if (column == 1) {
                        outRect.set(mRight, mTop, mLeft, 0);
                    }
                }
                break;
            case 5:
                // Type 5 gets only a 6dp top gap and no side offsets.
                outRect.set(0, mResourceTop, 0, 0);
                break;

            default:
                outRect.set(0, 0, 0, 0);
                break;
        }


    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

        // 为第一列中类型为 2 的 Item 绘制全宽背景，并向上延伸 mCatTop 的留白

        // 获取 列表中的所有子组件，并将其循环出来
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // 获取每个子组件的引用
            View child = parent.getChildAt(i);
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) child.getLayoutParams();
            //获取当前Item的位置
            int pos = layoutParams.e();
            //获取所在列
            int column = layoutParams.k();
            int viewType = parent.getAdapter().getItemViewType(pos);

            // This test uses the raw adapter view type and does not apply the types map used in
            // getItemOffsets.
            if (viewType == 2 && column == 0) {
                // The rectangle starts mCatTop above the child and runs from x 0 to
                // parent.getRight(), so it spans the full width behind both columns. Because
                // onDraw paints before the items, it appears under them.
                float top = child.getTop() - mCatTop;
                float right = parent.getRight();
                float bottom = child.getBottom();
                canvas.drawRect(0, top, right, bottom, mBgPaint);
            }
        }
    }

}
