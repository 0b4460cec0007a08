/*
 * Keyframe animation of float values. The current keyframe and its progress map to a value: a
 * non-null result from the value callback wins, and otherwise MathUtils3.lerp is applied between
 * the keyframe's start and end values.
 */
package unnamed;

import java.util.List;

public class FloatKeyframeAnimation extends MultiKeyframeAnimation<Float> {

    public FloatKeyframeAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public float getValue() {
        return getFloatValue(getCurrentKeyframe(), getKeyframeProgress());
    }

    public float getFloatValue(Keyframe<Float> keyframe, float keyframeProgress) {
        // Both end values are required. Without them the failure helper is called, and 0 is
        // returned if it does not throw.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            Preconditions4.failIllegalState("Missing values for keyframe.");
            return 0.0F;
        }
        if (this.valueCallback != null) {
            Float value = this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, getLinearKeyframeProgress(), getOverallProgress());
            if (value != null) {
                return value;
            }
        }
        return MathUtils3.lerp(keyframe.getStartValueFloat(), keyframe.getEndValueFloat(), keyframeProgress);
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return getFloatValue(keyframe, keyframeProgress);
    }
}
