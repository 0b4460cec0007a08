/*
 * Draws a dimmed overlay with cut-out highlight shapes and places a tip view next to each
 * highlighted rectangle. setLighters replaces all children with one tip view per LighterParameter,
 * in list order, and each tip is positioned by createLayoutParams from its highlighted rect,
 * position code and margin offset. onDraw clips the highlight shapes out of the canvas, fills the
 * rest with the background color, then draws the shapes. initWidth and initHeight serve as the
 * parent size, so they must be set before lighters are added or refreshed.
 */
package com.fd.lib.utils.views.lighter.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import unnamed.AppContext;
import unnamed.BlurShape;
import unnamed.LighterParameter;
import unnamed.LighterUtils;
import unnamed.MarginOffset;

public class LighterView extends FrameLayout {
    public int initWidth;
    public int initHeight;
    /**
     * Starts as Color.WHITE, the value onDraw treats as unset, so setting white explicitly also
     * ends up as the default color.
     */
    public int backgroundColor = Color.WHITE;
    public List<LighterParameter> lighters;

    public LighterView(Context context) {
        this(context,null);
    }

    public LighterView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public LighterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LighterView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public void setInitWidth(int initWidth) {
        this.initWidth = initWidth;
    }

    public void setInitHeight(int initHeight) {
        this.initHeight = initHeight;
    }

    public void setLighters(List<LighterParameter> lighters) {
        //停止之前的动画
        for (int i = 0 ; i < getChildCount() ; i++){
            getChildAt(i).clearAnimation();
        }
        removeAllViews();
        // The list is kept by reference, so onDraw and refreshLayout see later changes the caller
        // makes to it; a null or empty list leaves no tips.
        this.lighters = lighters;
        if (lighters == null || lighters.isEmpty()){
            return;
        }
        for (LighterParameter lighter : lighters) {
            addLighter(lighter);
        }

    }

    /**
     * Only adds a child and does not append to lighters, so onDraw and refreshLayout know only
     * lighters passed to setLighters. The tip view must be non-null and parentless.
     */
    public void addLighter(LighterParameter lighter){
        if (lighter == null){
            return;
        }
        View view = lighter.getTipView();
        FrameLayout.LayoutParams layoutParams = createLayoutParams(initWidth , initHeight , lighter , view);
        if (lighter.getTipViewAnimation() != null){
            view.startAnimation(lighter.getTipViewAnimation());
        }
        addView(view, layoutParams);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Only stores the color for onDraw; super is not called, so the view's own background is
        // unchanged and nothing redraws until the next invalidate.
        this.backgroundColor = color;
    }

    public final void init() {
        // setWillNotDraw(false) is needed because a FrameLayout otherwise skips onDraw.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        setWillNotDraw(false);
    }

    public final boolean isEmptyMask(BlurShape blurShape) {
        return blurShape == null || blurShape.getBounds() == null || blurShape.getBounds().isEmpty();
    }
    public void refreshLayout(){
        // Child i must match lighters entry i, as setLighters adds them, and lighters must be
        // non-null; so this must not run after onDetachedFromWindow has cleared the list while
        // children remain.
        for (int i = 0 ; i < getChildCount() ; i++){
            LighterUtils.updateHighlightedViewRect(LighterView.this,lighters.get(i));
            View child = getChildAt(i);
            child.setLayoutParams(createLayoutParams(initWidth, initHeight, lighters.get(i), child));
        }
    }
    public final LayoutParams createLayoutParams(int parentWidth , int parentHeight , LighterParameter lighter, View view) {
        LayoutParams layoutParams;
        RectF rectF = lighter.getHighlightedViewRect();
        MarginOffset offset = lighter.getMarginOffset();
        // Existing params are reused and mutated, so margins the chosen case does not set keep
        // their earlier values and still affect the gravity choice below.
        if (view.getLayoutParams() != null) {
            layoutParams = (LayoutParams) view.getLayoutParams();
        } else {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        // With no rect or an empty one, the params come back unchanged, with no margins or gravity
        // set.
        if (rectF != null && !rectF.isEmpty()) {
            boolean isRTL = AppContext.isRtl(getContext());
            int lightPosition = lighter.getPosition();
            switch (lightPosition) {
                case 3:
                    // Case 3 centres the tip horizontally over the rect and puts it above the
                    // rect. Example in LTR: rect left 100, width 50 and tip width 150 give
                    // marginStart 100 - (150 - 50) / 2 = 50, so the tip spans 50 to 200, centred
                    // on 125 like the rect. Case 2 centres the same way but below.
                    int lightViewWidth = view.getLayoutParams() != null && view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ?
                            initWidth
                            : LighterUtils.getViewSize(view)[0];
                    if (isRTL){
                        layoutParams.setMarginStart((int) (parentWidth - rectF.right - (lightViewWidth - rectF.width()) / 2F));
                    }else {
                        layoutParams.setMarginStart((int) (rectF.left - (lightViewWidth - rectF.width()) / 2F));
                    }
                    // parentHeight - bottom + height equals parentHeight - top: with parentHeight
                    // 1000, a rect from 200 to 300 and offset 0, the margin is 800, so the tip's
                    // bottom edge sits at 200.
                    layoutParams.bottomMargin = (int) (parentHeight - rectF.bottom + rectF.height() + offset.getVerticalOffset());
                    break;
                case 2:
                    lightViewWidth = view.getLayoutParams() != null && view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT ?
                            initWidth
                            : LighterUtils.getViewSize(view)[0];
                    if (isRTL){
                        layoutParams.setMarginStart((int) (parentWidth - rectF.right - (lightViewWidth - rectF.width()) / 2F));
                    }else {
                        layoutParams.setMarginStart((int) (rectF.left - (lightViewWidth - rectF.width()) / 2F));
                    }
                    layoutParams.topMargin = (int) (rectF.bottom + offset.getVerticalOffset());
                    break;
                case 1:
                    // In RTL the start margin counts from the right, so parentWidth - left puts
                    // the tip's right edge at the rect's left.
                    layoutParams.topMargin = (int) rectF.top + offset.getVerticalOffset();
                    if (isRTL) {
                        //RTL布局
                        layoutParams.setMarginStart((int) (parentWidth - rectF.left + offset.getHorizontalOffset()));
                    } else {
                        //LTR布局
                        layoutParams.setMarginStart((int) (rectF.right + offset.getHorizontalOffset()));
                    }
                    break;
                // Case 6 aligns the tip's start with the rect's start edge and places it below the
                // rect; case 4 does the same above.
                case 6:
                    if (isRTL) {
                        layoutParams.setMarginStart((int) (parentWidth - rectF.right + offset.getHorizontalOffset()));
                    } else {
                        layoutParams.setMarginStart((int) (rectF.left + offset.getHorizontalOffset()));
                    }
                    layoutParams.topMargin = (int) (rectF.bottom + offset.getVerticalOffset());
                    break;
                case 4:
                    if (isRTL) {
                        layoutParams.setMarginStart((int) (parentWidth - rectF.right + offset.getHorizontalOffset()));
                    } else {
                        layoutParams.setMarginStart((int) (rectF.left + offset.getHorizontalOffset()));
                    }
                    layoutParams.bottomMargin = (int) (parentHeight - rectF.bottom + rectF.height() + offset.getVerticalOffset());
                    break;
                // Cases 7 and 5 align the tip's end with the rect's right edge in LTR, below and
                // above the rect respectively.
                case 7:
                    if (isRTL) {
                        layoutParams.setMarginEnd((int) (rectF.left + offset.getHorizontalOffset()));
                    } else {
                        layoutParams.setMarginEnd((int) (parentWidth - rectF.right + offset.getHorizontalOffset()));
                    }
                    layoutParams.topMargin = (int) (rectF.bottom + offset.getVerticalOffset());
                    break;
                case 5:
                    if (isRTL) {
                        layoutParams.setMarginEnd((int) (rectF.left + offset.getHorizontalOffset()));
                    } else {
                        layoutParams.setMarginEnd((int) (parentWidth - rectF.right + offset.getHorizontalOffset()));
                    }
                    layoutParams.bottomMargin = (int) (parentHeight - rectF.bottom + rectF.height() + offset.getVerticalOffset());
                    break;
                default:
                    // In LTR the default case gives parentWidth - right + width, which equals
                    // parentWidth - left: with parentWidth 1000 and a rect from 100 to 150 the
                    // margin is 900, so the tip ends at x 100.
                    layoutParams.topMargin = (int) rectF.top + offset.getVerticalOffset();
                    if (isRTL) {
                        layoutParams.setMarginEnd((int) (rectF.right + offset.getHorizontalOffset()));
                    } else {
                        layoutParams.setMarginEnd((int) (parentWidth - rectF.right + offset.getHorizontalOffset() + rectF.width()));
                    }
                    break;
            }
            // Any end margin anchors to END, otherwise START; any bottom margin anchors to BOTTOM,
            // otherwise TOP. A computed margin of exactly 0 falls back to START or TOP.
            int gravity = layoutParams.getMarginEnd() != 0 ? Gravity.END : Gravity.START;
            layoutParams.gravity = layoutParams.bottomMargin != 0 ? gravity | Gravity.BOTTOM : gravity | Gravity.TOP;
        }
        return layoutParams;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are taken whatever the mode, so the overlay claims the full size offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChildren(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                , MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        lighters = null;
    }


    @Override
    public void onDraw(Canvas canvas) {
        // Color.WHITE marks a color that was never set; use the default one instead
        if(backgroundColor == Color.WHITE){
            backgroundColor = LighterUtils.defaultBackgroundColor;
        }
        // Each DIFFERENCE clip accumulates, removing every qualifying shape from the area
        // drawColor fills; restore undoes the clip after the shapes are drawn.
        canvas.save();
        if (lighters != null && !lighters.isEmpty()) {
            for (LighterParameter lighter : lighters) {
                // A hole also needs a highlighted view, but the drawing loop below checks only the
                // shape, so a shape without a highlighted view is drawn but not cut out.
                if (lighter.getHighlightedView() != null && lighter.getShape() != null && lighter.getShape().getBounds() != null && !lighter.getShape().getBounds().isEmpty()) {
                    canvas.clipPath(lighter.getShape().getPath(), Region.Op.DIFFERENCE);
                }
            }
        }
        canvas.drawColor(backgroundColor);
        if (lighters != null && !lighters.isEmpty()) {
            for (LighterParameter lighter : lighters) {
                if (isEmptyMask(lighter.getShape())) {
                    continue;
                }
                lighter.getShape().draw(canvas);
            }
        }
        canvas.restore();
    }
}
