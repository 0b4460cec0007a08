package unnamed;

import android.util.Size;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Video quality constants. Each one carries a label, its resolutions and two numbers, one for each
 * source type.
 */
public class VideoQuality2 {

    /**
     * Marks int parameters that take SOURCE_SIZE or SOURCE_PROFILE. It has source retention only,
     * so nothing checks it at runtime.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @Retention(RetentionPolicy.SOURCE)
    public @interface QualitySource {
    }

    /**
     * Lowest available quality.
     */
    public static final VideoQuality2 LOWEST = QualityInfo.of(0, 2000,
            "LOWEST", Collections.<android.util.Size>emptyList());

    /**
     * Highest available quality.
     */
    public static final VideoQuality2 HIGHEST = QualityInfo.of(1, 2001,
            "HIGHEST", Collections.<android.util.Size>emptyList());

    /**
     * 480p (720x480 or 640x480) quality video.
     */
    public static final VideoQuality2 SD = QualityInfo.of(4, 2002,
            "SD", Collections.unmodifiableList(Arrays.asList(new android.util.Size[]{
                    new android.util.Size(720, 480), new android.util.Size(640, 480)
            })));

    /**
     * 720p (1280x720) quality video.
     */
    public static final VideoQuality2 HD = QualityInfo.of(5, 2003,
            "HD",
            Collections.singletonList(new android.util.Size(1280, 720)));

    /**
     * 1080p (1920x1080) quality video.
     */
    public static final VideoQuality2 FHD = QualityInfo.of(6, 2004,
            "FHD",
            Collections.singletonList(new Size(1920, 1080)));

    /**
     * 2160p (3840x2160) quality video.
     */
    public static final VideoQuality2 UHD = QualityInfo.of(8, 2005,
            "UHD",
            Collections.singletonList(new Size(3840, 2160)));

    /**
     * No quality.
     */
    public static final VideoQuality2 NONE = QualityInfo.of(-1, -1, "NONE",
            Collections.<android.util.Size>emptyList());


    /**
     * All defined qualities except NONE.
     */
    public static final Set<VideoQuality2> ALL_QUALITIES = new HashSet<>(
            Arrays.asList(LOWEST, HIGHEST, SD, HD, FHD, UHD));

    /**
     * Qualities sorted from highest to lowest.
     */
    public static final List<VideoQuality2> SORTED_QUALITIES = Arrays.asList(UHD, FHD, HD, SD);

    public VideoQuality2() {
    }

    /**
     * Returns true if the given quality is one of the defined qualities other than NONE.
     *
     * @param quality The quality to check.
     * @return True if the given quality is supported.
     */
    public static boolean isSupported(VideoQuality2 quality) {
        // NONE is left out of ALL_QUALITIES, so it reports unsupported. A null lookup also returns
        // false.
        return ALL_QUALITIES.contains(quality);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    @AutoValue
    public static abstract class QualityInfo extends VideoQuality2 {

        public abstract String getLabel();

        public abstract int getIndex();

        public abstract List<Size> getResolutions();

        public abstract int getLevel();

        public static QualityInfo of(
                int intValue, int level, String labelName,
                List<Size> resolutions) {
            return new QualityInfoImpl(intValue, level, labelName, resolutions);
        }

        /**
         * Picks which of the two numbers to return. SOURCE_SIZE gives the level and SOURCE_PROFILE
         * gives the index. Any other value is logged and gives 0 instead of throwing.
         */
        public int getValueForSource(int sourceType) {
            switch (sourceType) {
                case SOURCE_SIZE:
                    return getLevel();
                case SOURCE_PROFILE:
                    return getIndex();
                default:
                    Logger3.error("Unknown quality source: ", sourceType);
                    return 0;
            }
        }
    }

    /**
     * Returns a copy of the sorted qualities.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static List<VideoQuality2> getSortedQualities() {
        // Returns a new ArrayList, so callers may reorder or change it. SORTED_QUALITIES is shared
        // and fixed-size. The order is UHD, FHD, HD, SD; LOWEST, HIGHEST and NONE are not
        // included.
        return new ArrayList<>(SORTED_QUALITIES);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final int SOURCE_SIZE = 2;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static final int SOURCE_PROFILE = 1;
}
