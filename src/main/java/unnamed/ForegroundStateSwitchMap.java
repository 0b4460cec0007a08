/*
 * At class load, builds an array indexed by ForegroundState ordinal: ON_FOREGROUND maps to 1,
 * ON_BACKGROUND maps to 2, and any other ordinal stays 0.
 */
package unnamed;

import com.aldabex.mobile.common.ForegroundState;

/**
 * ForegroundState 序号到 switch 分支的映射
 */
public abstract class ForegroundStateSwitchMap {

    public static final int[] $SwitchMap$com$aldabex$mobile$common$ForegroundState;

    static {
        int[] branches = new int[ForegroundState.values().length];
        try {
            // Catching NoSuchFieldError leaves the slot at 0 when this constant is absent at
            // runtime.
            branches[ForegroundState.ON_FOREGROUND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            branches[ForegroundState.ON_BACKGROUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$aldabex$mobile$common$ForegroundState = branches;
    }
}
