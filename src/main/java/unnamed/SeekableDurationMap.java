/*
 * Extends CbrSeekMap and keeps its own copies of duration, bitrate, frame size and isVbr to answer
 * the cxg methods. b gives the duration, g the bitrate and d the stored end position, while e
 * converts a byte position through positionToTimeUs. Both shorter constructors pass allowSeeks
 * true, and withTimeUs copies the map with a new end position and allowSeeks false.
 */
package unnamed;

public final class SeekableDurationMap extends CbrSeekMap implements cxg {

    public final boolean isVbr;
    public final int  frameSize2;
    public final long durationUs2;
    public final long timeUs;
    public final int bitrate2;

    public SeekableDurationMap(
            long inputLength,
            long durationUs,
            int bitrate,
            int frameSize,
            boolean isVbr) {
        this(inputLength, durationUs, bitrate, frameSize, isVbr, true);
    }

    public SeekableDurationMap(long endPosition, long durationUs, ofc.a headerData, boolean isVbr) {
        // headerData.f is passed as the bitrate and headerData.c as the frame size.
        this(endPosition, durationUs, headerData.f, headerData.c, isVbr, true);
    }

    public SeekableDurationMap(
            long dataEndPosition,
            long durationUs,
            int bitrate,
            int frameSize,
            boolean isVbr,
            boolean allowSeeks) {
        super(dataEndPosition, durationUs, bitrate, frameSize, isVbr, allowSeeks);

        durationUs2 = durationUs;
        bitrate2 = bitrate;
        frameSize2 = frameSize;
        this.isVbr = isVbr;

        // timeUs ends up equal to dataEndPosition in both branches, -1 included.
        timeUs = dataEndPosition != -1L
                ? dataEndPosition
                : -1L;
    }



    @Override public long b() {
        return durationUs2;
    }

    @Override
    public long d() {
        return timeUs;
    }

    @Override
    public long e(long position) {

        return positionToTimeUs(position);
    }

    @Override
    public int g() {
        return bitrate2;
    }


    public SeekableDurationMap withTimeUs(long dataEndPosition) {
        return new SeekableDurationMap(dataEndPosition, durationUs2, bitrate2, frameSize2, isVbr, false);
    }
}
