/*
 * Pairs a name with an AvailabilityChecker: checkAvailability hands the activity and mask straight
 * to the checker and returns its task unchanged, and getName returns the stored name.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

/**
 * Wrapper on {@link AvailabilityChecker}.
 */
public final class ApiAvailabilityWrapper extends AvailabilityChecks.Provider2 {

  public final String name;

  public final AvailabilityChecker checker;

  public ApiAvailabilityWrapper(String name, AvailabilityChecker checker) {
    this.name = name;
    this.checker = checker;
  }

  @Override
  public final Task<Integer> checkAvailability(Activity skippedActivity, int mask) {
    return this.checker.check(skippedActivity, mask);
  }

  @Override
  public final String getName() {
    return this.name;
  }

}
