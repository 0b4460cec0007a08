package unnamed;

import androidx.annotation.NonNull;

/**
 * Adds the static value to the value interpolated between the start and end of a frame.
 */
public class ycb extends jdb<Float> {

    public ycb() {
        super();
    }

    public ycb(@NonNull Float staticValue) {
        super(staticValue);
    }

    /**
     * Returns c when it is set. Otherwise it reports through rx1.a and returns null, and the
     * addition in a then throws a NullPointerException while unboxing.
     */
    public Float e(lcb<Float> keyframeInfo) {
        if (c != null) return (Float) c;
        rx1.a(
                "You must provide a static value in the constructor , call setValue, or override getValue.");
        return null;
    }

    @Override
    public Float a(lcb<Float> keyframeInfo) {
        return u9c.k(keyframeInfo.g(), keyframeInfo.b(), keyframeInfo.c())
                + e(keyframeInfo);
    }
}
