/*
 * Draws an image view clipped to a circle or to a rectangle with rounded corners. It can add a
 * fill behind the image, a colour mask over it, an outer border and, for circles only, an inner
 * ring. Attributes and setters fill the shape fields; calculateRadii turns corner values into the
 * eight-float radius arrays, and initBorderRectF and initSrcRectF turn the view size into the
 * border and image rectangles. Real geometry exists only once onSizeChanged has stored width and
 * height. onDraw paints background and image into an offscreen layer, cuts that layer to the shape
 * with a PorterDuff mode, then draws the borders on the unscaled canvas.
 */
package com.brimeto.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.brimeto.base.BaseResources;

import androidx.annotation.ColorInt;
import unnamed.Nullable2;

/**
 *  圆形/圆角图片
 */
public class RoundCornerImageView extends AppCompatImageView {

    /**
     * 遮罩颜色
     */
    private int maskColor;
    /**
     * 背景颜色
     */
    private int backgroundColor;
    /**
     * 边框颜色
     */
    private int borderColor = Color.WHITE;
    /**
     * 边框宽度
     */
    private int borderWidth;
    /**
     * 内边框颜色
     */
    private int innerBorderColor = Color.WHITE;
    /**
     * 内边框宽度
     */
    private int innerBorderWidth;
    /**
     * 圆角半径
     */
    private int cornerRadius;
    /**
     * 左上角圆角半径
     */
    private int cornerTopLeftRadius;
    /**
     * 右上角圆角半径
     */
    private int cornerTopRightRadius;
    /**
     * 左下角圆角半径
     */
    private int cornerBottomLeftRadius;
    /**
     * 右下角圆角半径
     */
    private int cornerBottomRightRadius;
    /**
     * 是否圆形
     */
    private boolean isCircle;
    /**
     * 是否图片覆盖边框, 默认图片在内部边框内
     */
    private boolean isCoverSrc;
    /**
     * 边框上下左右四个角的弧度
     */
    private float[] borderRadii;
    /**
     * 图片上下左右四个角的弧度
     */
    private float[] srcRadii;
    /**
     * 用于定义边框的形状和大小
     */
    private RectF borderRectF;
    /**
     * 用于定义图片的形状和大小
     */
    private RectF srcRectF;
    /**
     * 画笔
     */
    private Paint paint;
    /**
     * 用于辅助画边框和背景
     */
    private Path path;
    /**
     * 用于辅助画圆, 最小外切矩形的1/2长度(直径的一半)
     */
    private float radius;
    /**
     * 控件宽度
     */
    private int width;
    /**
     * 控件高度
     */
    private int height;
    /**
     * 用于形成之间的混合色, 显示交集部分
     */
    private Xfermode xfermode;

    /**
     * Created only on API levels above O_MR1, where the cut-out is drawn as rectangle minus shape;
     * on older levels it stays null.
     */
    private Path srcPath; // 用于辅助画图
    /**
     * 上下文
     */
    private Context context;

    public RoundCornerImageView(Context context) {
        this(context, null);
    }

    public RoundCornerImageView(Context context, @Nullable2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public RoundCornerImageView(Context context, @Nullable2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // Attributes that are absent keep the field defaults; background_color falls back to
        // transparent, which drawBackground treats as no background.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, BaseResources.styleable.RoundCornerImageView
                , 0, 0);

        for (int i = 0; i < typedArray.getIndexCount(); i++) {
            int attr = typedArray.getIndex(i);
            if (attr == BaseResources.styleable.RoundCornerImageView_is_cover_src) {
                isCoverSrc = typedArray.getBoolean(attr, isCoverSrc);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_is_circle) {
                isCircle = typedArray.getBoolean(attr, isCircle);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_border_width) {
                borderWidth = typedArray.getDimensionPixelSize(attr, borderWidth);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_border_color) {
                borderColor = typedArray.getColor(attr, borderColor);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_inner_border_width) {
                innerBorderWidth = typedArray.getDimensionPixelSize(attr, innerBorderWidth);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_inner_border_color) {
                innerBorderColor = typedArray.getColor(attr, innerBorderColor);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_corner_radius) {
                cornerRadius = typedArray.getDimensionPixelSize(attr, cornerRadius);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_corner_top_left_radius) {
                cornerTopLeftRadius = typedArray.getDimensionPixelSize(attr, cornerTopLeftRadius);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_corner_top_right_radius) {
                cornerTopRightRadius = typedArray.getDimensionPixelSize(attr, cornerTopRightRadius);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_corner_bottom_left_radius) {
                cornerBottomLeftRadius = typedArray.getDimensionPixelSize(attr, cornerBottomLeftRadius);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_corner_bottom_right_radius) {
                cornerBottomRightRadius = typedArray.getDimensionPixelSize(attr, cornerBottomRightRadius);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_mask_color) {
                maskColor = typedArray.getColor(attr, maskColor);

            } else if (attr == BaseResources.styleable.RoundCornerImageView_background_color) {
                backgroundColor = typedArray.getColor(attr, Color.TRANSPARENT);
            }
        }
        typedArray.recycle();

        // Eight entries hold the x and y radii for top-left, top-right, bottom-right and
        // bottom-left, the order Path.addRoundRect reads them in.
        borderRadii = new float[8];
        srcRadii = new float[8];

        borderRectF = new RectF();
        srcRectF = new RectF();

        paint = new Paint();
        path = new Path();

        // Both modes give the same visible result by different means: DST_IN keeps the layer only
        // where the shape is drawn, while DST_OUT erases wherever the rectangle-minus-shape path
        // is drawn.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        } else {
            xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            srcPath = new Path();
        }

        // Width and height are still 0 here, so the border rectangle is only a placeholder until
        // onSizeChanged runs.
        calculateRadii();
        clearInnerBorderWidth();
        initBorderRectF();
    }

    private void calculateRadii() {
        if (isCircle) {
            // 已经在 initSrcRectF() 中处理

        } else {
            // A positive uniform radius overrides all four per-corner values.
            if (cornerRadius > 0) {
                for (int i = 0; i < borderRadii.length; i++) {
                    borderRadii[i] = cornerRadius;
                    // Image radii shrink by half the border width, e.g. cornerRadius 10 and
                    // borderWidth 4 give 10 for the border path and 8 for the image path.
                    srcRadii[i] = cornerRadius - borderWidth / 2f;
                }

            } else {
                borderRadii[0] = borderRadii[1] = cornerTopLeftRadius;
                borderRadii[2] = borderRadii[3] = cornerTopRightRadius;
                borderRadii[4] = borderRadii[5] = cornerBottomRightRadius;
                borderRadii[6] = borderRadii[7] = cornerBottomLeftRadius;

                srcRadii[0] = srcRadii[1] = cornerTopLeftRadius - borderWidth / 2f;
                srcRadii[2] = srcRadii[3] = cornerTopRightRadius - borderWidth / 2f;
                srcRadii[4] = srcRadii[5] = cornerBottomRightRadius - borderWidth / 2f;
                srcRadii[6] = srcRadii[7] = cornerBottomLeftRadius - borderWidth / 2f;
            }
        }
    }

    /**
     * Shared by the radius and border-width setters; per-corner setters pass true so that an
     * earlier uniform radius no longer overrides them. srcRectF is not rebuilt here, but with
     * isCoverSrc it is the same object as borderRectF and follows it.
     */
    private void calculateRadiiAndRectF(boolean isResetCornerRadius) {
        if (isResetCornerRadius) {
            cornerRadius = 0;
        }

        calculateRadii();
        initBorderRectF();

        invalidate();
    }

    /**
     * Runs after every change to isCircle or innerBorderWidth, so a non-circle view always ends up
     * with innerBorderWidth 0.
     */
    private void clearInnerBorderWidth() {
        if (!isCircle) {
            innerBorderWidth = 0; // 只有圆形才有内边框
        }
    }

    private void drawBackground(Canvas canvas) {
        // Transparent, the default, means no background is painted.
        if (backgroundColor == Color.TRANSPARENT) {
            return;
        }

        if (isCircle) {
            // The fill radius stops at the middle of the border stroke, the same circle the outer
            // border path uses.
            drawCircleBackground(canvas, backgroundColor, radius - borderWidth / 2f);
        } else {
            drawRectFBackground(canvas, backgroundColor, borderRectF, borderRadii);
        }
    }

    private void drawBorders(Canvas canvas) {
        if (isCircle) {
            if (borderWidth > 0) {
                // The stroke is centred on the path, so radius minus half the width puts its outer
                // edge on the view's circle radius.
                drawCircleBorder(canvas, borderWidth, borderColor, radius - borderWidth / 2f);
            }

            if (innerBorderWidth > 0) {
                // Sits just inside the outer border, e.g. radius 50, border 4 and inner 2 put the
                // paths at 48 and 45, covering 46 to 50 and 44 to 46.
                drawCircleBorder(canvas, innerBorderWidth, innerBorderColor, radius - borderWidth
                        - innerBorderWidth / 2f);
            }

        } else {
            if (borderWidth > 0) {
                drawRectFBorder(canvas, borderWidth, borderColor, borderRectF, borderRadii);
            }
        }
    }

    private void drawCircleBackground(Canvas canvas, int backgroundColor, float radius) {
        initBackgroundPaint(backgroundColor);

        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawCircleBorder(Canvas canvas, int borderWidth, int borderColor, float radius) {
        initBorderPaint(borderWidth, borderColor);

        path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawRectFBackground(Canvas canvas, int backgroundColor, RectF rectF, float[] radii) {
        initBackgroundPaint(backgroundColor);

        path.addRoundRect(rectF, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void drawRectFBorder(Canvas canvas, int borderWidth, int borderColor, RectF rectF, float[] radii) {
        initBorderPaint(borderWidth, borderColor);

        path.addRoundRect(rectF, radii, Path.Direction.CCW);
        canvas.drawPath(path, paint);
    }

    private void initBackgroundPaint(int backgroundColor) {
        // Each draw helper resets the shared path first because addCircle and addRoundRect append
        // to it; otherwise earlier shapes would be painted again.
        path.reset();
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private void initBorderPaint(int borderWidth, int borderColor) {
        path.reset();
        paint.setStrokeWidth(borderWidth);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
    }

    private void initBorderRectF() {
        if (isCircle) {
            // 已经在 initSrcRectF() 中处理

        } else {
            // Inset by half the border width so the centred stroke stays inside the view, e.g.
            // width 100 and border 4 give left 2 and right 98.
            borderRectF.set(borderWidth / 2f, borderWidth / 2f, width - borderWidth / 2f,
                    height - borderWidth / 2f);
        }
    }

    private void initSrcRectF() {
        if (isCircle) {
            // The circle fits the shorter side and is centred, so a 100 by 60 view gets radius 30
            // and a square from x 20 to 80.
            radius = Math.min(width, height) / 2f;
            srcRectF.set(width / 2f - radius, height / 2f - radius,
                    width / 2f + radius, height / 2f + radius);

        } else {
            // Non-circle images fill the whole view, or with isCoverSrc share the border rectangle
            // object itself, so later border changes move the image area too.
            srcRectF = new RectF(0, 0, width, height);

            if (isCoverSrc) {
                srcRectF = borderRectF;
            }
        }
    }

    /**
     * Recomputes every derived value because switching shape changes radii, rectangles and whether
     * the inner border is kept.
     */
    public void isCircle(boolean isCircle) {
        this.isCircle = isCircle;

        clearInnerBorderWidth();
        calculateRadii();
        initBorderRectF();
        initSrcRectF();

        invalidate();
    }

    public void isCoverSrc(boolean isCoverSrc) {
        this.isCoverSrc = isCoverSrc;
        initSrcRectF();

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The offscreen layer is bounded to the image rectangle, so the PorterDuff step below acts
        // only on what is drawn into it, not on content already on screen.
        canvas.saveLayer(srcRectF, null, Canvas.ALL_SAVE_FLAG);

        // Unless the image covers the border, content is scaled about the centre to fit inside
        // both borders, e.g. width 100, border 4 and inner border 2 give (100 - 8 - 4) / 100 =
        // 0.88.
        if (!isCoverSrc) {
            // 默认图片在内部边框内
            float widthScale = (width - borderWidth * 2 - innerBorderWidth * 2) * 1f / width;
            float heightScale = (height - borderWidth * 2 - innerBorderWidth * 2) * 1f / height;
            canvas.scale(widthScale, heightScale, width / 2f, height / 2f);
        }

        // The background goes into the same layer before the image, so the cut to the shape
        // applies to both.
        drawBackground(canvas);

        // 画图片
        super.onDraw(canvas);

        // Reset because the border helpers left a stroke style and width on the shared paint
        // during the previous draw.
        paint.reset();
        path.reset();

        // path now holds the shape to keep; for a circle it uses the radius set in initSrcRectF.
        if (isCircle) {
            path.addCircle(width / 2f, height / 2f, radius, Path.Direction.CCW);

        } else {
            path.addRoundRect(srcRectF, srcRadii, Path.Direction.CCW);
        }

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(xfermode);

        // Up to O_MR1, drawing the shape with DST_IN keeps only the layer inside it; on later
        // versions DST_OUT erases the part of srcRectF outside the shape.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            canvas.drawPath(path, paint);

        } else {
            srcPath.addRect(srcRectF, Path.Direction.CCW);
            srcPath.op(path, Path.Op.DIFFERENCE);
            canvas.drawPath(srcPath, paint);
        }

        // Cleared so the mask below fills normally over the already cut image instead of cutting
        // it again.
        paint.setXfermode(null);

        // The mask is filled with the same shape path inside the layer, so it tints only the
        // visible image area.
        if (maskColor != Color.TRANSPARENT) {
            paint.setColor(maskColor);
            canvas.drawPath(path, paint);
        }

        // Restoring composites the layer and drops the scale, so the borders drawn next use full
        // view coordinates and are not affected by the shape mode.
        canvas.restore(); // 一定要恢复画布到开始的状态

        // 画边框
        drawBorders(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // All geometry depends on these; before the first size change both are 0.
        width = w;
        height = h;

        // Border rectangle first, since initSrcRectF may reuse borderRectF when isCoverSrc is set.
        initBorderRectF();
        initSrcRectF();
    }

    @Override
    public void setBackgroundColor(@ColorInt int backgroundColor) {
        // Replaces View's behaviour: the colour is stored and painted inside the shape by
        // drawBackground, and super is not called.
        this.backgroundColor = backgroundColor;
        invalidate();
    }

    public void setBorderColor(@ColorInt int borderColor) {
        this.borderColor = borderColor;
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        // Border width changes both the image radii and the border inset, so both are recomputed.
        calculateRadiiAndRectF(false);
    }

    public void setCornerBottomLeftRadius(int cornerBottomLeftRadius) {
        this.cornerBottomLeftRadius = cornerBottomLeftRadius;
        // Passing true clears cornerRadius so this corner's value takes effect; the other three
        // corner setters do the same.
        calculateRadiiAndRectF(true);
    }

    public void setCornerBottomRightRadius(int cornerBottomRightRadius) {
        this.cornerBottomRightRadius = cornerBottomRightRadius;
        calculateRadiiAndRectF(true);
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        calculateRadiiAndRectF(false);
    }

    public void setCornerTopLeftRadius(int cornerTopLeftRadius) {
        this.cornerTopLeftRadius = cornerTopLeftRadius;
        calculateRadiiAndRectF(true);
    }

    public void setCornerTopRightRadius(int cornerTopRightRadius) {
        this.cornerTopRightRadius = cornerTopRightRadius;
        calculateRadiiAndRectF(true);
    }

    public void setInnerBorderColor(@ColorInt int innerBorderColor) {
        this.innerBorderColor = innerBorderColor;
        invalidate();
    }

    public void setInnerBorderWidth(int innerBorderWidth) {
        this.innerBorderWidth = innerBorderWidth;

        // Zeroed again unless the view is a circle, so isCircle(true) must be called before this
        // for the value to stick.
        clearInnerBorderWidth();
        invalidate();
    }

    public void setMaskColor(@ColorInt int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

}
