/*
 * Builds fade animators for views that appear or disappear in a transition. createFadeAnimator
 * runs a ValueAnimator from 0 to 1 and, on each frame, passes startAlpha, endAlpha, the start and
 * end bounds and the current fraction to TransitionMath.lerp, then sets the result as the view's
 * alpha. When the animation ends, it sets a fixed final alpha. The alpha field is used as the end
 * bound when appearing and as the start bound when disappearing.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class FadeAnimationHelper implements VisibilityAnimatorFactory {

    public static final float DEFAULT_ALPHA = 0.35f;

    /**
     * Defaults to 0.35 and can be changed through setAlpha, which should be called before onAppear
     * or onDisappear creates an animator.
     */
    public float alpha = DEFAULT_ALPHA;

    public static android.animation.Animator createFadeAnimator(
            View view,
            final float startAlpha,
            final float endAlpha,
            @FloatRange(from = 0.0F, to = 1.0F) final float start,
            @FloatRange(from = 0.0F, to = 1.0F) final float end,
            final float finalAlpha
    ) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator update) {
                float ratio = (Float)update.getAnimatedValue();
                view.setAlpha(TransitionMath.lerp(startAlpha, endAlpha, start, end, ratio));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // onAnimationEnd also runs after a cancel, so the view is left at finalAlpha
                // either way.
                view.setAlpha(finalAlpha);
            }
        });
        return animator;
    }


    public FadeAnimationHelper() {
    }

    @Override
    @Nullable2
    public Animator onAppear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        // A view at alpha 0 is given a target of 1 so the appear animation doesn't fade to
        // invisible. Alpha 0 gives 1, while alpha 0.8 keeps 0.8.
        float finalAlpha = view.getAlpha() == 0.0F ? 1.0F : view.getAlpha();
        return createFadeAnimator(view, 0.0F, finalAlpha, 0.0F, this.alpha, finalAlpha);
    }

    @Override
    @Nullable2
    public Animator onDisappear(@NonNull ViewGroup sceneRoot, @NonNull View view) {
        float finalAlpha = view.getAlpha() == 0.0F ? 1.0F : view.getAlpha();
        // The view fades from its current alpha down to 0 but ends by setting finalAlpha back on
        // it.
        return createFadeAnimator(view, finalAlpha, 0.0F, this.alpha, 1.0F, finalAlpha);
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(@FloatRange(from = 0.0,to = 1.0) float alpha) {
        this.alpha = alpha;
    }
}
