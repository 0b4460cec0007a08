/*
 * Immutable holder that pairs a BitMatrix with an array of ItemHandler points. The getters return
 * the stored references without copying, so callers share the same array.
 */
package unnamed;

import com.google.zxing.common.BitMatrix;

public class DetectorResult
{
    public final BitMatrix bits;
    public final ItemHandler[] points;
    
    public DetectorResult(final BitMatrix bits, final ItemHandler[] points) {
        this.bits = bits;
        this.points = points;
    }
    
    public final BitMatrix getBits() {
        return this.bits;
    }
    
    public final ItemHandler[] getPoints() {
        return this.points;
    }
}
