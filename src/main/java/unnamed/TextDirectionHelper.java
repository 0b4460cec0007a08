/*
 * Decides whether a span of text is right-to-left. Each preset pairs an optional
 * DirectionEstimator with a fallback direction. The estimator scans characters and returns
 * STATE_TRUE (RTL), STATE_FALSE (LTR) or STATE_UNKNOWN. The fallback is used when there is no
 * estimator or the estimator returns STATE_UNKNOWN. isRtl checks the range before delegating; LTR,
 * RTL and LOCALE skip scanning entirely.
 */
package unnamed;

import java.nio.CharBuffer;
import java.util.Locale;

public final class TextDirectionHelper {

    public static final int STATE_TRUE = 0;

    public static final int STATE_FALSE = 1;

    public static final int STATE_UNKNOWN = 2;

    /**
     * With no estimator, LTR and RTL answer purely from their fixed flag.
     */
    public static final TextDirectionality LTR = new FixedDirectionality(null, false);

    public static final TextDirectionality RTL = new FixedDirectionality(null, true);

    public static final TextDirectionality FIRST_STRONG_LTR = new FixedDirectionality(
        FirstStrongEstimator.INSTANCE, false);

    public static final TextDirectionality FIRST_STRONG_RTL = new FixedDirectionality(
        FirstStrongEstimator.INSTANCE, true);

    /**
     * Looks for any RTL character, and falls back to LTR when no strong character is found at all.
     */
    public static final TextDirectionality ANY_STRONG_LTR = new FixedDirectionality(
        AnyStrongEstimator.RTL_INSTANCE, false);

    public static final TextDirectionality LOCALE = LocaleDirectionality.INSTANCE;

    public static class FixedDirectionality extends DirectionalityBase {
        public final boolean rtl;

        public FixedDirectionality(DirectionEstimator estimator, boolean rtl) {
            super(estimator);
            this.rtl = rtl;
        }

        @Override
        public boolean isDefaultRtl() {
            return rtl;
        }
    }

    public abstract static class DirectionalityBase implements TextDirectionality {

        public final DirectionEstimator estimator;

        public DirectionalityBase(DirectionEstimator estimator) {
            this.estimator = estimator;
        }

        public abstract boolean isDefaultRtl();

        public final boolean resolveRtl(CharSequence csq, int start, int count) {
            final int result = estimator.estimate(csq, start, count);
            switch (result) {
                case STATE_TRUE:
                    return true;
                case STATE_FALSE:
                    return false;
                default:
                    return isDefaultRtl();
            }
        }

        @Override
        public boolean isRtl(CharSequence csq, int start, int count) {
            // Checks start + count <= length in the form length - count < start, which cannot
            // overflow as the sum could. For example, length 10, start 8, count 3 gives 7 < 8, so
            // the range is rejected through IllegalArgs.throwIllegal.
            if (csq == null || start < 0 || count < 0
                || csq.length() - count < start) {
                IllegalArgs.throwIllegal();
                return false;
            }
            if (estimator == null) {
                return isDefaultRtl();
            }
            return resolveRtl(csq, start, count);
        }

        @Override
        public boolean isRtl(char[] chars, int start, int count) {
            // CharBuffer.wrap shares the array without copying, so the same range checks run
            // against the array length.
            return isRtl(CharBuffer.wrap(chars), start, count);
        }

    }

    public interface DirectionEstimator {
        int estimate(CharSequence csq, int start, int count);
    }

    public static class LocaleDirectionality extends DirectionalityBase {

        public static final LocaleDirectionality INSTANCE = new LocaleDirectionality();

        public LocaleDirectionality() {
            super(null);
        }

        @Override
        public boolean isDefaultRtl() {
            // Read on every call, so a change of default Locale affects the next result.
            return LayoutDirectionUtils.getLayoutDirection(Locale.getDefault()) == 1;
        }
    }

    public static class FirstStrongEstimator implements DirectionEstimator {
        public static final FirstStrongEstimator INSTANCE = new FirstStrongEstimator();

        @Override
        public int estimate(final CharSequence csq, final int start, final int count) {
            // Stops at the first strong character. For "12 abc", the digits and the space are
            // unknown and 'a' is LTR, so the result is STATE_FALSE. An empty range, or one with no
            // strong character, stays STATE_UNKNOWN.
            final int end = start + count;
            int result = STATE_UNKNOWN;
            for (int i = start; i < end && result == STATE_UNKNOWN; i++) {
                result = directionalityToTriState(Character.getDirectionality(csq.charAt(i)));
            }
            return result;
        }
    }

    public static class AnyStrongEstimator implements DirectionEstimator {
        public static final AnyStrongEstimator RTL_INSTANCE = new AnyStrongEstimator(true);

        public final boolean preferRtl;

        public AnyStrongEstimator(boolean preferRtl) {
            this.preferRtl = preferRtl;
        }

        @Override
        public int estimate(final CharSequence csq, final int start, final int count) {
            final int end = start + count;
            boolean haveUnlookedFor = false;
            // Returns at once on a character of the preferred direction, while one of the opposite
            // direction only sets haveUnlookedFor. With preferRtl, "abc" followed by a Hebrew
            // letter returns STATE_TRUE at that letter, while "abc" alone ends as STATE_FALSE.
            for (int i = start; i < end; ++i) {
                switch (toTriState(Character.getDirectionality(csq.charAt(i)))) {
                    case STATE_TRUE:
                        if (preferRtl) {
                            return STATE_TRUE;
                        }
                        haveUnlookedFor = true;
                        break;
                    case STATE_FALSE:
                        if (!preferRtl) {
                            return STATE_FALSE;
                        }
                        haveUnlookedFor = true;
                        break;
                    default:
                        break;
                }
            }
            if (haveUnlookedFor) {
                return preferRtl ? STATE_FALSE : STATE_TRUE;
            }
            return STATE_UNKNOWN;
        }
    }

    /**
     * Works on the raw Character codes: 0 (LEFT_TO_RIGHT) maps to STATE_FALSE, and 1
     * (RIGHT_TO_LEFT) and 2 (RIGHT_TO_LEFT_ARABIC) map to STATE_TRUE. Every other code, embeddings
     * and overrides included, gives STATE_UNKNOWN.
     */
    public static int toTriState(int dir) {
        if (dir != 0) {
            if (dir != 1 && dir != 2) {
                return STATE_UNKNOWN;
            }
            return STATE_TRUE;
        }
        return STATE_FALSE;
    }

    /**
     * Unlike toTriState, this also counts the embedding and override codes as strong.
     */
    public static int directionalityToTriState(int dir) {
        switch (dir) {
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
            case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                return STATE_FALSE;
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
            case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                return STATE_TRUE;
            default:
                return STATE_UNKNOWN;
        }
    }
}
