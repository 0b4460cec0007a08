/*
 * Wraps a delegate ProfileProvider and, for video profile ids tied to one of the configured
 * qualities, extends the delegate's EncoderProfiles with entries built for configured sizes and
 * dynamic ranges that the delegate's profile does not cover. Both getProfile and hasProfile go
 * through resolveProfile, which memoizes each id's result in profilesByFormat. On a miss it finds
 * the QualityInfo via findQualityInfo and checks isFullySupported. When a range is uncovered,
 * createProfileForSizes asks the per-range caches from getEncoderProfilesFor for a profile at each
 * size, filters the entries by codec capabilities from sizeCatalog, and mergeProfiles appends the
 * surviving entries.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public class CameraProfileProvider implements ProfileProvider {

    public final ProfileProvider delegate;
    public final Set<VideoQuality2> profiles;
    public final Set<DynamicRange> dynamicRanges;
    public final Set<Size> sizes;
    public final VideoCapabilities.Factory sizeCatalog;

    /**
     * Memo of resolved profiles keyed by video profile id; null results are stored too, and
     * containsKey is checked rather than get, so a stored null is returned without redoing the
     * work.
     */
    public final Map<Integer, EncoderProfiles> profilesByFormat = new HashMap<>();

    /**
     * One EncoderProfilesCache per dynamic range, created lazily by getEncoderProfilesFor and
     * reused across sizes and ids.
     */
    public final Map<DynamicRange, EncoderProfilesCache> dynamicRangeCache = new HashMap<>();


    public CameraProfileProvider(ProfileProvider delegate,
                                 Collection<VideoQuality2> profiles,
                                 Collection<DynamicRange> dynamicRanges,
                                 Collection<Size> sizes,
                                 VideoCapabilities.Factory sizeCatalog) {
        // Only logs; ranges that are not fully specified are still kept in the set.
        warnIfNotFullySpecified(dynamicRanges);

        this.delegate = delegate;
        // The collections are copied into HashSets, so duplicates collapse and later lookups use
        // contains.
        this.profiles = new HashSet<>(profiles);
        this.dynamicRanges = new HashSet<>(dynamicRanges);
        this.sizes = new HashSet<>(sizes);
        this.sizeCatalog = sizeCatalog;
    }

    /**
     * Logs at most one warning, for the first range that is not fully specified, then stops
     * scanning.
     */
    public static void warnIfNotFullySpecified(Collection<DynamicRange> dynamicRanges) {
        for (DynamicRange dynamicRange : dynamicRanges) {
            if (!dynamicRange.isFullySpecified()) {
                ActivityHelper.logWarning("Contains non-fully specified DynamicRange: ", dynamicRange);
                break;
            }
        }
    }

    private EncoderProfiles resolveProfile(int videoProfile) {
        if (profilesByFormat.containsKey(videoProfile)) {
            return profilesByFormat.get(videoProfile);
        }

        // May be null; a null result still goes through the extension check below.
        EncoderProfiles resolved = delegate.getProfile(videoProfile);

        VideoQuality2.QualityInfo qualityInfo = findQualityInfo(videoProfile);

        // Ids that match no configured quality keep the delegate's result unchanged.
        if (qualityInfo != null) {
            // A null profile counts as not fully supported, so a missing delegate profile can be
            // built entirely from size-based entries.
            if (!isFullySupported(resolved)) {
                EncoderProfiles sizeExtended = createProfileForSizes(qualityInfo);

                // When both are null the id resolves to null, and that null is cached like any
                // other result.
                resolved = mergeProfiles(resolved, sizeExtended);
            }
        }

        profilesByFormat.put(videoProfile, resolved);

        return resolved;
    }

    /**
     * True when any video entry matches the range under DynamicRangeMatcher; a null profile set
     * never matches.
     */
    public static boolean hasMatchingRange(EncoderProfiles profiles, DynamicRange dynamicRange) {
        if (profiles == null) {
            return false;
        }
        for (EncoderProfiles.ProfileEntry entry : profiles.getVideoProfiles()) {
            if (DynamicRangeMatcher.matches(entry, dynamicRange)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The first non-null argument supplies format, duration and audio; video entries are
     * concatenated without removing duplicates, e.g. first [A] and second [B] give [A, B], and a
     * null first gives the second's metadata with [B].
     */
    public static EncoderProfiles mergeProfiles(EncoderProfiles encoderProfiles1, EncoderProfiles encoderProfiles2) {
        if (encoderProfiles1 == null && encoderProfiles2 == null) {
            return null;
        }

        int format = encoderProfiles1 != null ? encoderProfiles1.getFormat() : encoderProfiles2.getFormat();
        int duration = encoderProfiles1 != null ? encoderProfiles1.getDurationMs() : encoderProfiles2.getDurationMs();

        List<EncoderProfiles.AudioProfile> audioProfiles = encoderProfiles1 != null
                ? encoderProfiles1.getAudioProfiles()
                : encoderProfiles2.getAudioProfiles();

        List<EncoderProfiles.ProfileEntry> videoProfiles = new ArrayList<>();

        if (encoderProfiles1 != null) {
            videoProfiles.addAll(encoderProfiles1.getVideoProfiles());
        }
        if (encoderProfiles2 != null) {
            videoProfiles.addAll(encoderProfiles2.getVideoProfiles());
        }

        return EncoderProfiles.RecordingProfile.create(format,
                duration,
                audioProfiles,
                videoProfiles);
    }

    @Override
    public EncoderProfiles getProfile(int videoProfile) {
        return resolveProfile(videoProfile);
    }

    @Override
    public boolean hasProfile(int videoProfile) {
        // Performs the same resolution and caching as getProfile, so a first hasProfile call can
        // trigger size extension.
        return resolveProfile(videoProfile) != null;
    }

    /**
     * Requires the quality to be among the configured ones, and tries its resolutions in order,
     * returning for the first configured size that yields any entry; later sizes are not tried,
     * and null means none did.
     */
    public final EncoderProfiles createProfileForSizes(VideoQuality2.QualityInfo qualityInfo) {
        Checks2.checkTrue(profiles.contains(qualityInfo));

        // Uses the same source-1 value that findQualityInfo matched, so ranges already covered by
        // the delegate are skipped below.
        EncoderProfiles defaultProfile = delegate.getProfile(qualityInfo.getValueForSource(1));

        for (Size size : qualityInfo.getResolutions()) {
            if (!sizes.contains(size)) {
                continue;
            }

            // Ordered by ProfileKeyComparator so SizeUtils.closestValue can pick, for this size,
            // the profile whose format, duration and audio the result reuses.
            TreeMap resolvedProfiles = new TreeMap<>(new ProfileKeyComparator());
            List<EncoderProfiles.ProfileEntry> profileEntries = new ArrayList<>();

            for (DynamicRange dynamicRange : dynamicRanges) {
                if (CameraProfileProvider.hasMatchingRange(defaultProfile, dynamicRange)) {
                    continue;
                }

                EncoderProfilesCache provider = getEncoderProfilesFor(dynamicRange);

                SizedProfiles sizedProfiles = provider.forSize(size);

                // The cache has nothing for this size and range, so the range adds no entry.
                if (sizedProfiles == null) {
                    continue;
                }

                EncoderProfiles.ProfileEntry entry = sizedProfiles.getEntry();

                VideoCapabilities capabilities = sizeCatalog.create(entry.getMimeType());

                if (capabilities == null) {
                    // No capabilities for the entry's mime type, so the range is skipped.
                    continue;
                }

                // The entry is dropped when the codec reports it cannot encode this width and
                // height.
                if (!capabilities.isSizeAndRotationSupported(size.getWidth(), size.getHeight())) {
                    continue;
                }

                resolvedProfiles.put(entry.getKey(), sizedProfiles);
                // The entry is rebuilt for this size, using the capabilities' bitrate range.
                profileEntries.add(ProfileEntryBuilder.build(entry, size, capabilities.getBitrateRange()));
            }

            if (!profileEntries.isEmpty()) {
                // The map gets a put for every added entry, so it is non-empty here;
                // requireNonNull still throws if closestValue returns null.
                EncoderProfiles encoderProfiles = Objects.requireNonNull((EncoderProfiles) SizeUtils.closestValue(size, resolvedProfiles));
                EncoderProfiles recordingProfiles = EncoderProfiles.RecordingProfile.create(
                        encoderProfiles.getFormat(),
                        encoderProfiles.getDurationMs(),
                        encoderProfiles.getAudioProfiles(),
                        profileEntries);
                return recordingProfiles;
            }
        }

        return null;
    }

    /**
     * Each configured quality must be a QualityInfo or the cast throws; returns the first whose
     * source-1 value equals the id, and null when none does.
     */
    public final VideoQuality2.QualityInfo findQualityInfo(int videoProfile) {
        for (VideoQuality2 profile : profiles) {
            VideoQuality2.QualityInfo info = (VideoQuality2.QualityInfo) profile;

            if (info.getValueForSource(1) == videoProfile) {
                return info;
            }
        }
        return null;
    }

    public final EncoderProfilesCache getEncoderProfilesFor(DynamicRange dynamicRange) {
        EncoderProfilesCache encoderProfiles;

        if (dynamicRangeCache.containsKey(dynamicRange)) {
            encoderProfiles = Objects.requireNonNull(dynamicRangeCache.get(dynamicRange));
        } else {
            DynamicRangeProfileSource source = new DynamicRangeProfileSource(delegate, dynamicRange);

            // The cache wraps a source built from the delegate and this range and is stored, so
            // later sizes reuse it.
            encoderProfiles = new EncoderProfilesCache(source, 1);
            dynamicRangeCache.put(dynamicRange, encoderProfiles);
        }

        return encoderProfiles;
    }

    /**
     * True only for a non-null profile with a matching entry for every configured range; with no
     * configured ranges, any non-null profile passes.
     */
    public final boolean isFullySupported(EncoderProfiles encoderProfiles) {
        if (encoderProfiles == null) {
            return false;
        }

        for (DynamicRange dynamicRange : dynamicRanges) {
            if (!hasMatchingRange(encoderProfiles, dynamicRange)) {
                return false;
            }
        }

        return true;
    }
}
