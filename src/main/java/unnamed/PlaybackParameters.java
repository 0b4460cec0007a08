/*
 * Immutable pair of playback speed and pitch, both checked to be positive through
 * Assertions.checkArgument, with DEFAULT at 1 and 1. The speed is also stored as an integer
 * per-mille factor that scaleUs uses to convert durations. Instances round-trip through a Bundle
 * under two short keys, and withSpeed and withPitch build copies with one value changed.
 */
package unnamed;

import android.os.Bundle;

public final class PlaybackParameters{

    
    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1f);

    /**
     * toBundle and fromBundle must use this same pair of keys for a Bundle to round-trip.
     */
    public static final String FIELD_SPEED = Assertions2.intToString(0);
    public static final String FIELD_PITCH = Assertions2.intToString(1);

    
    public final float speed;

    
    public final float pitch;

    
    /**
     * Speed times 1000, rounded to the nearest int; for example, 0.75 gives 750 and 0.0004 gives
     * 0.
     */
    public final int scaledUsPerMs;

    
    public PlaybackParameters(@ValueRange(from = 0, fromInclusive = false) float speed) {
        this(speed, 1f);
    }

    
    public PlaybackParameters(@ValueRange(from = 0, fromInclusive = false) float speed,
                              @ValueRange(from = 0, fromInclusive = false) float pitch) {
        Assertions.checkArgument(speed > 0);
        Assertions.checkArgument(pitch > 0);
        this.speed = speed;
        this.pitch = pitch;
        scaledUsPerMs = Math.round(speed * 1000f);
    }

    
    /**
     * Multiplying before dividing keeps sub-millisecond parts; the division truncates toward zero,
     * so speed 1.5 and timeUs 1 give 1, and the product overflows long once timeUs exceeds
     * Long.MAX_VALUE / scaledUsPerMs.
     */
    @Immutable3
    public long scaleUs(long timeUs) {
        // For example, speed 1.5 and timeUs 2000 give 3000.
        return timeUs * scaledUsPerMs / 1000;
    }

    
    @Suggest
    public PlaybackParameters withSpeed(@ValueRange(from = 0, fromInclusive = false) float speed) {
        return new PlaybackParameters(speed, pitch);
    }

    
    @Suggest
    @Immutable3
    public PlaybackParameters withPitch(@ValueRange(from = 0, fromInclusive = false) float pitch) {
        return new PlaybackParameters(speed, pitch);
    }

    
    @Override
    public boolean equals(@Nullable2 Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        PlaybackParameters that = (PlaybackParameters) other;
        // Exact float equality, so 1.0f and 1.0000001f count as different parameters.
        return speed == that.speed && pitch == that.pitch;
    }

    
    @Override
    public int hashCode() {
        int result = 17;
        // Raw bits give a hash consistent with == for positive, non-NaN floats.
        result = 31 * result + Float.floatToRawIntBits(speed);
        result = 31 * result + Float.floatToRawIntBits(pitch);
        return result;
    }

    
    @Override
    public String toString() {
        return Assertions2.format("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
    }

    
    @Immutable3
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putFloat(FIELD_SPEED, speed);
        bundle.putFloat(FIELD_PITCH, pitch);
        return bundle;
    }

    
    @Immutable3
    public static PlaybackParameters fromBundle(Bundle bundle) {
        // Missing keys fall back to 1, so an empty Bundle yields the same values as DEFAULT.
        float speed = bundle.getFloat(FIELD_SPEED, /* defaultValue= */ 1f);
        float pitch = bundle.getFloat(FIELD_PITCH, /* defaultValue= */ 1f);
        return new PlaybackParameters(speed, pitch);
    }
}
