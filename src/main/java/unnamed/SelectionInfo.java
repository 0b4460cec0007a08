/*
 * Immutable value holder for one track selection: track type and index, an optional format object,
 * a reason code, optional extra data, and start and end times. Every field is final and is set
 * once by the full constructor.
 */
package unnamed;

@Immutable
public final class SelectionInfo {
    public final int trackType;
    public final int trackIndex;

    @Nullable2
    public final androidx.media3.common.d format;

    public final int selectionReason;

    @Nullable2
    public final Object selectionData;

    public final long startTimeUs;

    public final long endTimeUs;

    /**
     * Fills every field except trackType with fixed defaults: trackIndex -1, null format and data,
     * reason 0, and both times -9223372036854775807L (Long.MIN_VALUE + 1).
     */
    public SelectionInfo(int trackType) {
        this(
                trackType,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L);
    }

    public SelectionInfo(
            int trackType,
            int trackIndex,
            @Nullable2 androidx.media3.common.d format,
            int selectionReason,
            @Nullable2 Object selectionData,
            long startTimeUs,
            long endTimeUs) {
        this.trackType = trackType;
        this.trackIndex = trackIndex;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startTimeUs = startTimeUs;
        this.endTimeUs = endTimeUs;
    }
}
