/*
 * Splits an elementary audio stream into samples for a TrackOutput, using a state machine that
 * consume drives. Each frame starts with a scan for a sync word, and its frame type picks one of
 * three header paths: a fixed 18-byte short header, a 7-byte prefix that gives the full header's
 * size, or a 6-byte CRC header that gives the size of the block that follows. The parsed header
 * sets the format, sample size and duration. The header bytes are written as the start of the
 * sample, and the rest of the sample is streamed straight from the input. createTracks must run
 * before consume, startSegment must supply a time before the first sample completes, and seek
 * returns the reader to the sync search.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.ParserException;

import com.google.common.primitives.Ints;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

@Immutable3
public final class AudioSyncReader implements ElementaryStreamReader {
    public static final int STATE_FINDING_SYNC = 0;
    public static final int STATE_READING_SHORT_HEADER = 1;
    public static final int STATE_READING_HEADER_FRAME = 2;
    public static final int STATE_READING_FULL_HEADER = 3;
    public static final int STATE_READING_CRC_HEADER = 4;
    public static final int STATE_READING_TOC_HEADER = 5;
    public static final int STATE_READING_SAMPLE = 6;
    public static final int SHORT_HEADER_SIZE = 18;
    public static final int MAX_SAMPLE_SIZE = 5408;
    public static final int BUFFER_SIZE = 4096;

    /**
     * Holds the current frame's header bytes, starting with the four sync bytes. Its size comes
     * from the constructor's bufferSize and must fit the largest header size read into it, or
     * fillBuffer overruns the array.
     */
    public final ParsableByteArray sampleBuffer;
    /**
     * Handed to the CRC header parser; seek resets it to zero.
     */
    public final AtomicInteger discontinuityCounter;
    @Nullable2
    public final String trackId;
    public final String label;
    public final int roleFlags;

    public TrackOutput output;

    public int state;
    /**
     * Bytes of the current frame taken so far, shared by every state. findSync sets it to 4, the
     * header states extend it, and the sample state counts on from the header length toward
     * sampleSize.
     */
    public int bytesRead;
    /**
     * Sliding window of the last four bytes seen during the sync search.
     */
    public int syncBytes;
    public int sampleSize;
    public long sampleDurationUs;
    public int frameSize;
    public int syncFrameSize;
    public int frameType;
    public long timeUs;
    public String language;
    public Format format;

    public AudioSyncReader(@Nullable2 String trackId, int roleFlags, int bufferSize, String label) {
        sampleBuffer = new ParsableByteArray(new byte[bufferSize]);
        state = STATE_FINDING_SYNC;
        // timeUs starts at the unset marker, and no sample can complete until startSegment
        // replaces it.
        timeUs = -9223372036854775807L;
        discontinuityCounter = new AtomicInteger();
        this.syncFrameSize = -1;
        this.frameSize = -1;
        this.trackId = trackId;
        this.roleFlags = roleFlags;
        this.label = label;
    }

    /**
     * Copies from data into buffer at offset bytesRead until totalSize bytes are held, taking only
     * what data has left. It returns false when the input runs out first, so the same state
     * resumes on the next consume. Example: with bytesRead 4, totalSize 18 and 10 bytes available,
     * it copies 10, leaves bytesRead at 14 and returns false.
     */
    private boolean fillBuffer(ParsableByteArray data, byte[] buffer, int totalSize) {
        int bytesToCopy = Math.min(data.bytesLeft(), totalSize - bytesRead);
        data.readBytes(buffer, bytesRead, bytesToCopy);
        bytesRead += bytesToCopy;
        return bytesRead == totalSize;
    }

    @Override
    public void consume(ParsableByteArray data) throws ParserException {
        // Fails when createTracks has not yet set the output.
        Assertions.checkStateNotNull(this.output);

        while(true) {
            while(data.bytesLeft() > 0) {
                switch (this.state) {
                    case STATE_FINDING_SYNC:
                        if (findSync(data)) {
                            // Frame types 3 and 4 take the CRC path, type 1 takes the short-header
                            // path, and any other non-zero type takes the header-frame path.
                            if (frameType != 3 && frameType != 4) {
                                if (frameType == 1) {
                                    state = STATE_READING_SHORT_HEADER;
                                } else {
                                    state = STATE_READING_HEADER_FRAME;
                                }
                            } else {
                                state = STATE_READING_CRC_HEADER;
                            }
                        }
                        break;
                    case STATE_READING_SHORT_HEADER:
                        if (fillBuffer(data, this.sampleBuffer.getData(), SHORT_HEADER_SIZE)) {
                            parseShortHeader();
                            this.sampleBuffer.setPosition(0);
                            // The header is written as the sample's first bytes, so sampleSize
                            // includes those 18 bytes.
                            output.sampleData(this.sampleBuffer, SHORT_HEADER_SIZE);
                            state = STATE_READING_SAMPLE;
                        }
                        break;
                    case STATE_READING_HEADER_FRAME:
                        if (fillBuffer(data, this.sampleBuffer.getData(), 7)) {
                            // Only the first 7 bytes, the sync word included, are read before the
                            // full header size is known; the next state reads on up to that size.
                            syncFrameSize = AudioFrameUtil.getSyncFrameSize(this.sampleBuffer.getData());
                            this.state = STATE_READING_FULL_HEADER;
                        }
                        break;
                    case STATE_READING_FULL_HEADER:
                        if (fillBuffer(data, this.sampleBuffer.getData(), this.syncFrameSize)) {
                            parseFullHeader();
                            this.sampleBuffer.setPosition(0);
                            output.sampleData(this.sampleBuffer, this.syncFrameSize);
                            state = STATE_READING_SAMPLE;
                        }

                        break;
                    case STATE_READING_CRC_HEADER:
                        if (fillBuffer(data, this.sampleBuffer.getData(), 6)) {
                            frameSize = AudioFrameUtil.getFrameSize(this.sampleBuffer.getData());
                            // Example: a computed size of 4 after reading 6 bytes sets bytesRead
                            // to 4 and moves the input back by 2 bytes.
                            if (bytesRead > this.frameSize) {
                                // Give back the bytes read past the header
                                int excessBytes = bytesRead - this.frameSize;
                                bytesRead -= excessBytes;
                                data.setPosition(data.getPosition() - excessBytes);
                            }

                            state = STATE_READING_TOC_HEADER;
                        }
                        break;
                    case STATE_READING_TOC_HEADER:
                        // Reads the rest of the block up to frameSize, parses it with
                        // parseCrcHeader and writes all of it as the start of the sample.
                        if (fillBuffer(data, this.sampleBuffer.getData(), this.frameSize)) {
                            this.parseCrcHeader();
                            this.sampleBuffer.setPosition(0);
                            this.output.sampleData(this.sampleBuffer, this.frameSize);
                            this.state = STATE_READING_SAMPLE;
                        }
                        break;
                    case STATE_READING_SAMPLE:
                        // Example: after an 18-byte short header and a sampleSize of 100, 82 more
                        // bytes are copied, possibly across several consume calls.
                        int bytesToCopy = Math.min(data.bytesLeft(), this.sampleSize - this.bytesRead);
                        this.output.sampleData(data, bytesToCopy);
                        this.bytesRead += bytesToCopy;
                        if (this.bytesRead == this.sampleSize) {
                            Assertions.checkState(this.timeUs != -9223372036854775807L);
                            // Every sample except those of frame type 4 gets buffer flag 1, the
                            // key-frame flag in media3.
                            int bufferFlags = this.frameType == 4 ? 0 : 1;
                            this.output.sampleMetadata(this.timeUs, bufferFlags, this.sampleSize, 0, null);
                            // The next sample's time moves on by this sample's duration; a zero
                            // duration leaves it unchanged.
                            this.timeUs += this.sampleDurationUs;
                            this.state = STATE_FINDING_SYNC;
                        }
                        break;
                    default:
                        IllegalStateHandler.fail();
                        return;
                }
            }

            return;
        }
    }

    @Override
    public void seek() {
        // Drops any partial frame and the timestamp, so startSegment must run again before a
        // sample can complete.
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        syncBytes = 0;
        timeUs = -9223372036854775807L;
        discontinuityCounter.set(0);
    }

    @Override
    public void packetStarted(boolean pesTimeUsValid) {
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, SampleReader.IdGenerator idGenerator) {
        idGenerator.generateNewId();
        this.language = idGenerator.getIdString();
        // Requests track type 1; the id string also becomes the language passed into the format.
        this.output = extractorOutput.track(idGenerator.getId(), 1);
    }

    @Override
    public void startSegment(long pesTimeUs, int flags) {
        // Sets the time of the next completed sample; later samples advance from it by their
        // durations.
        this.timeUs = pesTimeUs;
    }

    @RequiresNonNull("output")
    public final void parseShortHeader() {
        byte[] headerData = this.sampleBuffer.getData();
        // On the short-header path the format is built once, from the first header, and later
        // short headers never change it.
        if (format == null) {
            format = AudioFrameUtil.parseFormat(headerData, language, trackId, roleFlags, label, null);
            output.format(format);
        }

        sampleSize = AudioFrameUtil.getSampleSize(headerData);
        sampleDurationUs = Ints.e(MediaUtil.sampleCountToDurationUs(AudioFrameUtil.getSampleCount(headerData), format.H));
    }

    @RequiresNonNull("output")
    public final void parseFullHeader() throws ParserException {
        byte[] headerData = this.sampleBuffer.getData();
        AudioFrameUtil.Header parsedHeader = AudioFrameUtil.parseFullHeader(headerData);
        updateFormat(parsedHeader);
        sampleSize = parsedHeader.sampleSize;
        long durationUs = parsedHeader.durationUs;
        // An unset duration becomes 0, so timeUs never moves by the marker value.
        sampleDurationUs = durationUs == -9223372036854775807L ? 0L : durationUs;
    }

    @RequiresNonNull("output")
    public final void parseCrcHeader() throws ParserException {
        byte[] headerData = this.sampleBuffer.getData();
        AudioFrameUtil.Header parsedHeader = AudioFrameUtil.parseCrcHeader(headerData, discontinuityCounter);
        // Only frame type 3 updates the format; type 4 headers keep the current one.
        if (frameType == 3) {
            updateFormat(parsedHeader);
        }

        sampleSize = parsedHeader.sampleSize;
        long durationUs = parsedHeader.durationUs;
        sampleDurationUs = durationUs == -9223372036854775807L ? 0L : durationUs;
    }

    public final boolean findSync(ParsableByteArray data) {
        while(data.bytesLeft() > 0) {
            // Bytes b0 to b3 read in turn leave b0<<24 | b1<<16 | b2<<8 | b3; bytes before a sync
            // word are dropped and never written to the output.
            syncBytes <<= 8;
            syncBytes |= data.readUnsignedByte();
            frameType = AudioFrameUtil.getFrameType(syncBytes);
            if (frameType != 0) {
                // Keep the sync word at the start of the header buffer
                byte[] sampleData = sampleBuffer.getData();
                sampleData[0] = (byte)(syncBytes >> 24 & 255);
                sampleData[1] = (byte)(syncBytes >> 16 & 255);
                sampleData[2] = (byte)(syncBytes >> 8 & 255);
                sampleData[3] = (byte)(syncBytes & 255);
                bytesRead = 4;
                // Cleared so the next search does not reuse bytes of this sync word.
                syncBytes = 0;
                return true;
            }
        }

        return false;
    }

    @RequiresNonNull("output")
    public final void updateFormat(AudioFrameUtil.Header header) {
        // A header whose sample rate is the -2147483647 sentinel or whose channel count is -1
        // leaves the format untouched.
        if (header.sampleRate != -2147483647 && header.channelCount != -1) {
            // A new format is sent out only when there is none yet or one of the three compared
            // header values differs, so repeated identical headers cause no format calls.
            if (format == null || header.channelCount != format.G || header.sampleRate != format.H || !Objects.equals(header.mimeType, format.o)) {
                // Building from the current format keeps its other fields; only the values passed
                // below are replaced.
                Format.Builder formatBuilder = format == null ? new Format.Builder() : format.b();
                format = formatBuilder
                        .j0(this.language)
                        .W(this.label)
                        .y0(header.mimeType)
                        .T(header.channelCount)
                        .z0(header.sampleRate)
                        .n0(this.trackId)
                        .w0(this.roleFlags)
                        .P();
                output.format(format);
            }
        }
    }
}
