/*
 * Keyframe animation base in which the keyframe type and the output value type are the same type
 * T.
 */
package unnamed;

import java.util.List;

public abstract class MultiKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

    public MultiKeyframeAnimation(List<? extends Keyframe<T>> keyframes) {
        super(keyframes);
    }
}
