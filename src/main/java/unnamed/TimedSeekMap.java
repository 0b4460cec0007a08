/*
 * A seek map built on parallel arrays read from source.k.a and source.k.b, paired index by index
 * as times and byte offsets. getSeekPoints finds an index for the requested time in the first
 * array and returns the point at that index alone, or together with the next one. createSeekPoint
 * scales a table time by 1000000 divided by source.e and shifts the offset by startOffsetUs.
 */
package unnamed;

@Immutable3
public final class TimedSeekMap implements SeekMap {

    public final lb7 source;
    public final long startOffsetUs;

    public TimedSeekMap(lb7 source, long startOffsetUs) {
        this.source = source;
        this.startOffsetUs = startOffsetUs;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return source.h();
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        // source.k is checked before its arrays are read.
        Assertions.E(source.k);

        long[] timesUs = source.k.a;
        long[] offsets = source.k.b;

        int index =
                Assertions2.binarySearchFloor(
                        timesUs,
                        source.l(timeUs),
                        true,
                        false);
        // An index of -1 becomes a point at time 0 with position startOffsetUs.
        SeekPoint firstSeekPoint = createSeekPoint(index == -1 ? 0 : timesUs[index], index == -1 ? 0 : offsets[index]);
        // One point is returned when the converted time equals timeUs exactly, or when index is
        // the last entry. With an empty table, index -1 equals length - 1, so this branch also
        // returns the single fallback point.
        if (firstSeekPoint.timeUs == timeUs || index == timesUs.length - 1) {
            return new SeekPoints(firstSeekPoint);
        } else {
            // When index is -1, index + 1 is 0, so the second point is the table's first entry.
            SeekPoint secondSeekPoint = createSeekPoint(timesUs[index + 1], offsets[index + 1]);
            return new SeekPoints(firstSeekPoint, secondSeekPoint);
        }
    }

    public final SeekPoint createSeekPoint(long timeUs, long offset) {
        // Multiplying before dividing keeps precision in integer division. For example, with
        // source.e = 1000, a table time of 5 becomes 5 * 1000000 / 1000 = 5000.
        return new SeekPoint(timeUs * 1000000L / source.e, startOffsetUs + offset);
    }
}
