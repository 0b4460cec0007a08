package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.util.StateSet;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import java.util.ArrayList;

/**
 * Internal implementation for running ValueAnimators by drawable state.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class StateListAnimator {

    public final ArrayList<StateEntry> stateEntries = new ArrayList<>();
    @Nullable2
    public StateEntry activeEntry = null;
    @Nullable2
    public ValueAnimator runningAnimator = null;
    /**
     * Only clears runningAnimator when the ending animator is still the current one, so a late end
     * from an older animator does not drop a newer one.
     */
    public final Animator.AnimatorListener animatorListener =
            new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (runningAnimator == animator) {
                        runningAnimator = null;
                    }
                }
            };

    /**
     * Associates the given animation with the provided drawable state specs so that when the
     * View's drawable state matches the specs, the given animation will run.
     *
     * <p>Note that the order of addition is important. The first added animation that matches the
     * current drawable state will be run. For this reason, it usually makes sense to add more
     * specific State specs earlier.
     *
     * @param specs     The drawable state specs to match against
     * @param animator The animator to run when the specs match.
     */
    public void addState(int[] specs, ValueAnimator animator) {
        StateEntry entry = new StateEntry(specs, animator);
        // The shared listener is what resets runningAnimator when an animation finishes by itself.
        animator.addListener(animatorListener);
        stateEntries.add(entry);
    }

    /**
     * Sets the new set of View states.
     *
     * @param drawableState New state set to match against added animations
     */
    public void setState(int[] drawableState) {
        StateEntry matchedEntry = null;
        int count = stateEntries.size();
        // The first matching entry wins, so entries added earlier take precedence over later ones.
        for (int i = 0; i < count; i++) {
            StateEntry entry = stateEntries.get(i);
            if (StateSet.stateSetMatches(entry.stateSpec, drawableState)) {
                matchedEntry = entry;
                break;
            }
        }
        // An unchanged match, including no match at all twice, leaves any running animation alone
        // instead of restarting it.
        if (matchedEntry == activeEntry) {
            return;
        }
        // Cancel leaves the old animation where it stopped; the new entry's animator starts from
        // its own start.
        if (activeEntry != null) {
            cancelRunningAnimator();
        }
        activeEntry = matchedEntry;
        if (matchedEntry != null) {
            startAnimator(matchedEntry);
        }
    }

    /**
     * entry.animator must be non-null; it becomes the one tracked until it ends or is cancelled.
     */
    public final void startAnimator(@NonNull StateEntry entry) {
        runningAnimator = entry.animator;
        runningAnimator.start();
    }

    public final void cancelRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.cancel();
            runningAnimator = null;
        }
    }

    /**
     * Unlike cancel, end jumps the animation to its final value.
     */
    public void endRunningAnimator() {
        if (runningAnimator != null) {
            runningAnimator.end();
            runningAnimator = null;
        }
    }

    public static class StateEntry {
        public final int[] stateSpec;
        public final ValueAnimator animator;

        public StateEntry(int[] stateSpec, ValueAnimator animator) {
            this.stateSpec = stateSpec;
            this.animator = animator;
        }
    }
}
