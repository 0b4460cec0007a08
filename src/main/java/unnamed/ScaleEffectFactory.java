/*
 * Effect provider built from a minimum and a maximum float. createEffect picks one of two media3
 * effect classes, depending on whether a minimum was supplied. fromMax stores -Float.MAX_VALUE as
 * the minimum to mean that none was given.
 */
package unnamed;

import android.content.Context;

import androidx.media3.common.VideoFrameProcessingException;

@Immutable3
public final class ScaleEffectFactory implements EffectProvider {
    public final float minValue;
    public final float maxValue;

    public ScaleEffectFactory(float minValue, float maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public static ScaleEffectFactory fromMax(float maxValue) {
        // -3.4028235E38F equals -Float.MAX_VALUE, the value createEffect tests for.
        return new ScaleEffectFactory(-3.4028235E38F, maxValue);
    }

    public static ScaleEffectFactory of(float minValue, float maxValue) {
        return new ScaleEffectFactory(minValue, maxValue);
    }

    @Override
    public androidx.media3.effect.q createEffect(Context context, boolean useHdr)
            throws VideoFrameProcessingException {
        float minValue = this.minValue;
        float maxValue = this.maxValue;
        // -Float.MAX_VALUE marks that no minimum was given.
        if (minValue == -3.4028235E38F) {
            // Only maxValue is passed on here. As a result, of(-Float.MAX_VALUE, m) builds the
            // same effect as fromMax(m).
            return new androidx.media3.effect.j(context, useHdr, maxValue);
        } else {
            return new androidx.media3.effect.d0(minValue, maxValue);
        }
    }
}
