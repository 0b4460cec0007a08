// A small replacement for BubbleLayout (com.daasuu.bl, no registry serves it): a speech-bubble frame.
package com.daasuu.bl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout drawn as a rounded bubble with an arrow at its bottom centre, under its children. */
public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float arrowSize;
    private final float radius;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Arrow size, corner radius and colour are fixed here and the layout attributes are never
        // read, unlike the library, where XML attributes set them.
        float density = getResources().getDisplayMetrics().density;
        arrowSize = 8 * density;
        radius = 8 * density;
        paint.setColor(Color.parseColor("#CC000000"));
        setWillNotDraw(false);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + (int) arrowSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - arrowSize;
        path.reset();
        path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        path.moveTo(w / 2 - arrowSize, h);
        path.lineTo(w / 2, h + arrowSize);
        path.lineTo(w / 2 + arrowSize, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
