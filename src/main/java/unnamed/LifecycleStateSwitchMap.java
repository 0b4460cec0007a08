/*
 * Builds a table from ActivityLifeCycleState ordinal to case number, with ON_RESUMED set to 1,
 * ON_PAUSED to 2 and every other ordinal left 0; a constant that no longer exists is skipped
 * through NoSuchFieldError.
 */
package unnamed;

import com.aldabex.mobile.common.ActivityLifeCycleState;

public abstract class LifecycleStateSwitchMap {
  public static final int[] $SwitchMap$com$aldabex$mobile$common$ActivityLifeCycleState;

  static {
    int[] ordinals = new int[ActivityLifeCycleState.values().length];
    try {
      ordinals[ActivityLifeCycleState.ON_RESUMED.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      ordinals[ActivityLifeCycleState.ON_PAUSED.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$aldabex$mobile$common$ActivityLifeCycleState = ordinals;
  }
}
