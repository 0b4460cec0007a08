/*
 * Maps an input clamped to [0, 1] to an output by interpolating linearly between evenly spaced
 * samples in a table that a subclass supplies.
 */
package unnamed;

import android.view.animation.Interpolator;

public abstract class LookupInterpolator implements Interpolator
{
    public final float values[];
    public final float stepSize;

    public LookupInterpolator(float[] createLookupTable)
    {
        this.values = createLookupTable;
        // The table needs at least two entries for stepSize to be finite. A table of 5 gives 0.25.
        this.stepSize = 1.0f / (createLookupTable.length - 1);
    }

    @Override
    public float getInterpolation(float input)
    {
        if (input >= 1.0f)
        {
            return 1.0f;
        }
        if (input <= 0.0f)
        {
            return 0.0f;
        }
        // Capping at length - 2 keeps position + 1 inside the table. Example: 5 entries and input
        // 0.6 give position 2, quantized 0.5 and weight 0.4.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantized = position * stepSize;
        float diff = input - quantized;
        float weight = diff / stepSize;
        return values[position] + weight * (values[position + 1] - values[position]);
    }
}
