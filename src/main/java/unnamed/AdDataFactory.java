package unnamed;

import android.adservices.common.AdData;

/**
 * Provides new {@link android.adservices.common.AdData.Builder} instances.
 */
public final class AdDataFactory {

  /**
   * Method to provide new AdData.Builder.
   */
  public static AdData.Builder newBuilder() {
    // Each call returns a new builder, so no builder state is shared between callers.
    return new AdData.Builder();
  }
}
