/*
 * Holds an optional frequency-cap configuration and turns it into the platform AdFilters object.
 * Equality, hashing and the string form all rest on that one field, so two configs with equal
 * caps, or with both caps null, compare equal.
 */
package unnamed

import android.adservices.common.AdFilters
import android.os.Build
import androidx.annotation.RestrictTo

/**
 * Configures ad filtering features such as frequency cap.
 */
@ExperimentalApis.Ext8Api
class AdFiltersConfig(
  val frequencyCapFilters: FrequencyCapConfig?
) {
  /** @suppress */
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  @RequiresExtension.SdkExtensions(
    RequiresExtension(extension = 1_000_000, version = 8),
    RequiresExtension(extension = Build.VERSION_CODES.S, version = 9))
  fun toAdFilters(): AdFilters {
    // A null frequencyCapFilters is passed to the builder as null rather than skipping the setter.
    return AdFiltersBuilders.createBuilder()
      .setFrequencyCapFilters(frequencyCapFilters?.toFrequencyCapFilters())
      .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AdFiltersConfig) return false

    return frequencyCapFilters == other.frequencyCapFilters
  }

  override fun hashCode(): Int {
    // A null field hashes to 0 through Kotlin's nullable hashCode, in line with equals treating
    // two nulls as equal.
    return frequencyCapFilters.hashCode()
  }

  override fun toString(): String {
    return "AdFilters: frequencyCapFilters=$frequencyCapFilters"
  }
}
