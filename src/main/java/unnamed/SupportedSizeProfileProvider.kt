/*
 * Keeps a delegate's encoder profiles only when their first video profile size is in
 * supportedSizes, and caches each answer per quality. Unsupported profiles for qualities 0 and 1
 * fall back to another quality; for any other quality they become null.
 */
package unnamed

import android.util.Size

class SupportedSizeProfileProvider(
    private val delegate: ProfileProvider,
    private val supportedSizes: List<Size>
) : ProfileProvider {
    private val cache: MutableMap<Int, EncoderProfileSet?> = mutableMapOf()

    override fun hasProfiles(quality: Int): Boolean = getProfiles(quality) != null

    override fun getProfiles(quality: Int): EncoderProfileSet? {
        if (!delegate.hasProfiles(quality)) return null

        // The cache is consulted only after the delegate confirms the quality, and a cached null
        // is returned as null.
        if (cache.containsKey(quality)) {
            return cache[quality]
        }

        var profiles = delegate.getProfiles(quality)
        if (profiles != null && !isSupported(profiles)) {
            // fall back to the first supported quality; 0 walks the order reversed
            profiles = when (quality) {
                0 -> findFirstSupported(ProfileProvider.QUALITY_ORDER.reversed())
                1 -> findFirstSupported(ProfileProvider.QUALITY_ORDER)
                else -> null
            }
        }

        // Stored after any fallback search, which calls getProfiles for each quality in order; for
        // example, for quality 1 the first non-null result in QUALITY_ORDER is cached.
        cache[quality] = profiles

        return profiles
    }

    private fun findFirstSupported(qualityOrder: List<Int>): EncoderProfileSet? =
        qualityOrder.firstNotNullOfOrNull { tryQuality ->
            getProfiles(tryQuality)
        }

    private fun isSupported(encoderProfiles: EncoderProfileSet): Boolean {
        // An empty size list or an empty video profile list counts as unsupported.
        if (supportedSizes.isEmpty() || encoderProfiles.videoProfiles.isEmpty()) return false
        val videoProfile = encoderProfiles.videoProfiles[0] as EncoderProfileSet.ProfileEntry
        return supportedSizes.contains(videoProfile.size)
    }
}
