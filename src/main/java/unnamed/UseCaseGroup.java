/*
 * Holds a group of CameraX use cases, camera effects and an optional viewport, assembled with the
 * nested Builder. build requires at least one use case. It also checks that each effect's target
 * bitmask is allowed and that no two effects share a target bit.
 */
package unnamed;


import androidx.camera.core.CameraEffect;
import androidx.camera.core.UseCase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class UseCaseGroup {

    public final ViewPort2 mViewPort;

    public final List<UseCase> mUseCases;

    public final List<CameraEffect> mEffects;

    /**
     * The lists are stored as given, not copied.
     */
    public UseCaseGroup(ViewPort2 viewPort, List<UseCase> useCases, List<CameraEffect> effects) {
        this.mViewPort = viewPort;
        this.mUseCases = useCases;
        this.mEffects = effects;
    }

    public List<CameraEffect> getEffects() {
        return mEffects;
    }

    public List<UseCase> getUseCases() {
        return mUseCases;
    }

    public ViewPort2 getViewPort() {
        return mViewPort;
    }

    public static final class Builder {
        public ViewPort2 mViewPort;
        public final List<UseCase> mUseCases;
        public final List<CameraEffect> mEffects;
        /** Target bitmasks an effect is allowed to declare. */
        public static final List<Integer> ALLOWED_TARGETS = Arrays.asList(1, 2, 4, 3, 7);

        /** Creates a new [Builder] instance. */
        public Builder() {
            mUseCases = new ArrayList<>();
            mEffects = new ArrayList<>();
        }

        /** Add a [UseCase] to the [UseCaseGroup]. */
        public Builder addUseCase(UseCase useCase) {
            mUseCases.add(useCase);
            return this;
        }

        /** Sets the [ViewPort]. */
        public Builder setViewPort(ViewPort2 viewPort) {
            mViewPort = viewPort;
            return this;
        }

        /** Add a [CameraEffect] to the [UseCaseGroup]. */
        public Builder addEffect(CameraEffect effect) {
            mEffects.add(effect);
            return this;
        }

        /**
         * Builds a [UseCaseGroup].
         *
         * @return the built [UseCaseGroup].
         */
        public UseCaseGroup build() {
            Checks2.checkArgument(!mUseCases.isEmpty(), "UseCase must not be empty.");
            checkEffectTargets();
            // The group receives the builder's own lists, so anything added to the builder
            // afterwards also appears in the group; the viewport stays null if it was never set.
            return new UseCaseGroup(mViewPort, mUseCases, mEffects);
        }

        public final void checkEffectTargets() {
            int allTargets = 0;
            for (CameraEffect effect : mEffects) {
                int targets = effect.getTargets();
                // Each effect's bitmask must be one of ALLOWED_TARGETS.
                EffectTargets.checkAllowed(ALLOWED_TARGETS, targets);
                // Example: an effect targeting 1 followed by one targeting 3 overlap in bit 1, so
                // the failure names 1 and checking stops at that first overlap.
                if ((allTargets & targets) > 0) {
                    Preconditions7.fail(String.format(Locale.US,
                            "More than one effects has targets %s.",
                            EffectTargets.describe(allTargets & targets)));
                    break;
                }
                allTargets |= targets;
            }
        }
    }

}
