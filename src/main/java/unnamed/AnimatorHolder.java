/*
 * Keeps at most one Animator and cancels the previous one before replacing it.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorHolder {

    @Nullable2
    public Animator animator;

    public void setAnimator(Animator animator) {
        cancelAnimator();
        this.animator = animator;
    }

    public void cancelAnimator() {
        if(animator != null) {
            animator.cancel();
        }
    }

    public void clearAnimator() {
        // Drops the reference without cancelling the animator.
        animator = null;
    }
}
