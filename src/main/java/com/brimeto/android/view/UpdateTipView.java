/*
 * Draws a dimming overlay across its whole area with one rounded-rectangle hole left clear, and
 * removes itself when tapped. setParams or setParams2 builds mRoundPath as the hole wound
 * counter-clockwise plus the view's full rectangle wound clockwise. Under the path's default
 * winding fill, that leaves the hole outside the filled area. onDraw then clips to that path and
 * fills it, and a click detaches the view and hides its parent.
 */
package com.brimeto.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import unnamed.DensityUtils2;
import unnamed.Nullable2;

/**
 * 半透明蒙层，挖空一个圆角矩形区域，点击后从父布局移除并隐藏父布局
 */
public class UpdateTipView extends View implements View.OnClickListener {

    private int clipViewWith;
    private int clipViewHeight;
    private int locationX;
    private int locationY;

    // 圆角半径
    private int mRadus = DensityUtils2.dpToPx(4);
    // 挖空区域的圆角
    private float[] rids = new float[]{
            mRadus, mRadus,
            mRadus, mRadus,
            mRadus, mRadus,
            mRadus, mRadus
    };
    /**
     * Empty until a setParams call fills it, and clipping to an empty path leaves nothing drawn.
     */
    private Path mRoundPath = new Path();

    public UpdateTipView(Context context) {
        this(context, null);
    }

    public UpdateTipView(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateTipView(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The parent is hidden as well as emptied of this view, so the overlay's container
        // disappears with it.
        ViewGroup viewGroup = (ViewGroup) getParent();
        if (viewGroup != null) {
            viewGroup.removeView(this);
            viewGroup.setVisibility(GONE);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        // save and restore keep the clip from carrying over into later drawing on the same canvas.
        canvas.save();
        // The path is the view less the hole, so the dim is clipped to it and the hole stays
        // clear. Region.Op.INTERSECT is what clipPath(Path) does alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipPath(mRoundPath);
        } else {
            canvas.clipPath(mRoundPath, Region.Op.INTERSECT);
        }
        canvas.drawColor(Color.parseColor("#66000000"));// 蒙层颜色
        canvas.restore();
    }

    /**
     * @param with 参考视图的宽度，挖空区域以其中心为准
     * @param height 蒙版挖空的矩形的高度
     * @param locationX 参考视图的 X 轴位置
     * @param locationY 参考视图的 Y 轴位置
     */

    public void setParams(int with, int height, int locationX, int locationY) {
        this.clipViewWith = with;
        this.clipViewHeight = height;
        this.locationX = locationX;
        this.locationY = locationY;
        // The hole is a fixed 66dp wide, centred on the reference view's horizontal middle, and
        // starts 4dp below locationY; only its height comes from the caller. For example, with
        // locationX 100, width 200 and density 2, left is 100+100-66=134 and right is 134+132=266;
        // the halving is integer division.
        float begin_locationX = locationX + clipViewWith / 2 - DensityUtils2.dpToPx(33);
        float begin_locationY = locationY + DensityUtils2.dpToPx(4);
        float end_locationX = begin_locationX + DensityUtils2.dpToPx(66);

        // reset drops the previous hole so only one is ever cut.
        mRoundPath.reset();
        mRoundPath.addRoundRect(new RectF(begin_locationX, begin_locationY, end_locationX, height + begin_locationY), rids, Path.Direction.CCW);
        // The full-view rectangle uses the view's size at call time, so the view must already be
        // laid out; with width or height 0, only the hole remains in the path.
        mRoundPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    }

    /**
     * @param with 蒙版挖空的矩形的宽度
     * @param height 蒙版挖空的矩形的高度
     * @param locationX 矩形的 X 轴位置
     * @param locationY 矩形的 Y 轴位置
     * @param dp 圆角半径（dp）
     */

    public void setParams2(int with, int height, int locationX, int locationY, int dp) {
        // Unlike setParams, the caller sets the hole's exact rectangle and corner radius, and a
        // fresh radius array is used, so rids is left unchanged.
        float radis = DensityUtils2.dpToPx(dp);
        float[] ridsto = new float[]{
                radis, radis,
                radis, radis,
                radis, radis,
                radis, radis
        };
        this.clipViewWith = with;
        this.clipViewHeight = height;
        this.locationX = locationX;
        this.locationY = locationY;
        float begin_locationX = locationX;
        float begin_locationY = locationY;
        float end_locationX = begin_locationX + with;

        mRoundPath.reset();
        mRoundPath.addRoundRect(new RectF(begin_locationX, begin_locationY, end_locationX, height + begin_locationY), ridsto, Path.Direction.CCW);
        // Same full-view rectangle as in setParams, taken from the current size, so the same
        // layout precondition holds.
        mRoundPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
    }
}
