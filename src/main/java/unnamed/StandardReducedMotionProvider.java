package unnamed;

import android.content.Context;

import com.airbnb.lottie.configurations.reducemotion.ReducedMotionMode;

/**
 * Returns STANDARD_MOTION for every context, ignoring the argument, so this provider never selects
 * reduced motion.
 */
public class StandardReducedMotionProvider implements ReducedMotionConfig {
    @Override
    public ReducedMotionMode getReducedMotionMode(Context context) {
        return ReducedMotionMode.STANDARD_MOTION;
    }
}
