/*
 * Supplies enter and exit animators for a content view inside its container; both methods take
 * non-null arguments and may return null instead of an animator.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;

@ApiLevel(21)
public interface TransitionAnimatorFactory {

    @Nullable2
    Animator createEnterAnimator(@androidx.annotation.NonNull ViewGroup container,
                                 @androidx.annotation.NonNull View contentView);

    @Nullable2
    Animator createExitAnimator(@androidx.annotation.NonNull ViewGroup container,
                                @androidx.annotation.NonNull View contentView);
}
