/*
 * Holds an immutable frequency cap made of a counter key, a maximum count and a time interval. It
 * compares, hashes and prints by those three values. On devices with the required ad services
 * extension, it converts to the platform KeyedFrequencyCap.
 */
package unnamed

import android.adservices.common.KeyedFrequencyCap
import android.os.Build
import android.os.ext.SdkExtensions
import androidx.annotation.RequiresExtension
import androidx.annotation.RestrictTo
import java.time.Duration

@ExperimentalApis.Ext8Api
class FrequencyCapConfig(
    /**
     * Unique identifier
     */
    val adCounterKey: Int,
    /**
     * Maximum interactions for the [adCounterKey]
     */
    val maxCount: Int,
    /**
     * Time window in which max number of interactions can be registered
     */
    val interval: Duration
) {

    /**
     * Builds [KeyedFrequencyCap] with the same [adCounterKey], [maxCount], and [interval]
     */
    @RequiresExtension(extension = SdkExtensions.AD_SERVICES, version = 8)
    @RequiresExtension(extension = Build.VERSION_CODES.S, version = 9)
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public fun toKeyedFrequencyCap(): KeyedFrequencyCap {
        // The builder receives the same three values unchanged.
        return KeyedFrequencyCap.Builder(adCounterKey, maxCount, interval).build()
    }

    /**
     * Two configs are equal exactly when all three fields match; hashCode uses the same fields,
     * keeping the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FrequencyCapConfig) return false
        return (adCounterKey == other.adCounterKey &&
                maxCount == other.maxCount &&
                interval == other.interval)
    }

    override fun hashCode(): Int {
        // For example, key 1 and maxCount 2 give (1*31+2)*31 = 1023, plus interval.hashCode(); Int
        // arithmetic wraps on overflow.
        return (adCounterKey.hashCode() * 31 + maxCount.hashCode()) * 31 + interval.hashCode()
    }

    override fun toString(): String {
        return "KeyedFrequencyCap: adCounterKey=$adCounterKey, maxCount=$maxCount, " +
                "interval=$interval"
    }
}
