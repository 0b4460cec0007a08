package unnamed;

/**
 * Per-sample data lives in parallel arrays indexed by sample number. sortedIndices lists sample
 * numbers ordered by timestamp.
 */
@Immutable3
public final class TrackSampleTable {

    public final int sampleCount;
    public final int[] sizes;
    public final int maximumSize;
    public final long[] offsets;
    public final long[] timestamps;
    public final int[] flags;

    public final int[] sortedIndices;
    public final boolean timestampsAscending;
    public final long durationUs;
    public final Track format;

    public TrackSampleTable(
            Track format,
            long[] offsets,
            int[] sizes,
            int maximumSize,
            long[] timestamps,
            int[] flags,
            int[] sortedIndices,
            boolean timestampsAscending,
            long durationUs,
            int sampleCount) {
        // Only the four per-sample arrays are length-checked. sortedIndices and sampleCount are
        // taken as given.
        Assertions.checkArgument(sizes.length == timestamps.length);
        Assertions.checkArgument(offsets.length == timestamps.length);
        Assertions.checkArgument(flags.length == timestamps.length);

        this.format = format;
        this.offsets = offsets;
        this.sizes = sizes;
        this.maximumSize = maximumSize;
        this.timestamps = timestamps;
        this.flags = flags;
        this.sortedIndices = sortedIndices;
        this.timestampsAscending = timestampsAscending;
        this.durationUs = durationUs;
        this.sampleCount = sampleCount;

        // ORed in so other flag bits stay set. The caller's array itself is modified, and an empty
        // table is left unmarked.
        if (flags.length > 0) {
            // Mark the final sample.
            flags[flags.length - 1] |= 0x20000000;
        }
    }

    /**
     * Returns the index of the latest sample at or before {@code timeUs}.
     *
     * @param timeUs A time in microseconds.
     * @return The index of the latest sample at or before {@code timeUs}, or -1 if there is no
     * such sample.
     */
    public int indexOfSampleBefore(long timeUs) {
        int index;
        if (timestampsAscending) {
            // The timestamps array is in sample order so we can use a binary search.
            index = Assertions2.binarySearchFloor(timestamps, timeUs, true, false);
        } else {
            index = -1;
            // The timestamps array is unordered but sortedIndices contains sample indices ordered by
            // timestamp, so binary search in this array to find the sample.
            int low = 0;
            // Empty sortedIndices skips the loop and returns -1.
            int high = sortedIndices.length - 1;
            while (low <= high) {
                // Written this way so that low + high cannot overflow int.
                int mid = (high - low) / 2 + low;
                long timestamp = timestamps[sortedIndices[mid]];
                if (timestamp <= timeUs) {
                    low = mid + 1;
                    index = mid;
                } else {
                    high = mid - 1;
                }
            }

            if (index == -1) {
                return -1;
            }
            // On an exact hit, step back to the first equal timestamp. With sorted timestamps [0,
            // 10, 10, 20] and timeUs 10, the search stops at position 2 and steps back to 1. For
            // timeUs 15 it stays at 2, the last 10.
            long timestamp = timestamps[sortedIndices[index]];
            if (timestamp == timeUs) {
                while (index > 0 && timestamps[sortedIndices[index - 1]] == timestamp) {
                    index--;
                }
            }
            // The indices in sortedIndices are sample indices so we can return here.
            return sortedIndices[index];
        }
        return index;
    }

    /**
     * Returns the index of the earliest sample at or after {@code timeUs}.
     *
     * @param timeUs A time in microseconds.
     * @return The index of the earliest sample at or after {@code timeUs}, or -1 if there is no
     * such sample.
     */
    public int indexOfSampleAfter(long timeUs) {
        int index;
        if (timestampsAscending) {
            // The timestamps array is in sample order so we can use a binary search.
            index = Assertions2.binarySearchCeil(timestamps, timeUs, true, false);
        } else {
            index = -1;
            // The timestamps array is unordered but sortedIndices contains sample indices ordered by
            // timestamp, so binary search in this array to find the sample.
            int low = 0;
            int high = sortedIndices.length - 1;
            while (low <= high) {
                int mid = (high - low) / 2 + low;
                long timestamp = timestamps[sortedIndices[mid]];
                if (timestamp >= timeUs) {
                    index = mid;
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }
            }

            if (index == -1) {
                return -1;
            }
            // Mirror of the earlier case: an exact hit moves forward to the last equal timestamp,
            // so [0, 10, 10, 20] with timeUs 10 ends at position 2.
            long timestamp = timestamps[sortedIndices[index]];
            if (timestamp == timeUs) {
                while (index < sortedIndices.length - 1 && timestamps[sortedIndices[index + 1]] == timestamp) {
                    index++;
                }
            }
            // The indices in sortedIndices are sample indices so we can return here.
            return sortedIndices[index];
        }
        return index;
    }
}
