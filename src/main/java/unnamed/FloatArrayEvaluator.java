/*
 * Animator evaluator that interpolates two float arrays element by element.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]>
{
    public float[] mArray;
    
    public FloatArrayEvaluator(final float[] mArray) {
        this.mArray = mArray;
    }
    
    @Override
    public float[] evaluate(final float fraction, final float[] startValue, final float[] endValue) {
        // When mArray was supplied, every call overwrites and returns that same array; otherwise
        // each call allocates a new array sized to startValue.
        float[] mArray;
        if ((mArray = this.mArray) == null) {
            mArray = new float[startValue.length];
        }
        // The loop runs over mArray's length, so startValue and endValue need at least that many
        // entries. Example: fraction 0.25 between 0 and 8 gives 2.
        for (int i = 0; i < mArray.length; ++i) {
            mArray[i] = startValue[i] + fraction * (endValue[i] - startValue[i]);
        }
        return mArray;
    }
}
