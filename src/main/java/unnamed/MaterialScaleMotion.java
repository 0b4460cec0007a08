/*
 * Transition provider that pairs a new fw6 with a qig configured with false and the 0.92 factor.
 * It returns the same duration and easing resource ids for entering and exiting.
 */
package unnamed;

@m0g(21)
public final class MaterialScaleMotion extends AnimationProvider<fw6> {

    @ut0
    public static final int ENTER_DURATION_RES = zdf.c.motionDurationLong1;
    @ut0
    public static final int ENTER_EASING_RES = zdf.c.motionEasingEmphasizedInterpolator;
    public static final float SCALE_DOWN_FACTOR = 0.92F;

    public MaterialScaleMotion() {
        super(createFadeThroughProvider(), createScaleProvider());
    }

    private static TransitionAnimatorFactory createScaleProvider() {
        qig provider = new qig();
        provider.o(false);
        provider.l(SCALE_DOWN_FACTOR);
        return provider;
    }

    public static fw6 createFadeThroughProvider() {
        return new fw6();
    }

    @ut0
    @Override
    public int getEnterDuration(boolean entering) {
        // The entering flag is ignored, so both directions get the same id.
        return ENTER_DURATION_RES;
    }

    @ut0
    @Override
    public int getEnterEasing(boolean entering) {
        return ENTER_EASING_RES;
    }

}
