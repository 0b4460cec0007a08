/*
 * Paints soft shadows for rounded shapes: corners with a radial gradient and straight edges with a
 * linear gradient, each fading through three alphas of one shadow color. setShadowColor derives
 * those colors and also sets solidPaint, which drawCornerWithPoints uses to fill the area inside a
 * corner. The gradient color and stop arrays are static and rewritten on each draw, so all
 * instances share them. cornerPath is reused by both corner methods, and each draw applies the
 * given matrix between save and restore.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class ShadowRenderer {

    /**
     * Alphas on the 0 to 255 scale for the shadow's strong side, middle and fully faded side.
     */
    public static final int SHADOW_START_ALPHA = 68;
    public static final int SHADOW_MID_ALPHA = 20;
    public static final int SHADOW_END_ALPHA = 0;

    public static final float[] edgeStops = {0f, .5f, 1f};

    public static final int[] edgeColors = new int[3];
    public static final int[] cornerColors = new int[4];

    public static final float[] cornerStops = {0f, 0f, .5f, 1f};

    public final Path cornerPath = new Path();
    public final Paint innerPaint = new Paint();

    @NonNull
    public final Paint solidPaint;
    @NonNull
    public final Paint cornerPaint;
    @NonNull
    public final Paint edgePaint;

    public int startColor;
    public int midColor;
    public int endColor;

    public ShadowRenderer() {
        this(Color.BLACK);
    }

    public ShadowRenderer(int shadowColor) {
        solidPaint = new Paint();
        setShadowColor(shadowColor);

        innerPaint.setColor(Color.TRANSPARENT);
        cornerPaint = new Paint(Paint.DITHER_FLAG);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
    }

    public void drawCorner(
            @NonNull Canvas canvas,
            @Nullable2 Matrix transform,
            @NonNull RectF bounds,
            int cornerRadius,
            float startAngle,
            float sweepAngle) {

        // A negative sweep shades the inside of the arc, with the gradient going from transparent
        // at the center to startColor at the rim; a positive sweep shades outward from the arc.
        boolean drawingInsideOfArc = sweepAngle < 0;

        Path arcPath = this.cornerPath;

        final int[] cornerColors;
        final float[] cornerStops = ShadowRenderer.cornerStops;
        if (drawingInsideOfArc) {
            cornerColors = ShadowRenderer.cornerColors;
            cornerColors[0] = 0;
            cornerColors[1] = endColor;
            cornerColors[2] = midColor;
            cornerColors[3] = startColor;
        } else {
            // Draw the filled in arc path we will draw the shadow inside of.
            arcPath.rewind();
            arcPath.moveTo(bounds.centerX(), bounds.centerY());
            arcPath.arcTo(bounds, startAngle, sweepAngle);
            arcPath.close();

            // Growing bounds by cornerRadius on each side makes room for the shadow outside the
            // arc; this changes the caller's RectF.
            bounds.inset(-cornerRadius, -cornerRadius);
            cornerColors = ShadowRenderer.cornerColors;
            cornerColors[0] = 0;
            cornerColors[1] = startColor;
            cornerColors[2] = midColor;
            cornerColors[3] = endColor;
        }

        float radius = bounds.width() / 2f;
        if (radius <= 0) {
            return;
        }

        // Stops are fractions of the radius: with cornerRadius 10 and radius 20, the shadow starts
        // at 0.5 and its middle color sits at 0.75.
        float cornerRatio = 1 - cornerRadius / radius;
        cornerStops[1] = cornerRatio;
        cornerStops[2] = cornerRatio + ((1 - cornerRatio) / 2f);

        RadialGradient gradient =
                new RadialGradient(
                        bounds.centerX(),
                        bounds.centerY(),
                        radius,
                        cornerColors,
                        cornerStops,
                        Shader.TileMode.CLAMP);

        cornerPaint.setShader(gradient);

        canvas.save();
        canvas.concat(transform);
        // Scaling y by height over width stretches the circular gradient into an ellipse that fits
        // non-square bounds.
        canvas.scale(1, bounds.height() / bounds.width());

        if (!drawingInsideOfArc) {
            // Clipping out the filled arc keeps the outward shadow off the shape it surrounds.
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, innerPaint);
        }

        canvas.drawArc(bounds, startAngle, sweepAngle, /* useCenter= */ true, cornerPaint);
        canvas.restore();
    }

    public void drawEdge(
            @NonNull Canvas canvas, @Nullable2 Matrix transform, @NonNull RectF bounds, int cornerRadius) {
        // Net effect: top moves up by cornerRadius and bottom stays, so top 50 and bottom 60 with
        // radius 8 become 42 and 60; the gradient then runs from endColor at the top to startColor
        // at the bottom.
        bounds.bottom += cornerRadius;
        bounds.offset(0, -cornerRadius);

        edgeColors[0] = endColor;
        edgeColors[1] = midColor;
        edgeColors[2] = startColor;
        edgePaint.setShader(
                new LinearGradient(
                        bounds.left,
                        bounds.top,
                        bounds.left,
                        bounds.bottom,
                        edgeColors,
                        edgeStops,
                        Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(transform);
        canvas.drawRect(bounds, edgePaint);
        canvas.restore();
    }

    /**
     * Draws the given corner, then fills the arc path that starts at the given point.
     */
    public void drawCornerWithPoints(
            @NonNull Canvas canvas,
            @Nullable2 Matrix transform,
            @NonNull RectF bounds,
            int cornerRadius,
            float startAngle,
            float sweepAngle,
            @NonNull float[] points) {
        // Normalize to a negative sweep.
        if (sweepAngle > 0) {
            // Example: start 0 and sweep 90 become start 90 and sweep -90, the same arc traced
            // backwards, which sends drawCorner down its inside-of-arc branch.
            startAngle += sweepAngle;
            sweepAngle *= -1;
        }
        drawCorner(canvas, transform, bounds, cornerRadius, startAngle, sweepAngle);

        Path arcPath = cornerPath;
        // Reusing cornerPath.
        arcPath.rewind();
        // points needs at least two values, read as the x and y where the filled path starts.
        arcPath.moveTo(points[0], points[1]);
        arcPath.arcTo(bounds, startAngle, sweepAngle);
        arcPath.close();

        canvas.save();
        canvas.concat(transform);
        canvas.scale(1, bounds.height() / bounds.width());
        canvas.drawPath(arcPath, innerPaint);
        canvas.drawPath(arcPath, solidPaint);
        canvas.restore();
    }

    @NonNull
    public Paint getSolidPaint() {
        return solidPaint;
    }

    public void setShadowColor(int shadowColor) {
        // Each alpha is applied to shadowColor through ColorHelper.setAlpha, and solidPaint takes
        // the color with the start alpha.
        startColor = ColorHelper.setAlpha(shadowColor, SHADOW_START_ALPHA);
        midColor = ColorHelper.setAlpha(shadowColor, SHADOW_MID_ALPHA);
        endColor = ColorHelper.setAlpha(shadowColor, SHADOW_END_ALPHA);
        solidPaint.setColor(startColor);
    }
}
