/*
 * Draws a bubble whose body takes a color chosen at runtime: the mask is painted, the canvas is
 * recolored with maskColor, then the shadow is drawn on top without tint. Bounds and padding come
 * from the two inner drawables, so bounds must be set through this class before drawing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 气泡drawable，方便给气泡的颜色
 */
public class BubbleDrawable extends Drawable {
    public final Drawable maskDrawable;
    public final Drawable shadowDrawable;
    public int            maskColor = Color.WHITE;

    public BubbleDrawable(Context context) {
        maskDrawable = ContextColorCompat.getDrawable(context, BubbleResources.drawable.amu_bubble_mask);
        shadowDrawable = ContextColorCompat.getDrawable(context, BubbleResources.drawable.amu_bubble_shadow);
    }

    /**
     * Only stores the color; nothing is invalidated, so the new color appears on the next draw.
     */
    public void setMaskColor(int color) {
        this.maskColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        maskDrawable.draw(canvas);
        // SRC_IN keeps each pixel's existing alpha and replaces its color, so everything already
        // on the canvas, the mask included, turns maskColor.
        canvas.drawColor(maskColor, PorterDuff.Mode.SRC_IN);
        shadowDrawable.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public void setBounds(int left, int top, int right, int bottom) {
        maskDrawable.setBounds(left, top, right, bottom);
        shadowDrawable.setBounds(left, top, right, bottom);
    }

    public void setBounds(Rect bounds) {
        maskDrawable.setBounds(bounds);
        shadowDrawable.setBounds(bounds);
    }

    @Override
    public boolean getPadding(Rect padding) {
        return maskDrawable.getPadding(padding);
    }
}
