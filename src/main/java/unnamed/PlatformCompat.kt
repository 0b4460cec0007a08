/*
 * Chooses the clock, random source, regex named-group lookup and map helpers by Android SDK level.
 * Off Android, where no level is found, every version check passes and the newest path is used.
 */
package unnamed

import java.util.concurrent.ConcurrentMap
import java.util.regex.MatchResult
import java.util.regex.Matcher
import kotlin.random.Random
import kotlin.text.MatchGroup

open class PlatformCompat : PlatformCompatBase() {
    /**
     * java.time is available from API 26; older devices get the millisecond clock.
     */
    override fun instantClock(): ClockProvider =
        if (isAtLeastSdk(26)) InstantClock() else LegacyInstantClock()

    override fun defaultRandom(): Random {
        return if (isAtLeastSdk(34)) PlatformRandom() else super.defaultRandom()
    }

    override fun namedGroup(matchResult: MatchResult, name: String): MatchGroup? =
        when (matchResult) {
            is Matcher -> {
                // Matcher.start returns -1 for a group that took no part in the match, which gives
                // null; a match of "ab" at index 3 gives range 3..4, since end is exclusive.
                val range = matchResult.start(name)..matchResult.end(name) - 1
                if (range.start >= 0) MatchGroup(matchResult.group(name)!!, range) else null
            }
            else -> {
                system.reportError("Retrieving groups by name is not supported on this platform.")
                null
            }
        }

    override fun <K, V : Any, NewV : V> putIfAbsentOrGet(concurrentMap: ConcurrentMap<K, V>, key: K, newValue: NewV): V {
        if (isAtLeastSdk(24))
            // Both paths return the value already stored, or newValue when the key was absent.
            return concurrentMap.computeIfAbsent(key) { newValue }

        val prevValue = concurrentMap.putIfAbsent(key, newValue)
        return prevValue ?: newValue
    }

    /**
     * The fallback keeps getOrDefault's meaning: a key present with a null value yields null, and
     * only an absent key yields default.
     */
    override fun <K, V> getOrDefaultCompat(map: Map<K, V>, key: K, default: V): V? =
        if (isAtLeastSdk(24)) map.getOrDefault(key, default)
        else map[key] ?: if (map.containsKey(key)) null else default

    // SDK level read once by reflection; null when not running on Android
    private object SdkVersion {
        @JvmField
        val sdkInt: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull().takeIf { it != null && it > 0 }
    }

    fun isAtLeastSdk(version: Int): Boolean = SdkVersion.sdkInt == null || SdkVersion.sdkInt >= version
}
