/*
 * Point with a stroke width; isNear and midpoint take y before x, unlike the constructor.
 */
package unnamed;

public final class StrokePoint extends ItemHandler {
    public final float width;

    public StrokePoint(float x, float y, float width) {
        super(x, y);
        this.width = width;
    }

    public boolean isNear(float threshold, float y, float x) {
        // The width check passes when the width is within 1 of the threshold or within the width
        // itself: width 3, threshold 5 passes, while width 0.5, threshold 5 fails.
        return Math.abs(y - getY()) <= threshold &&
                Math.abs(x - getX()) <= threshold &&
                (Math.abs(threshold - this.width) <= 1 || Math.abs(threshold - this.width) <= this.width);
    }

    public StrokePoint midpoint(float y2, float x2, float width2){
        float midX = (getX() + x2)/2;
        float midY = (getY() + y2)/2;
        float midW = (this.width + width2)/2;
        // Averages position and width with the given values.
        return new StrokePoint(midX, midY, midW);
    }
}
